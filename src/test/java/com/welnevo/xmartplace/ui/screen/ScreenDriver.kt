package com.welnevo.xmartplace.ui.screen

import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.content.pm.Signature
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.firebase.provider.FirebaseInitProvider
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.XmartApp
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendStub
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor

// What the screen tests do as a user does: start the app, sign in, let the main thread run, find
// Compose texts, tap them.

/** The backend stand-in on this machine at the app's settings (api_base_url on 8089, the sign-in provider on 8443), and the manifest's Firebase provider that Android creates at start. */
fun startBackend(): BackendStub {
    forgetLostComposeFrame()
    started.clear()
    val backend = BackendStub.start(8089)
    backend.beforeStop { endTheApp() }
    backend.startTls(8443)
    val app = RuntimeEnvironment.getApplication()
    Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "${app.packageName}.firebaseinitprovider")
    return backend
}

/**
 * Compose's main-thread dispatcher outlives a test. A frame or task it asked for while an earlier
 * test's screen was still animating was dropped with that test's looper, and its flags would keep
 * it waiting for that frame forever, so this test's screens would never recompose.
 */
private fun forgetLostComposeFrame() {
    val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
    for (flag in listOf("scheduledFrameDispatch", "scheduledTrampolineDispatch")) {
        AndroidUiDispatcher::class.java.getDeclaredField(flag).apply { isAccessible = true }.setBoolean(dispatcher, false)
    }
}

/** The launcher activities this test started: [endTheApp] closes them. */
private val started = ArrayList<ActivityController<*>>()

/**
 * The test's end, as the app's process would end with it: what the app leaves running would go on
 * into the next tests in this process. Its activities close (their Compose views stop asking the
 * shared frame clock for frames and let the screens go), and the app ends its session: the status
 * socket, whose client would keep reconnecting (a java.util.Timer each try) to a stand-in that is
 * gone, and the inactivity timer each pause schedules.
 */
private fun endTheApp() {
    started.forEach { runCatching { it.close() } }
    started.clear()
    runCatching { (RuntimeEnvironment.getApplication() as XmartApp).clearSession(true) }
    runCatching { shadowOf(Looper.getMainLooper()).idle() }
}

/** The launcher activity, started as the home screen starts it. */
fun launchApp(): ActivityController<MActivity> {
    val app = RuntimeEnvironment.getApplication()
    val controller = Robolectric.buildActivity(MActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).also { started += it }.setup()
    idle()
    return controller
}

/**
 * A new user's start to home: onboarding's pages, the map it ends on, the bar's profile, whose
 * guest goes to the intro, and its sign-in button. The browser's part is played here: the
 * provider's page signs in [email] (the stand-in's seeded user when null) and redirects back.
 */
fun signIn(email: String? = null): ActivityController<MActivity> = signIn(launchApp(), email)

/** [signIn] from an app already started on onboarding. */
fun signIn(controller: ActivityController<MActivity>, email: String? = null): ActivityController<MActivity> {
    val app = RuntimeEnvironment.getApplication()
    val packages = shadowOf(app.packageManager)
    packages.installPackage(PackageInfo().apply { packageName = "org.example.browser"; signatures = arrayOf(Signature(byteArrayOf(1))) })
    packages.addResolveInfoForIntent(
        Intent(Intent.ACTION_VIEW).addCategory(Intent.CATEGORY_BROWSABLE).setData(Uri.fromParts("http", "", null)),
        ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "org.example.browser"; name = "Browser" }
            filter = IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_BROWSABLE); addDataScheme("http"); addDataScheme("https") }
        },
    )
    val activity = controller.get()
    repeat(3) { if (activity.navController.currentDestination?.id == R.id.onBoardingFragment) tap(activity, activity.getString(R.string.btn_next)) }
    // After a log-out the app is on the intro already.
    if (activity.navController.currentDestination?.id != R.id.introFragment) tap(activity, activity.getString(R.string.navigation_bar__profile))
    tap(activity, activity.getString(R.string.intro_login))

    val request = AuthorizationRequest.jsonDeserialize(shadowOf(activity).nextStartedActivity.getStringExtra("authRequest")!!)
    val page = URL(request.toUri().toString() + (email?.let { "&login_hint=" + Uri.encode(it) } ?: "")).openConnection() as HttpURLConnection
    page.instanceFollowRedirects = false
    val answer = AuthorizationResponse.Builder(request).fromUri(Uri.parse(page.getHeaderField("Location"))).build()
    controller.newIntent(answer.toIntent().setAction(app.packageName + ".HANDLE_OIDC_AUTHORIZATION_RESPONSE"))
    idle()
    return controller
}

fun idle() = repeat(20) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    Thread.sleep(20)
}

/** Idles until [done] holds or 20 s pass: the backend's answers and the socket's events come on other threads in real time. */
fun idleUntil(done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 20_000
    while (!done() && System.currentTimeMillis() < deadline) idle()
}

fun flatten(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { flatten(it) }

fun roots(view: View): List<ViewRootForTest> = when (view) {
    is ViewRootForTest -> listOf(view)
    is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
    else -> emptyList()
}

/** The texts the Compose screens in [activity]'s window draw. */
fun composeTexts(activity: Activity): List<String> = roots(activity.window.decorView).flatMap { r ->
    flatten(r.semanticsOwner.unmergedRootSemanticsNode).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
}

/** The texts of the TextViews under [view]. */
fun viewTexts(view: View): List<String> = when (view) {
    is android.widget.TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { viewTexts(view.getChildAt(it)) }
    else -> emptyList()
}

fun tap(activity: Activity, text: String) = tap(activity.window.decorView, text)

/** Taps the Compose element that shows [text] in the window of [window] with a finger's down and up. */
@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class, androidx.compose.ui.InternalComposeUiApi::class)
fun tap(window: View, text: String) {
    // As Compose's own test rule does before a gesture: lay out what changed since the last frame.
    roots(window).forEach { it.measureAndLayoutForTest() }
    val (root, node) = roots(window).firstNotNullOf { r ->
        flatten(r.semanticsOwner.unmergedRootSemanticsNode)
            .firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
            ?.let { r to it }
    }
    val center = node.boundsInRoot.center
    val time = SystemClock.uptimeMillis()
    root.view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, center.x, center.y, 0))
    shadowOf(Looper.getMainLooper()).idle()
    root.view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, center.x, center.y, 0))
    idle()
}

/** Whether the app's loading dialog (dialog_loading's progressLoading) shows in a window now. */
fun loaderShown(): Boolean = ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<View>(R.id.progressLoading)?.isShown == true }

/** The fragments under [manager], their children's too (the dialogs the screens show among them). */
fun dialogs(manager: FragmentManager): List<Fragment> =
    manager.fragments.flatMap { listOf(it) + dialogs(it.childFragmentManager) }

/** The window of the dialog the app shows under [tag]. */
fun dialog(activity: MActivity, tag: String): View =
    (dialogs(activity.supportFragmentManager).first { it.tag == tag } as DialogFragment).requireDialog().window!!.decorView
