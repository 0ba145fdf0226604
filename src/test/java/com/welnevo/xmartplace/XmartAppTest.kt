package com.welnevo.xmartplace

import app.ui2.SessionManager2
import com.welnevo.xmartplace.api.models.user.UserM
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

        // A saved user is read back from storage, not only from the cache.
        val user = UserM().apply { email = "ana@example.org" }
        AppPreferences.saveUser(user)
        AppPreferences.init()
        assertEquals("ana@example.org", AppPreferences.getUser().email)

        AppPreferences.putString("location_web_country", "PT")
        assertEquals("PT", AppPreferences.instance.country)
    }

    @Test
    fun clearSessionAndLogoutDropTokenAndUser() {
        val app = XmartApp.getInstace()
        SessionManager2.getInstance().accessToken = "token"
        app.paymentPending = true
        XmartApp.clearSession()
        assertNull(SessionManager2.current().accessToken)
        XmartApp.clearPendingReference()
        assertEquals(false, app.paymentPending)
        assertEquals(false, app.socketActive)

        // Signing out forgets the stored user as well.
        AppPreferences.saveUser(UserM().apply { email = "ana@example.org" })
        SessionManager2.getInstance().accessToken = "token"
        SessionManager2.getInstance().logout()
        assertNull(AppPreferences.instance.getUserM())
        assertNull(SessionManager2.getInstance().accessToken)
        assertTrue(SessionManager2.getInstance().isLogout)
    }

    @Test
    fun appKnowsWhenItGoesToTheBackground() {
        val app = XmartApp.getInstace()
        assertTrue(app.isInBackground)
        val controller = Robolectric.buildActivity(android.app.Activity::class.java).setup()
        assertEquals(false, app.isInBackground)
        controller.pause()
        assertTrue(app.isInBackground)
    }
}
