package com.welnevo.xmartplace.ui.screen.intro

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.components.GowTextField
import com.welnevo.xmartplace.ui.screen.MActivity
import com.welnevo.xmartplace.ui.screen.idle
import com.welnevo.xmartplace.ui.screen.idleUntil
import com.welnevo.xmartplace.ui.screen.launchApp
import com.welnevo.xmartplace.ui.screen.loaderShown
import com.welnevo.xmartplace.ui.screen.startBackend
import com.welnevo.xmartplace.ui.screen.tap
import com.welnevo.xmartplace.ui.screen.viewTexts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowAlertDialog
import stubs.backend.BackendStub

/**
 * A guest signs up: the intro's "Crear cuenta", the personal data typed in, a document type picked, both terms
 * texts opened and accepted, "Continuar" creates the account at the backend, the consents screen saves the
 * consents switched on and the user lands home signed up, which the profile's greeting shows.
 */
@RunWith(RobolectricTestRunner::class)
class CreateAccountFlowTest {
    private lateinit var backend: BackendStub

    @Before
    fun start() {
        backend = startBackend()
    }

    @After
    fun stop() = backend.stop()

    private fun type(activity: MActivity, field: Int, text: String) {
        activity.findViewById<GowTextField>(field)!!.getTextContainer()!!.setText(text)
        idle()
    }

    @Test
    fun aGuestSignsUpWithTermsAndConsents() {
        val activity = launchApp().get()
        repeat(3) { if (activity.navController.currentDestination?.id == R.id.onBoardingFragment) tap(activity, activity.getString(R.string.btn_next)) }
        tap(activity, activity.getString(R.string.navigation_bar__profile))
        tap(activity, activity.getString(R.string.intro_create_account))

        // The form's binding shows the view model's phone prefix in its field.
        assertEquals("+34", activity.findViewById<GowTextField>(R.id.gtfCountryCode)!!.getText())
        type(activity, R.id.nameField, "Lucia")
        type(activity, R.id.surnameField, "Gomez")
        type(activity, R.id.emailField, "lucia@example.test")
        type(activity, R.id.passwordField, "Secret#123")
        // The password is drawn masked until its eye is tapped, and masked again on a second tap.
        val password = activity.findViewById<GowTextField>(R.id.passwordField)!!
        fun drawnPassword() = password.getTextContainer()!!.layout.text.toString()
        assertEquals("\u2022".repeat(10), drawnPassword())
        password.requireViewById<View>(R.id.gowToggleSecret).performClick()
        idle()
        assertEquals("Secret#123", drawnPassword())
        password.requireViewById<View>(R.id.gowToggleSecret).performClick()
        idle()
        assertEquals("\u2022".repeat(10), drawnPassword())
        type(activity, R.id.birthDateField, "1992-05-17")
        type(activity, R.id.phoneField, "612345678")
        type(activity, R.id.documentNumberField, "12345678Z")
        activity.findViewById<View>(R.id.gwfDocumentType)!!.performClick()
        idle()
        ShadowAlertDialog.getLatestAlertDialog().listView.performItemClick(null, 0, 0)
        idle()

        // Continuar stays off until both texts are accepted: a tap sends nothing.
        tap(activity, activity.getString(R.string.btn_continue))
        assertEquals(null, backend.lastRequest("user-microservice/v2/users"))

        // Each text's terms screen opens on its privacy term (the app's, the club's), the stand-in's text under its tab's name.
        fun pages(view: View): List<WebView> = if (view is WebView) listOf(view) else (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { pages(g.getChildAt(it)) } }.orEmpty()
        for ((text, term) in listOf(R.id.titleText to "Política de privacidad de la app.", R.id.subtitleText to "Privacidad del club, 100% #segura.")) {
            activity.findViewById<TextView>(text)!!.performClick()
            idle()
            assertEquals(R.id.termsContainerFragment, activity.navController.currentDestination?.id)
            assertTrue(viewTexts(activity.findViewById(R.id.tabLayout)!!).contains(activity.getString(R.string.personal_data_protection)))
            assertTrue(pages(activity.window.decorView).any { shadowOf(it).lastLoadDataWithBaseURL?.data?.contains(term) == true })
            tap(activity, activity.getString(R.string.do_updates_later))
            assertEquals(R.id.registerFragment, activity.navController.currentDestination?.id)
        }

        // With the connection lost the sign-up fails: the loader goes, the connection error (80001) opens, the form stays.
        backend.loseConnection("user-microservice/v2/users", true)
        tap(activity, activity.getString(R.string.btn_continue))
        var shown: ShadowActivity.IntentForResult? = null
        idleUntil { shown = shadowOf(activity).nextStartedActivityForResult; shown != null }
        assertEquals("80001", shown?.intent?.getStringExtra("serializable_data"))
        assertTrue(!loaderShown() && activity.navController.currentDestination?.id == R.id.registerFragment)
        backend.loseConnection("user-microservice/v2/users", false)

        tap(activity, activity.getString(R.string.btn_continue))
        val created = backend.lastRequest("user-microservice/v2/users")!!.body
        assertTrue(created, created.contains("lucia@example.test") && created.contains("12345678Z") && created.contains("+34612345678"))

        // The consents step: one switched on, the button saves them and the user is home.
        assertEquals(R.id.successFragment, activity.navController.currentDestination?.id)
        val list = activity.findViewById<RecyclerView>(R.id.rvSteps)!!
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.requireViewById<TextView>(R.id.tvConsentTitle).text == "Novedades" }
        row.requireViewById<SwitchCompat>(R.id.swConsent).performClick()
        tap(activity, activity.getString(R.string.register_loyalty__end_register))
        val saved = backend.lastRequest("/terms")!!.body
        assertTrue(saved, saved.contains("t-perm-news"))
        assertEquals(R.id.home_destination, activity.navController.currentDestination?.id)

        // Signed up: the bar's profile now greets the new user by name instead of offering the intro.
        tap(activity, activity.getString(R.string.navigation_bar__profile))
        val drawn = viewTexts(activity.window.decorView)
        assertTrue(drawn.toString(), drawn.contains("Lucia!") && !drawn.contains(activity.getString(R.string.intro_create_account)))
    }
}
