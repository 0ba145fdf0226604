/*
 * Drives the settings screen of a signed-in user under Robolectric, against a stub backend that is
 * started before each test and stopped after it. openSettings is the common entry for every test:
 * it signs in, opens the profile tab and clicks the ninth menu item. It then asserts that
 * navigation reached the settings destination and returns the activity. Each test then clicks a
 * switch or a legal row and checks the saved preference, the switches' on state, or the
 * destination reached with its title argument and the page content.
 */
package com.welnevo.xmartplace.ui.screen.seguridad

import com.welnevo.xmartplace.ui.screen.idle
import com.welnevo.xmartplace.ui.screen.signIn
import com.welnevo.xmartplace.ui.screen.startBackend
import com.welnevo.xmartplace.ui.screen.tap
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.screen.MActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStub
import writer.AppPreferences

/** The profile's app settings item: the settings screen's switches and its legal rows. */
@RunWith(RobolectricTestRunner::class)
class SeguridadFlowTest {
    /**
     * Reassigned in start before each test and stopped in stop after it, so no backend outlives a
     * test.
     */
    private lateinit var backend: BackendStub

    @Before
    fun start() {
        backend = startBackend()
    }

    @After
    fun stop() = backend.stop()

    private fun openSettings(): MActivity {
        val activity = signIn().get()
        tap(activity, "Perfil")
        activity.findViewById<View>(R.id.ninthMenuItem)!!.performClick()
        idle()
        // Asserting the destination here makes a wrong menu path fail at this point, not at a
        // later findViewById that would return null.
        assertEquals(R.id.seguridadFragment, activity.navController.currentDestination?.id)
        return activity
    }

    @Test
    fun theFakePointSwitchIsSavedAndTheOptionsActAsOneChoice() {
        val activity = openSettings()

        // The click alone must save the preference, because the AppPreferences singleton is read
        // right after with no idle in between.
        activity.findViewById<View>(R.id.switchFakePoint)!!.performClick()
        assertTrue(AppPreferences.getInstance().isFakePoint)

        val option1 = activity.findViewById<com.welnevo.xmartplace.ui.customs_views.labelswitch.LabeledSwitch>(R.id.switchOption1)!!
        val option2 = activity.findViewById<com.welnevo.xmartplace.ui.customs_views.labelswitch.LabeledSwitch>(R.id.switchOption2)!!
        // Option1 then option2 must leave only option2 on, so the two switches act as one choice,
        // not as independent toggles.
        option1.performClick()
        option2.performClick()
        assertEquals(false, option1.isOn)
        assertEquals(true, option2.isOn)

        // The option picked is still on when the user leaves the screen and opens it again.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        // Back leaves the profile showing, so the same ninth menu item reopens the settings. The
        // switch is looked up again instead of reusing option2, so the check reads the reopened
        // screen.
        activity.findViewById<View>(R.id.ninthMenuItem)!!.performClick()
        idle()
        assertEquals(true, activity.findViewById<com.welnevo.xmartplace.ui.customs_views.labelswitch.LabeledSwitch>(R.id.switchOption2)!!.isOn)
    }

    @Test
    fun aLegalRowOpensItsPageInTheTermsScreen() {
        val activity = openSettings()

        activity.findViewById<View>(R.id.row4)!!.performClick()
        idle()

        assertEquals(R.id.termsLegalsNewFragment, activity.navController.currentDestination?.id)
        // Row4's click must pass the plastics policy string as the "title" argument of the new
        // back stack entry.
        assertEquals(activity.getString(R.string.seguridad_plastics_policy), activity.navController.currentBackStackEntry?.arguments?.getString("title"))
    }

    /** The "Condiciones de uso" row opens that term (not the privacy policy), its HTML shown as the page's text. */
    @Test
    fun theUseConditionsRowShowsThatTermsText() {
        val activity = openSettings()

        activity.findViewById<View>(R.id.row0)!!.performClick()
        idle()

        assertEquals("Condiciones de uso", activity.findViewById<TextView>(R.id.toolbarTitle)!!.text.toString())
        val page = shadowOf(activity.findViewById<WebView>(R.id.webViewTermsGow)!!)
        assertEquals("<p>Condiciones de uso de la app.</p>", page.lastLoadDataWithBaseURL?.data)
        // A null lastLoadedUrl shows the page came only from loadDataWithBaseURL with the term's
        // HTML, not from loading a URL.
        assertEquals(null, page.lastLoadedUrl)
    }
}
