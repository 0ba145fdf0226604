/*
 * Opens the refuel screen at the nearest station through the shared steps, then picks pump 3 on
 * the pump pager. The test checks that navigation lands on the information page showing the
 * busy-pump title. Teardown finishes the activity, disconnects the app's socket, then stops the
 * backend.
 */
package com.welnevo.xmartplace.ui.screen.fichaestacion

import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.XmartApp
import com.welnevo.xmartplace.ui.screen.MActivity
import com.welnevo.xmartplace.ui.screen.startBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStub

/** The refuel screen's pump picker (app.refuel.PumpSelectionHandler) when the picked pump can't be authorised. */
@RunWith(RobolectricTestRunner::class)
class RefuelBusyPumpTest {
    private lateinit var backend: BackendStub
    /**
     * Nullable so teardown finishes an activity only when the test got far enough to open one.
     */
    private var activity: MActivity? = null

    @Before
    fun start() {
        backend = startBackend()
    }

    @After
    fun stop() {
        activity?.finish()
        XmartApp.appContext.disconnectSocket(true)
        backend.stop()
    }

    /** Pump 3 of the station is busy: picking it opens the busy-pump information page. */
    @Test
    fun aBusyPumpOpensTheBusyPumpPage() {
        // Also stores the activity in the field, so the @After step can finish it.
        val activity = openRefuelAtTheNearestStation().also { activity = it }
        tapText(activity.requireViewById(R.id.vpPumpSections), "3")

        assertEquals(R.id.InformationFragment, destination(activity))
        val shown = shownTexts(activity.requireViewById(R.id.nav_host_fragment))
        assertTrue(shown.toString(), activity.getString(R.string.busy_pump_error_title) in shown)
    }
}
