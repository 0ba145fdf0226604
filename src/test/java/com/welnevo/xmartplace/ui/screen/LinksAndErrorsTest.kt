package com.welnevo.xmartplace.ui.screen

import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import app.ui2.SessionManager2
import com.google.firebase.messaging.RemoteMessage
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.api.models.notification.NotificationData
import com.welnevo.xmartplace.ui.screen.informacion.InformationErrorActivity
import com.welnevo.xmartplace.util.firebase_messaging.ElectroFirebaseMessagingService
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
import org.robolectric.shadows.ShadowActivity
import stubs.backend.BackendStub
import java.time.Duration

/** Links and pushes reaching MActivity, and the backend's error codes, from the app's start. */
@RunWith(RobolectricTestRunner::class)
class LinksAndErrorsTest {
    private lateinit var backend: BackendStub

    @Before
    fun start() {
        backend = startBackend()
    }

    @After
    fun stop() = backend.stop()

    private fun destination(activity: MActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .navController.currentDestination?.id

    /** The push service's link form opens the app (its manifest filter) and, for a signed-in user, the screen the link names, once. */
    @Test
    fun aLinkOpensTheScreenItNames() {
        val app = RuntimeEnvironment.getApplication()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("xmartapp://app/link/profile")).addCategory(Intent.CATEGORY_BROWSABLE)
        assertEquals(MActivity::class.java.name, app.packageManager.resolveActivity(link, 0)?.activityInfo?.name)

        val controller = signIn()
        controller.newIntent(link)
        idle()

        assertEquals(R.id.profileFragment, destination(controller.get()))
        // Handled once: the bar's home stays home.
        tap(controller.get(), controller.get().getString(R.string.main))
        assertEquals(R.id.home_destination, destination(controller.get()))
    }

    /** A returning user's app started by the link: home opens the screen it names, once. */
    @Test
    fun aLinkThatStartsTheAppOpensItsScreenOnce() {
        signIn().pause().stop().destroy()
        SessionManager2.getInstance().authManager = null
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("xmartapp://app/link/profile")).addCategory(Intent.CATEGORY_BROWSABLE)
        val activity = Robolectric.buildActivity(MActivity::class.java, link).setup().get()
        idle()

