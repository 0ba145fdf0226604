/*
 * Checks what app start sets up: XmartApp is the application, its static context and
 * SessionManager2 both point to it, and preferences start empty with ES as the default country. It
 * also checks that background tracking follows an activity being resumed and paused.
 */
package com.welnevo.xmartplace

import app.ui2.SessionManager2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import writer.AppPreferences

@RunWith(RobolectricTestRunner::class)
class XmartAppTest {

    @Test
    fun appStartSetsUpPreferencesAndSession() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is XmartApp)
        assertSame(app, XmartApp.getAppContext())
        assertSame(app, SessionManager2.getInstance().context)

        // Nobody signed in: no stored user, and the default country.
        assertNull(AppPreferences.instance.getUserM())
        assertEquals("ES", AppPreferences.getCountry())

        // The country is read from the "location_web_country" key, so writing that key changes
        // what country returns.
        AppPreferences.putString("location_web_country", "PT")
        assertEquals("PT", AppPreferences.instance.country)
    }

    @Test
    fun appKnowsWhenItGoesToTheBackground() {
        val app = XmartApp.getInstace()
        // No activity has been resumed yet, so the app counts as in the background.
        assertTrue(app.isInBackground)
        val controller = Robolectric.buildActivity(android.app.Activity::class.java).setup()
        assertEquals(false, app.isInBackground)
        // Pausing the only activity puts the app back in the background.
        controller.pause()
        assertTrue(app.isInBackground)
    }
}
