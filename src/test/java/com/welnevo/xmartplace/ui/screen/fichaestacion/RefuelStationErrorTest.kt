package com.welnevo.xmartplace.ui.screen.fichaestacion

import androidx.fragment.app.DialogFragment
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.XmartApp
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.welnevo.xmartplace.ui.screen.startBackend
import stubs.backend.BackendStub

/** The refuel screen's station load (evtero.LoadStationCoroutine) when the backend refuses the station's detail. */
@RunWith(RobolectricTestRunner::class)
class RefuelStationErrorTest {
    private lateinit var backend: BackendStub

    @Before
    fun start() {
        backend = startBackend()
    }

    @After
    fun stop() {
        XmartApp.appContext.disconnectSocket(true)
        backend.stop()
    }

    /** The refused detail reaches the screen as the shared error dialog with the code's text, and no pump is listed. */
    @Test
    fun aRefusedStationDetailShowsItsErrorDialog() {
        backend.refuse("station-microservice/v2/stations/", "20005", "Refused")
        val activity = openRefuelAtTheNearestStation()

        val dialog = activity.supportFragmentManager.findFragmentByTag("dialogdefaulterror") as DialogFragment
        assertTrue(shownTexts(dialog.requireView()).toString(), activity.getString(R.string.error_20005) in shownTexts(dialog.requireView()))
        assertTrue(shownTexts(activity.requireViewById(R.id.vpPumpSections)).isEmpty())
    }
}
