package com.welnevo.xmartplace.ui.screen.newhome

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.screen.MActivity
import com.welnevo.xmartplace.ui.screen.fichaestacion.shownTexts
import com.welnevo.xmartplace.ui.screen.idle
import com.welnevo.xmartplace.ui.screen.signIn
import com.welnevo.xmartplace.ui.screen.startBackend
import com.welnevo.xmartplace.ui.screen.tap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendStub

/** Home reads the user's active session from the backend; a session brings up the MGM reminder dialog. */
@RunWith(RobolectricTestRunner::class)
class HomeInfoDialogTest {
    private lateinit var backend: BackendStub

    @Before
    fun start() {
        backend = startBackend()
    }

    @After
    fun stop() = backend.stop()

    /** Signed in as a user with a refuel under way, home shows the reminder: the app and the reminder's dialog. */
    private fun reminder(): Pair<MActivity, Dialog> {
        // Signing in lands on home (its view model starts the session read).
        val activity = signIn("ines@example.test").get()
        val title = activity.getString(R.string.mgm__remember_benefit_title)
        val deadline = System.currentTimeMillis() + 20_000
        fun shown() = ShadowDialog.getShownDialogs().filter { d -> d.window?.decorView?.let { title in shownTexts(it) } == true }
        while (shown().isEmpty() && System.currentTimeMillis() < deadline) idle()

        assertTrue(backend.requests().any { it.path.endsWith("settings-microservice/v2/settings/sessions/active") })
        return activity to shown().single()
    }

    /** The reminder opens no page by itself; its button opens the invite page. */
    @Test
    fun aUserWithAnActiveSessionSeesTheReminderOnHome() {
        val (activity, dialog) = reminder()
        assertEquals(R.id.home_destination, activity.navController.currentDestination?.id)

        tap(dialog.window!!.decorView, activity.getString(R.string.mgm__remember_benefit_button))
        assertEquals(R.id.inviteFriendFragment, activity.navController.currentDestination?.id)
    }

    /** The reminder's close, drawn, leads to the sign-in screen (the intro), which resumes the session on home; the reminder is gone. */
    @Test
    fun theRemindersCloseLeadsToTheSignInScreen() {
        val (activity, dialog) = reminder()
        val close = dialog.window!!.decorView.findViewById<View>(R.id.btnActionClose)!!
        assertTrue(close.isShown)
        close.performClick()
        idle()
        assertFalse(dialog.isShowing)

        assertTrue(activity.navController.currentBackStack.value.any { it.destination.id == R.id.introFragment })
        assertEquals(R.id.home_destination, activity.navController.currentDestination?.id)
    }

    /** A user who isn't in the club meets home's "Crea tu cuenta" dialog, again once the phone is turned; its "Añadir tarjeta" opens the web page of the terms' address. */
    @Test
    fun theCreateAccountDialogsButtonOpensTheTermsPage() {
        val controller = signIn("rui@example.test")
        fun dialog() = ShadowDialog.getShownDialogs().single { d -> d.isShowing && controller.get().getString(R.string.dialog_create_account_title) in shownTexts(d.window!!.decorView) }
        dialog()
        controller.configurationChange(android.content.res.Configuration(controller.get().resources.configuration).apply { orientation = android.content.res.Configuration.ORIENTATION_LANDSCAPE })
        idle()
        val activity = controller.get()
        tap(dialog().window!!.decorView, activity.getString(R.string.payment_dialog_first_option))

        assertEquals(R.id.webViewFragment, activity.navController.currentDestination?.id)
        fun pages(view: View): List<WebView> = if (view is WebView) listOf(view) else (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { pages(g.getChildAt(it)) } }.orEmpty()
        val url = shadowOf(pages(activity.window.decorView).single()).lastLoadedUrl
        assertTrue(url, url.startsWith("https://"))
    }
}
