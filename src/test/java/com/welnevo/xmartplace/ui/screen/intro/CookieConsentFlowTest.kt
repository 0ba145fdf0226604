package com.welnevo.xmartplace.ui.screen.intro

import com.welnevo.xmartplace.ui.screen.launchApp
import com.welnevo.xmartplace.ui.screen.startBackend
import com.welnevo.xmartplace.ui.screen.tap
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.dialog2.CookieConsentDialog
import app.dialog2.CookiesDialogFragment
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.screen.MActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.BackendStub
import java.time.Duration

/**
 * Onboarding, reached from the app's start, asks for cookie consent with the shared consent dialog
 * (app/dialog2) whose buttons are the shared StyledButton; its configure button closes it and opens
 * the shared cookie settings dialog.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp") // a common phone: the panel's rows and its buttons fit on the screen
class CookieConsentFlowTest {
    private lateinit var backend: BackendStub

    @Before
    fun start() {
        backend = startBackend()
    }

    @After
    fun stop() = backend.stop()

    private fun screens(activity: MActivity): FragmentManager =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).childFragmentManager

    @Test
    fun onboardingAsksForConsentAndConfigureOpensTheCookieSettings() {
        val activity = launchApp().get()

        // No cookie terms accepted yet: onboarding shows the consent dialog with its texts.
        val consent = screens(activity).fragments.filterIsInstance<CookieConsentDialog>().single()
        assertTrue(consent.dialog!!.isShowing)
        val description = consent.requireView().requireViewById<TextView>(R.id.tvDescription).text.toString()
        assertTrue(description, description.startsWith(activity.getString(R.string.usamos_cookies_first_part)))

        // The configure button closes the consent dialog and runs onboarding's action: the cookie settings.
        tap(consent.dialog!!.window!!.decorView, activity.getString(R.string.label_configure))
        assertFalse(consent.isAdded)
        val settings = screens(activity).fragments.filterIsInstance<CookiesDialogFragment>().single()
        assertTrue(settings.dialog!!.isShowing)
        val policy = settings.requireView().requireViewById<TextView>(R.id.ppTextView).text.toString()
        assertTrue(policy, policy.startsWith(activity.getString(R.string.label_preference_management_next).trim()))
        assertEquals(1, screens(activity).fragments.count { it is CookiesDialogFragment })

        // Its panel slides in and stays in place; its configure button slides it out, then closes it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val panel = settings.requireView().requireViewById<View>(R.id.llAnimar)
        assertEquals(View.VISIBLE, panel.visibility)
        assertEquals(0f, panel.translationY)
        tap(settings.dialog!!.window!!.decorView, activity.getString(R.string.configure))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse(settings.isAdded)
    }

    /** The settings panel draws a row per cookie kind; the analytics one switched on and accepted closes the panel and is kept: no consent is asked again. */
    @Test
    fun theSettingsRowsShowAndTheChoiceIsKept() {
        val activity = launchApp().get()
        fun settings(): View {
            val consent = screens(activity).fragments.filterIsInstance<CookieConsentDialog>().last()
            tap(consent.dialog!!.window!!.decorView, activity.getString(R.string.label_configure))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            return screens(activity).fragments.filterIsInstance<CookiesDialogFragment>().last().requireView()
        }
        fun rows(view: View) = view.requireViewById<RecyclerView>(R.id.termsRecyclerView).let { list -> (0 until list.childCount).map { list.getChildAt(it) } }

        val panel = settings()
        val titles = rows(panel).map { it.requireViewById<TextView>(R.id.tvTitle).text.toString() }
        assertEquals(listOf(activity.getString(R.string.xmartplace_cookie_ob3_title), activity.getString(R.string.xmartplace_cookie_ob4_title)), titles)
        rows(panel)[1].requireViewById<View>(R.id.switchCookie).performClick()
        panel.requireViewById<View>(R.id.acceptBtn).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        // The panel closes and the consent dialog doesn't open again; the app started again asks no more.
        assertTrue(screens(activity).fragments.none { it is CookiesDialogFragment || it is CookieConsentDialog })
        assertTrue(screens(launchApp().get()).fragments.none { it is CookieConsentDialog })
    }
}
