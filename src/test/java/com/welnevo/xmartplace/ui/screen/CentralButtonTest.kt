package com.welnevo.xmartplace.ui.screen

import android.content.Intent
import android.provider.Settings
import android.widget.TextView
import app.login.MActivityActionLambda
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.provider.FirebaseInitProvider
import com.welnevo.xmartplace.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendStub

/** Home's central button: its bottom sheet shows the case the device's location allows. */
@RunWith(RobolectricTestRunner::class)
class CentralButtonTest {
    private lateinit var backend: BackendStub

    @Before
    fun start() {
        backend = BackendStub.start(8089)
        backend.startTls(8443)
        val app = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "${app.packageName}.firebaseinitprovider")
    }

    @After
    fun stop() = backend.stop()

    /** Without location permission the sheet tells so, and its button opens the location settings. */
    @Test
    fun withoutLocationTheSheetAsksToEnableIt() {
        val activity = Robolectric.buildActivity(MActivity::class.java).setup().get()
        idle()
        activity.navController.navigate(R.id.home_destination)
        idle()

        // What the bar's central "Pagar" item runs.
        MActivityActionLambda(activity, 0).invoke()
        idle()

        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        assertEquals("Ubicación desactivada", sheet.findViewById<TextView>(R.id.titleText)!!.text.toString())

        tap(sheet.window!!.decorView, activity.getString(R.string.enable_location))
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        assertFalse(sheet.isShowing)
    }
}
