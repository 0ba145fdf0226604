/*
 * Runs the startup splash. init resets session flags, starts collecting a fresh login-state flow
 * and listens for dynamic links, then runs a chain of root checks. A rooted device gets an error
 * whose action runs ActionDispatcher; otherwise the authenticator is set up, the configuration
 * request is queued and the splash animation is posted. navigateNext is the single exit: it only
 * routes once its three flags are true and the splash is still the current destination, and it
 * picks the target from deepLinkType. onPause cancels the app's session timers.
 */
package com.welnevo.xmartplace.ui.screen.splash

import app.tasks.SplashStateCollector
import app.charger.SuccessCallbackAdapter
import android.app.Application
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.os.Build
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import app.ui.base.AnalyticsNoOpAction
import app.ui.base.LoadingView
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.XmartApp
import com.welnevo.xmartplace.api.models.error.Error
import com.welnevo.xmartplace.api.models.settings.SettingsM
import com.welnevo.xmartplace.api.models.user.UserM
import com.welnevo.xmartplace.new_architecture.features.map.presentation.viewmodel.ChargePointViewModel
import com.welnevo.xmartplace.ui.screen.MActivity
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.scottyab.rootbeer.RootBeerNative
import app.callback.ApiCallback
import app.callback.RemotePresenter
import core.RootChecker
import app.ui.binding.ImageCardBinding
import diagnostics.RootLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.hilt.DispatchLambda
import app.core.SwitchingCallback
import logging.LoggerHolder
import app.login.SdkLoginState
import writer.ApiClient
import writer.AppPreferences
import rootcheck.RootConst
import app.tasks.ActionDispatcher
import app.tasks.ActionSplashToDeferredTerms as ActionSplashFragmentToDeferredTermsFragment
import base.BaseBindingFragment
import splashflow.CoordinateNavSentinel
import app.ui2.SessionManager2
import support.Startup
import app.dispatch2.FutureListener
import app.dialog.findNavControllerOrNull
import app.dialog.navigateSafely
import retrofit2.Call
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.util.Arrays
import java.util.Scanner

class SplashFragment : BaseBindingFragment<ImageCardBinding>(), LoadingView {

    // region Properties
    var splashVisible = false

    /**
     * Replaced with a new flow on every init. Other code reads it through stateFlow, and the
     * non-rooted branch passes it to initAuthenticator with !!, which relies on init having
     * assigned it first.
     */
    var loginState: MutableStateFlow<SdkLoginState>? = null

    var initDone = false
    var rootReady = false
    /**
     * Holds the routing case that navigateNext's when reads. Values with no branch there, such as
     * 0 or 4, make navigateNext do nothing.
     */
    var deepLinkType = 0
    val presenter: RemotePresenter = RemotePresenter(this)
    /**
     * Only case 1 reads and clears it, so that branch makes at most one navigation attempt per
     * fragment instance even if navigateNext runs again.
     */
    var pendingNav = true
    val preferences: AppPreferences = AppPreferences.getInstance()
    val user: UserM? = preferences.user
    /**
     * The lazy and the delegate share one ViewModel instance; the delegate resolves it only on
     * first access.
     */
    val chargePointViewModelLazy: Lazy<ChargePointViewModel> = viewModels()
    val chargePointViewModel: ChargePointViewModel by chargePointViewModelLazy
    val coroutineScope = CoroutineScope(Dispatchers.Main)

    // The names the splash's helpers use for the same state: the configuration answer
    // (ApiCallback) sets hasSettings and step, the login state (ScreenCollector) loginHandled and
    // pendingDestination, the splash delay (SplashDelay) delayElapsed; each then lets navigateNext run.
    var hasSettings: Boolean
        get() = initDone
        set(value) { initDone = value }
    var loginHandled: Boolean
        get() = rootReady
        set(value) { rootReady = value }
    var delayElapsed: Boolean
        get() = splashVisible
        set(value) { splashVisible = value }
    /**
     * step and pendingDestination both write deepLinkType, so whichever is set last decides the
     * route.
     */
    var step: Int
        get() = deepLinkType
        set(value) { deepLinkType = value }
    var pendingDestination: Int
        get() = deepLinkType
        set(value) { deepLinkType = value }
    val stateFlow: MutableStateFlow<SdkLoginState>? get() = loginState
    val scope: CoroutineScope get() = coroutineScope
    // endregion

