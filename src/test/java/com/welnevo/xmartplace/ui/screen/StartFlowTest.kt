package com.welnevo.xmartplace.ui.screen

import app.ui2.SessionManager2
import java.net.HttpURLConnection
import java.net.URL
import androidx.navigation.fragment.NavHostFragment
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.screen.informacion.InformationErrorActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStub

/** The app's start as Android runs it: XmartApp, then the launcher MActivity and its splash. */
@RunWith(RobolectricTestRunner::class)
class StartFlowTest {
    private lateinit var backend: BackendStub

    @Before
    fun start() {
        backend = startBackend()
    }

    @After
    fun stop() = backend.stop()

    private fun launch(): MActivity = launchApp().get()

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
        // The cookies check has answered: its loader no longer covers onboarding.
        assertFalse(loaderShown())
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

    /** A guest's way in: onboarding ends on the map, the bar's profile sends a guest to the intro, whose sign-in button goes to the provider; its answer leads to the app's own login at its backend, which lands on home. */
    @Test
    fun aGuestSignsInFromTheProfileAndReachesHome() {
        val activity = signIn().get()

        assertTrue(backend.requests().any { it.method == "POST" && it.path.endsWith("token") })
        assertTrue(backend.requests().any { it.method == "POST" && it.path.endsWith("user-microservice/v2/login/token") })
        assertEquals(R.id.home_destination, destination(activity))
    }

    /** A returning user: the app starts again (a new process has no authenticator yet), the splash resumes the stored session, logs in at the backend and opens home. */
    @Test
    fun aStoredSessionGoesFromTheSplashToHome() {
        signIn().pause().stop().destroy()
        SessionManager2.getInstance().authManager = null
        val logins = backend.requests().count { it.path.endsWith("user-microservice/v2/login/token") }

        val activity = launch()

        assertEquals(logins + 1, backend.requests().count { it.path.endsWith("user-microservice/v2/login/token") })
        assertEquals(R.id.home_destination, destination(activity))
    }

    /** A stored session whose token the backend has since revoked: the app's login is refused, an error shows and home stays closed. */
    @Test
    fun aSessionTheBackendRefusesShowsAnErrorInsteadOfHome() {
        signIn().pause().stop().destroy()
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
        val activity = signIn().get()
        tap(activity, "Mapa")
        assertEquals(R.id.cargadorCercanoFragment, destination(activity))
        tap(activity, "Club")
        assertEquals(R.id.taldeTroFragment, destination(activity))
        tap(activity, "Perfil")
        assertEquals(R.id.profileFragment, destination(activity))
    }
}
