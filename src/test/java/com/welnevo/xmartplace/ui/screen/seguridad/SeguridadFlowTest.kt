package com.welnevo.xmartplace.ui.screen.seguridad

import com.welnevo.xmartplace.ui.screen.idle
import com.welnevo.xmartplace.ui.screen.tap
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.provider.FirebaseInitProvider
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.api.models.user.UserM
import com.welnevo.xmartplace.ui.screen.MActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStub
import writer.AppPreferences
import java.time.Duration

/** The profile's app settings item: the settings screen's switches and its legal rows. */
@RunWith(RobolectricTestRunner::class)
class SeguridadFlowTest {
    private lateinit var backend: BackendStub

    @Before
    fun start() {
        backend = BackendStub.start(8089)
        backend.startTls(8443)
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "${app.packageName}.firebaseinitprovider")
        AppPreferences.init(app).saveUser(UserM().apply { setId("u-1001") })
    }

    @After
    fun stop() = backend.stop()

    private fun openSettings(): MActivity {
        val activity = Robolectric.buildActivity(MActivity::class.java).setup().get()
        idle()
        activity.navController.navigate(R.id.home_destination)
        idle()
        tap(activity, "Perfil")
        activity.findViewById<View>(R.id.ninthMenuItem)!!.performClick()
        idle()
        assertEquals(R.id.seguridadFragment, activity.navController.currentDestination?.id)
        return activity
    }

    @Test
    fun theFakePointSwitchIsSavedAndTheOptionsActAsOneChoice() {
        val activity = openSettings()

        activity.findViewById<View>(R.id.switchFakePoint)!!.performClick()
        assertTrue(AppPreferences.getInstance().isFakePoint)

        val option1 = activity.findViewById<com.welnevo.xmartplace.ui.customs_views.labelswitch.LabeledSwitch>(R.id.switchOption1)!!
        val option2 = activity.findViewById<com.welnevo.xmartplace.ui.customs_views.labelswitch.LabeledSwitch>(R.id.switchOption2)!!
        option1.performClick()
        option2.performClick()
        assertEquals(false, option1.isOn)
        assertEquals(true, option2.isOn)
    }

    @Test
    fun aLegalRowOpensItsPageInTheTermsScreen() {
        val activity = openSettings()

        activity.findViewById<View>(R.id.row4)!!.performClick()
        idle()

        assertEquals(R.id.termsLegalsNewFragment, activity.navController.currentDestination?.id)
        assertEquals(activity.getString(R.string.seguridad_plastics_policy), activity.navController.currentBackStackEntry?.arguments?.getString("title"))
    }
}
