package com.welnevo.xmartplace.ui.screen

import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.content.pm.Signature
import android.net.Uri
import app.intro.actions.IntroButtonClickAction
import app.ui2.SessionManager2
import writer.AppPreferences
import com.welnevo.xmartplace.ui.screen.intro.IntroFragment
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import java.net.HttpURLConnection
import java.net.URL
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.provider.FirebaseInitProvider
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.screen.informacion.InformationErrorActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStub
import java.time.Duration

/** The app's start as Android runs it: XmartApp, then the launcher MActivity and its splash. */
@RunWith(RobolectricTestRunner::class)
class StartFlowTest {
    private lateinit var backend: BackendStub

    @Before
    fun start() {
        // The ports of the app's settings on this machine (api_base_url, login_issuer_endpoint).
        backend = BackendStub.start(8089)
        backend.startTls(8443)
        val app = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "${app.packageName}.firebaseinitprovider")
    }

    @After
    fun stop() = backend.stop()

    private fun launch(): MActivity {
        val activity = Robolectric.buildActivity(MActivity::class.java).setup().get()
        idle()
        return activity
    }

    private fun destination(activity: MActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .navController.currentDestination?.id

    /** A first run: the splash checks the device, asks the backend for its settings and the sign-in provider for its discovery document, then opens onboarding. */
    @Test
    fun aFirstRunGoesFromTheSplashToOnboarding() {
        val activity = launch()

        assertTrue(backend.requests().any { it.path.endsWith("settings-microservice/v1/settings/global") })
        assertTrue(backend.requests().any { it.path.endsWith(".well-known/openid-configuration") })
        assertEquals(R.id.onBoardingFragment, destination(activity))
    }

    /** The intro pages page through with the next button. */
    @Test
    fun onboardingPagesThroughWithNext() {
        val activity = launch()
        val pager = activity.findViewById<androidx.viewpager.widget.ViewPager>(R.id.vp_intro)!!
        assertEquals(0, pager.currentItem)

        tap(activity, activity.getString(R.string.btn_next))
        assertEquals(1, pager.currentItem)
        tap(activity, activity.getString(R.string.btn_next))
        assertEquals(2, pager.currentItem)
    }

    /** An app older than the backend's minimum version gets 20046: the update error screen opens and the splash stays. */
    @Test
    fun aForcedUpdateOpensTheUpdateErrorScreen() {
        backend.requireAppVersion("999.0.0")
        val activity = launch()

        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(InformationErrorActivity::class.java.name, started.intent.component?.className)
        assertEquals(20046, started.requestCode)
        assertEquals(R.id.splashFragment, destination(activity))
    }

    /**
     * Log in as a user does: the intro's sign-in button sends the user to the provider's authorize
     * page in a browser; the provider's answer comes back to MActivity, which exchanges the code
     * over https and holds a session.
     */
    private fun signInThroughTheIntro(): org.robolectric.android.controller.ActivityController<MActivity> {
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
        val controller = Robolectric.buildActivity(MActivity::class.java).setup()
        val activity = controller.get()
        idle()
        activity.navController.navigate(R.id.introFragment)
        idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        IntroButtonClickAction(host.childFragmentManager.fragments.first { it is IntroFragment } as IntroFragment, 1).invoke()
        idle()

        // The browser's part: the provider signs the user in and redirects back with a code.
        val request = AuthorizationRequest.jsonDeserialize(shadowOf(activity).nextStartedActivity.getStringExtra("authRequest")!!)
        val page = URL(request.toUri().toString()).openConnection() as HttpURLConnection
        page.instanceFollowRedirects = false
        val answer = AuthorizationResponse.Builder(request).fromUri(Uri.parse(page.getHeaderField("Location"))).build()
        controller.newIntent(answer.toIntent().setAction(app.packageName + ".HANDLE_OIDC_AUTHORIZATION_RESPONSE"))
        idle()
        return controller
    }

    /** The sign-in provider's answer leads to the app's own login at its backend, which lands on home. Logging out ends the session. */
    @Test
    fun theIntroLogsInAtTheBackendReachesHomeAndLogsOut() {
        val activity = signInThroughTheIntro().get()

        assertTrue(backend.requests().any { it.method == "POST" && it.path.endsWith("token") })
        assertTrue(backend.requests().any { it.method == "POST" && it.path.endsWith("user-microservice/v2/login/token") })
        assertEquals(R.id.home_destination, destination(activity))
        assertEquals("u-1001", AppPreferences.getInstance().getUserM()?.id)
        assertEquals(true, SessionManager2.getInstance().authManager?.hasSession())
        SessionManager2.getInstance().logout()
        assertEquals(false, SessionManager2.getInstance().authManager?.hasSession())
    }

    /** A returning user: the app starts again (a new process has no authenticator yet), the splash resumes the stored session, logs in at the backend and opens home. */
    @Test
    fun aStoredSessionGoesFromTheSplashToHome() {
        signInThroughTheIntro().pause().stop().destroy()
        SessionManager2.getInstance().authManager = null
        val logins = backend.requests().count { it.path.endsWith("user-microservice/v2/login/token") }

        val activity = launch()

        assertEquals(logins + 1, backend.requests().count { it.path.endsWith("user-microservice/v2/login/token") })
        assertEquals(R.id.home_destination, destination(activity))
    }

    /** A stored session whose token the backend has since revoked: the app's login is refused, an error shows and home stays closed. */
    @Test
    fun aSessionTheBackendRefusesShowsAnErrorInsteadOfHome() {
        signInThroughTheIntro().pause().stop().destroy()
        SessionManager2.getInstance().authManager = null
        val revoke = URL(backend.baseUrl() + "revoke").openConnection() as HttpURLConnection
        revoke.requestMethod = "POST"
        revoke.doOutput = true
        revoke.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        revoke.outputStream.use { it.write("token=${SessionManager2.getInstance().accessToken}".toByteArray()) }
        assertEquals(200, revoke.responseCode)

        val activity = launch()

        assertEquals(InformationErrorActivity::class.java.name, shadowOf(activity).nextStartedActivityForResult.intent.component?.className)
        assertEquals(R.id.splashFragment, destination(activity))
    }

    /** Home's bottom bar: the map, club and profile items open their screens by the ids the bar uses. */
    @Test
    fun theBottomBarItemsOpenTheirScreens() {
        val activity = launch()
        activity.navController.navigate(R.id.home_destination)
        idle()
        tap(activity, "Mapa")
        assertEquals(R.id.cargadorCercanoFragment, destination(activity))
        tap(activity, "Club")
        assertEquals(R.id.taldeTroFragment, destination(activity))
        tap(activity, "Perfil")
        assertEquals(R.id.profileFragment, destination(activity))
    }
}
