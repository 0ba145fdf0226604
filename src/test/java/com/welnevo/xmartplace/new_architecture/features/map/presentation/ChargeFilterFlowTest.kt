package com.welnevo.xmartplace.new_architecture.features.map.presentation

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.screen.MActivity
import com.welnevo.xmartplace.ui.screen.fichaestacion.destination
import com.welnevo.xmartplace.ui.screen.fichaestacion.shownTexts
import com.welnevo.xmartplace.ui.screen.fichaestacion.tapText
import com.welnevo.xmartplace.ui.screen.idle
import com.welnevo.xmartplace.ui.screen.signIn
import com.welnevo.xmartplace.ui.screen.startBackend
import com.welnevo.xmartplace.ui.screen.tap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStub

/** The map's charge point filter, from the app's start: a speed or a plug picked on the filter screen reaches the backend and the map. */
@RunWith(RobolectricTestRunner::class)
class ChargeFilterFlowTest {
    private lateinit var backend: BackendStub

    @Before
    fun start() {
        backend = startBackend()
    }

    @After
    fun stop() = backend.stop()

    private fun laidOut(activity: MActivity, id: Int): View = activity.requireViewById<RecyclerView>(id).apply {
        measure(0, 0)
        layout(0, 0, 1000, 4000)
    }

    @Test
    fun aSpeedPickedOnTheFilterReachesTheBackendAndTheMapListsOnlyItsChargePoints() {
        val activity = signIn().get()
        tap(activity, activity.getString(R.string.navigation_bar__map))
        repeat(3) { idle() }

        tapText(activity.requireViewById(R.id.llFilter), activity.getString(R.string.map_filter))
        assertEquals(R.id.chargeFilterFragment, destination(activity))
        tapText(laidOut(activity, R.id.secondRecycler), "100-150kW")
        tap(activity, activity.getString(R.string.Map_Filter_Apply))
        repeat(3) { idle() }

        val asked = backend.requests().filter { it.path.endsWith("chargepoint-microservice/v2/chargepoints") }
        assertTrue(asked.map { it.query }.toString(), asked.any { it.query.orEmpty().contains("power_category=FAST") })
        assertEquals(R.id.cargadorCercanoFragment, destination(activity))
        val rows = shownTexts(laidOut(activity, R.id.rvEstaciones))
        assertTrue(rows.toString(), "Carga Lisboa" in rows && "Carga Porto" !in rows)
    }

    /** Plugs exclude speeds on the filter: a plug picked alone reaches the backend, and the map lists only the points that have it. */
    @Test
    fun aPlugPickedOnTheFilterReachesTheBackendAndTheMapListsOnlyItsChargePoints() {
        val activity = signIn().get()
        tap(activity, activity.getString(R.string.navigation_bar__map))
        repeat(3) { idle() }

        tapText(activity.requireViewById(R.id.llFilter), activity.getString(R.string.map_filter))
        tapText(laidOut(activity, R.id.firstRecycler), activity.getString(R.string.CCS_Combo_2_Plug_Cable_Attached))
        tap(activity, activity.getString(R.string.Map_Filter_Apply))
        repeat(3) { idle() }

        val asked = backend.requests().filter { it.path.endsWith("chargepoint-microservice/v2/chargepoints") }
        assertTrue(asked.map { it.query }.toString(), asked.any { it.query.orEmpty().contains("plug_type=IEC_62196_T2_COMBO") })
        val rows = shownTexts(laidOut(activity, R.id.rvEstaciones))
        assertTrue(rows.toString(), "Carga Lisboa" in rows && "Carga Porto" !in rows)
    }
}