        assertEquals(R.id.profileFragment, destination(activity))
        tap(activity, activity.getString(R.string.main))
        assertEquals(R.id.home_destination, destination(activity))
    }

    /** A marketing push whose link names the club opens the club on the running app. */
    @Test
    fun aPushWithALinkOpensItsScreen() {
        val controller = Robolectric.buildActivity(MActivity::class.java).setup()
        idle()
        val push = NotificationData().apply { od = "https://links.example/TEMPLATE_ID/LINK_ID?type=club" }
        controller.newIntent(Intent(controller.get(), MActivity::class.java).putExtra("mktcloud_notification_data", push))
        idle()

        assertEquals(R.id.taldeTroFragment, destination(controller.get()))
    }

    /** The messaging service turns a received marketing push into a notification; tapping it opens the club it links to. */
    @Test
    fun aReceivedPushBecomesANotificationThatOpensItsScreen() {
        val controller = Robolectric.buildActivity(MActivity::class.java).setup()
        idle()
        val data = mapOf("_sid" to "SFMC", "_od" to "https://links.example/TEMPLATE_ID/LINK_ID?type=club", "title" to "Club", "message" to "Nuevas ofertas")
        Robolectric.setupService(ElectroFirebaseMessagingService::class.java).onMessageReceived(RemoteMessage.Builder("app@fcm").setData(data).build())

        val notification = shadowOf(controller.get().getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Club", shadowOf(notification).contentTitle)
        controller.newIntent(shadowOf(notification.contentIntent).savedIntent)
        idle()
        assertEquals(R.id.taldeTroFragment, destination(controller.get()))
    }

    /** A push without a link shows its title and text in a dialog. */
    @Test
    fun aPushWithoutALinkShowsItsText() {
        val controller = Robolectric.buildActivity(MActivity::class.java).setup()
        idle()
        val push = NotificationData().apply { title = "Nueva promo"; message = "Descuento hoy" }
        controller.newIntent(Intent(controller.get(), MActivity::class.java).putExtra("mktcloud_notification_data", push))
        idle()

        val dialog = controller.get().supportFragmentManager.findFragmentByTag("mktcloud_notification_data") as DialogFragment
        assertTrue(viewTexts(dialog.requireView()).containsAll(listOf("Nueva promo", "Descuento hoy")))
    }

    /** A backend answer with an error code shows the shared error dialog with that code's text. */
    @Test
    fun anErrorCodeShowsItsDialog() {
        backend.refuse("settings/global", "20005", "Refused")
        val activity = Robolectric.buildActivity(MActivity::class.java).setup().get()
        idle()

        val dialog = activity.supportFragmentManager.findFragmentByTag("dialogdefaulterror") as DialogFragment
        assertTrue(viewTexts(dialog.requireView()).contains(activity.getString(R.string.error_20005)))
    }

    /** Signs in and opens the profile while its points answer [code]: the error screen that the code starts. */
    private fun profileError(code: String, message: String): Triple<MActivity, ShadowActivity.IntentForResult, InformationErrorActivity> {
        val activity = signIn().get()
        backend.refuse("loyalty/points", code, message)
        tap(activity, "Perfil")
        val started = generateSequence { shadowOf(activity).nextStartedActivityForResult }
            .first { it.intent.component?.className == InformationErrorActivity::class.java.name }
        val errorScreen = Robolectric.buildActivity(InformationErrorActivity::class.java, started.intent).setup().get()
        idle()
        return Triple(activity, started, errorScreen)
    }

    /**
     * After sign-in, an expired session (6000) on the profile's points opens the session error
     * screen; its button logs out and goes back to home, and the profile tab then leads to sign-in.
     */
    @Test
    fun anExpiredSessionAfterSignInLogsOut() {
        val (activity, started, errorScreen) = profileError("6000", "Session expired")
        assertEquals(6000, started.requestCode)
        assertTrue(viewTexts(errorScreen.window.decorView).contains(errorScreen.getString(R.string.fullscreen_error__invalid_session_title)))
        tap(errorScreen.window.decorView, errorScreen.getString(R.string.fullscreen_error__invalid_session_btn))
        assertTrue(errorScreen.isFinishing)
        shadowOf(activity).receiveResult(started.intent, shadowOf(errorScreen).resultCode, null)
        idle()

        assertEquals(R.id.home_destination, destination(activity))
        tap(activity, "Perfil")
        assertEquals(R.id.introFragment, destination(activity))
    }

    /** The code error (111223) opens its error screen; its button leads to the subscriptions. */
    @Test
    fun theCodeErrorLeadsToTheSubscriptions() {
        val (activity, started, errorScreen) = profileError("111223", "Code error")
        assertTrue(viewTexts(errorScreen.window.decorView).contains(errorScreen.getString(R.string.code_error_title)))
        tap(errorScreen.window.decorView, errorScreen.getString(R.string.btn_understood))
        shadowOf(activity).receiveResult(started.intent, shadowOf(errorScreen).resultCode, null)
        idle()

        assertEquals(R.id.subscriptionsFragment, destination(activity))
    }

    /** A support message the backend refuses with an error code shows that code's text; the form stays. */
    @Test
    fun aRefusedSupportMessageShowsItsError() {
        val activity = signIn().get()
        backend.refuse("support-microservice/support", "20005", "Refused")
        tap(activity, "Perfil")
        activity.findViewById<View>(R.id.eleventhMenuItem)!!.performClick()
        idle()
        activity.findViewById<View>(R.id.itemEmail)!!.performClick()
        idle()
        activity.findViewById<EditText>(R.id.edtAsunto)!!.setText("Cargador")
        activity.findViewById<EditText>(R.id.edtMensaje)!!.setText("No carga")
        activity.findViewById<View>(R.id.btnAction)!!.performClick()
        idle()

        val dialog = activity.supportFragmentManager.findFragmentByTag("dialogdefaulterror") as DialogFragment
        assertTrue(viewTexts(dialog.requireView()).contains(activity.getString(R.string.error_20005)))
        assertEquals(R.id.soporteEnviarFragment, destination(activity))
    }
}