    override fun getViewBinding(): ImageCardBinding {
        return ImageCardBinding.inflate(layoutInflater)
    }

    override fun init() {
        val mActivity = requireActivity() as MActivity
        mActivity.setBottomBarVisible(false)

        SessionManager2.current().socketActive = false

        // Reset so that navigateNext waits for a new configuration answer, even if this fragment
        // ran init before.
        initDone = false

        AppPreferences.getInstance().save("update_banners", true)

        // A new flow is created on each init; app.tasks.SplashStateCollector hands every emission
        // to the login-state collector (ScreenCollector kind 10), which marks the login handled
        // and calls navigateNext, which only moves on once all its guards pass.
        loginState = MutableStateFlow(SdkLoginState())
        // The cast lets the collector object be passed as the coroutine body. It runs on the
        // fragment's lifecycle scope, so collection stops when that lifecycle is destroyed.
        @Suppress("UNCHECKED_CAST")
        lifecycleScope.launch(block = SplashStateCollector(this, null) as suspend CoroutineScope.() -> Unit)

        // The dynamic link from the launching intent reaches DispatchLambda only when the lookup
        // succeeds. The listener is scoped to the activity.
        FirebaseDynamicLinks.getInstance()
            .getDynamicLink(requireActivity().intent)
            .addOnSuccessListener(requireActivity(), SuccessCallbackAdapter(DispatchLambda(this, 13), 3))

        // Root detection: root and dangerous apps, su binary, debug system properties,
        // system paths mounted read-write, test-keys build, "which su", native check, magisk binary
        val context: Context = requireContext()
        val rootChecker = RootChecker(context, 5, false)
        // The checks are joined with ||, so they run in order and stop at the first one that
        // reports root. The package and binary lookups run before the checks that start processes.
        val rooted = rootChecker.isAnyPackageInstalled(ArrayList(Arrays.asList(*RootConst.rootAppPackages))) ||
            rootChecker.isAnyPackageInstalled(ArrayList<String>().apply {
                addAll(Arrays.asList(*RootConst.dangerousAppPackages))
            }) ||
            RootChecker.checkForBinary("su") ||
            run {
                // Each key maps to the value that counts as unsafe. A getprop line such as
                // "[ro.secure]: [0]" matches because it contains both the key and "[0]".
                val dangerousProps = HashMap<String, String>()
                dangerousProps["ro.debuggable"] = "1"
                dangerousProps["ro.secure"] = "0"
                var process: Process? = null
                val lines: Array<String>? = try {
                    process = Runtime.getRuntime().exec("getprop")
                    val inputStream = process.inputStream
                    if (inputStream != null) {
                        // The \A delimiter makes Scanner return the whole output as one token.
                        // Empty output throws NoSuchElementException, which is caught below and
                        // treated as no lines.
                        Scanner(inputStream).use { it.useDelimiter("\\A").next() }
                            .split("\n").dropLastWhile { it.isEmpty() }.toTypedArray()
                    } else {
                        null
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                    null
                } catch (e: NoSuchElementException) {
                    e.printStackTrace()
                    null
                } finally {
                    // The process is destroyed on every path, including failures.
                    process?.destroy()
                }
                var found = false
                if (lines != null) {
                    for (line in lines) {
                        for (key in dangerousProps.keys) {
                            if (line.contains(key)) {
                                val expected = "[${dangerousProps[key]}]"
                                if (line.contains(expected)) {
                                    RootLog.logDetection("$key = $expected detected!")
                                    found = true
                                }
                            }
                        }
                    }
                }
                found
            } ||
            run {
                var process: Process? = null
                val mountLines: Array<String>? = try {
                    process = Runtime.getRuntime().exec("mount")
                    val inputStream = process.inputStream
                    if (inputStream != null) {
                        Scanner(inputStream).use { it.useDelimiter("\\A").next() }
                            .split("\n").dropLastWhile { it.isEmpty() }.toTypedArray()
                    } else {
                        null
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                    null
                } catch (e: NoSuchElementException) {
                    e.printStackTrace()
                    null
                } finally {
                    process?.destroy()
                }
                var found = false
                if (mountLines != null) {
                    for (line in mountLines) {
                        // A mount line needs at least six space-separated fields; index 2 is taken
                        // as the mount point and index 5 as the options. For example,
                        // "/dev/block/dm-0 on /system type ext4 (rw,seclabel)" gives "/system" and
                        // "(rw,seclabel)".
                        val parts = line.split(" ").dropLastWhile { it.isEmpty() }.toTypedArray()
                        if (parts.size < 6) {
                            RootLog.logVerbose("Error formatting mount line: $line")
                        } else {
                            val mountPoint = parts[2]
                            var mountOptions = parts[5]
                            for (path in RootConst.protectedPaths) {
                                if (mountPoint.equals(path, ignoreCase = true)) {
                                    // Parentheses are stripped so "(rw,seclabel)" splits into "rw"
                                    // and "seclabel". The break only leaves the option loop, so
                                    // the remaining protected paths are still compared.
                                    mountOptions = mountOptions.replace("(", "").replace(")", "")
                                    for (option in mountOptions.split(",")) {
                                        if (option.equals("rw", ignoreCase = true)) {
                                            RootLog.logDetection("$path path is mounted with rw permissions! $line")
                                            found = true
                                            break
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                found
            } ||
            run {
                val buildTags: String? = Build.TAGS
                buildTags != null && buildTags.contains("test-keys")
            } ||
            run {
                var process: Process? = null
                try {
                    // Any output line from which su counts as root. Any Throwable, such as a
                    // missing which command, yields false.
                    process = Runtime.getRuntime().exec(arrayOf("which", "su"))
                    BufferedReader(InputStreamReader(process.inputStream)).readLine() != null
                } catch (e: Throwable) {
                    false
                } finally {
                    process?.destroy()
                }
            } ||
            run {
                // If the native library did not load, this check reports not rooted instead of
                // failing.
                if (!RootBeerNative().wasNativeLibraryLoaded()) {
                    RootLog.logVerbose("We could not load the native library to test for root")
                    false
                } else {
                    val binaryPaths = RootConst.binaryPaths()
                    // Appends "su" directly to each path from RootConst.binaryPaths, so each entry
                    // must already end with its separator. A positive count from the native check
                    // means root.
                    val suPaths = Array(binaryPaths.size) { index -> binaryPaths[index] + "su" }
                    val rootBeerNative = RootBeerNative()
                    try {
                        rootBeerNative.setLogDebugMessages(true)
                        rootBeerNative.checkForRoot(suPaths) > 0
                    } catch (e: UnsatisfiedLinkError) {
                        false
                    }
                }
            } ||
            RootChecker.checkForBinary("magisk")

        if (rooted) {
            // On a rooted device the authenticator setup, configuration request and splash
            // animation are all skipped; the error's action runs ActionDispatcher with 0.
            showError(getString(R.string.error_security_root)) { ActionDispatcher(this, 0)() }
        } else {
            (requireActivity() as MActivity).initAuthenticator(loginState!!)
            (ApiClient.instance.api.getConfiguracion() as Call<Any>).enqueue(ApiCallback(presenter, 6))
            Startup.run(CoordinateNavSentinel.INSTANCE)
            binding.ivSplash.setBackgroundResource(
                R.drawable.anim_general_splash,
            )
            // The background set just above must be an AnimationDrawable for this cast. The
            // FutureListener is posted to the view, so it runs from the view's message queue after
            // init returns.
            val drawable = binding.ivSplash.background as AnimationDrawable
            binding.ivSplash.post(FutureListener(24, drawable, this))
        }
        FirebaseDynamicLinks.getInstance()
            .getDynamicLink(requireActivity().intent)
            .addOnSuccessListener(
                requireActivity(),
                SwitchingCallback(22),
            )
    }

    override fun onDestroy() {
        LoggerHolder.logger.log()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        val application: Application = requireActivity().application
        val app = application as XmartApp
        // Leaving the splash cancels the app-wide session callbacks and timer, each only if set,
        // and clears paymentPending.
        app.sessionCallbacks?.cancel()
        app.sessionTimer?.cancel()
        app.paymentPending = false
    }

    override fun onResume() {
        super.onResume()
        LoggerHolder.logger.log()
    }

    // region SplashFragment
    fun navigateNext() {
        // All three flags must be true: rootReady from the login state, initDone from the
        // configuration, and splashVisible from the splash delay. For example, with only the
        // configuration received the call returns here, and a later call retries.
        if (!rootReady || !initDone || !splashVisible) return
        findNavControllerOrNull()?.let {
            // Stops routing once another screen is current, so a late second call cannot navigate
            // away from it.
            if (it.currentDestination?.id != R.id.splashFragment) return
            when (deepLinkType) {
                1 -> {
                    if (pendingNav) {
                        val current = findNavController().currentDestination
                        // Requires both a matching destination label and an attached fragment.
                        // Otherwise pendingNav is still cleared below, so this case does not
                        // retry.
                        if (current?.label == "SplashFragment" && isAdded) {
                            // No stored session leads to onboarding.
                            if (preferences.storedSession == null) {
                                // Navigates only when the splash has the action.
                                if (findNavController().currentDestination
                                        ?.getAction(R.id.action_splashFragment_to_onBoardingFragment) != null) {
                                    findNavController().navigate(
                                        ActionOnlyNavDirections(R.id.action_splashFragment_to_onBoardingFragment)
                                    )
                                }
                            } else {
                                if (findNavController().currentDestination
                                        ?.getAction(R.id.action_splashFragment_to_loginFragment) != null) {
                                    findNavController().navigate(
                                        ActionOnlyNavDirections(R.id.action_splashFragment_to_onBoardingFragment)
                                    )
                                }
                            }
                        }
                        pendingNav = false
                    }
                }
                2 -> {
                    // Case 2 drops the current session before sending the user to login.
                    SessionManager2.current().clearSession()
                    findNavControllerOrNull()?.let { navController ->
                        navController.navigateSafely(
                            ActionOnlyNavDirections(R.id.action_splashFragment_to_loginFragment),
                        )
                    }
                }
                3 -> findNavControllerOrNull()?.let { navController ->
                    navController.navigateSafely(
                        ActionOnlyNavDirections(R.id.action_splashFragment_to_countryFragment),
                    )
                }
                5, 7 -> {
                    val directions = ActionSplashFragmentToDeferredTermsFragment()
                    // Without a stored user the terms are shown in reactivation mode
                    val needReactivate = user?.let { stored -> stored.status == 4 } ?: true
                    directions.arguments.put("needReactivate", needReactivate)
                    findNavController().navigate(directions)
                }

                6 -> {
                    val action = ActionOnlyNavDirections(
                        R.id.action_splashFragment_to_registroOtpEmailFragment,
                    )
                    findNavControllerOrNull()?.navigate(action)
                }
            }
        }
    }
    // endregion

    fun continueStartup() = navigateNext()

    /** The login method as the analytics user property, under the same cookie consent as AnalyticsHelper's. */
    fun loginPropertyAnalytics(method: String) {
        // Without stored cookie conditions nothing is sent; the property is set only when there is
        // more than one cookie entry.
        val cookies = AppPreferences.instance.cookiesConditions ?: return
        if (cookies.cookies.size > 1) Firebase.analytics.setUserProperty("login", method)
    }

    fun proceed() = navigateNext()

    fun handleError(e: Error?) = onConfigError(e)

    fun onConfigError(e: Error?) {
        // Replaces the session settings with a default SettingsM before the error is shown.
        SessionManager2.current().settings = SettingsM()
        showErrorCodes(e, AnalyticsNoOpAction.UNIT_ONE)
    }

}
