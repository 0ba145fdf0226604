package com.welnevo.xmartplace.new_architecture.features.map.presentation

import android.os.SystemClock
import android.view.MotionEvent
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

    /**
     * The map's filter, one row of [recycler] picked and applied (on the filter [reopened] after one
     * applied with nothing picked): the charge point queries the map then sent, and its list.
     */
    private fun filterBy(recycler: Int, reopened: Boolean = false, row: (MActivity) -> String): Pair<List<String>, List<String>> {
        val activity = signIn().get()
        tap(activity, activity.getString(R.string.navigation_bar__map))
        repeat(3) { idle() }
        if (reopened) {
            tapText(activity.requireViewById(R.id.llFilter), activity.getString(R.string.map_filter))
            tap(activity, activity.getString(R.string.Map_Filter_Apply))
            repeat(3) { idle() }
        }

        tapText(activity.requireViewById(R.id.llFilter), activity.getString(R.string.map_filter))
        assertEquals(R.id.chargeFilterFragment, destination(activity))
        tapText(laidOut(activity, recycler), row(activity))
        tap(activity, activity.getString(R.string.Map_Filter_Apply))
        repeat(3) { idle() }

        val asked = backend.requests().filter { it.path.endsWith("chargepoint-microservice/v2/chargepoints") }
        assertEquals(R.id.cargadorCercanoFragment, destination(activity))
        return asked.map { it.query.orEmpty() } to shownTexts(laidOut(activity, R.id.rvEstaciones))
    }

    /** A speed picked on the filter reopened with the filter last applied (nothing picked). */
    @Test
    fun aSpeedPickedOnTheFilterReachesTheBackendAndTheMapListsOnlyItsChargePoints() {
        val (asked, rows) = filterBy(R.id.secondRecycler, reopened = true) { "100-150kW" }
        assertTrue(asked.toString(), asked.any { it.contains("power_category=FAST") })
        assertTrue(rows.toString(), "Carga Lisboa" in rows && "Carga Porto" !in rows)
    }

    /** Plugs exclude speeds on the filter: a plug picked alone (on the filter reopened) reaches the backend, and the map lists only the points that have it. */
    @Test
    fun aPlugPickedOnTheFilterReachesTheBackendAndTheMapListsOnlyItsChargePoints() {
        val (asked, rows) = filterBy(R.id.firstRecycler, reopened = true) { it.getString(R.string.CCS_Combo_2_Plug_Cable_Attached) }
        assertTrue(asked.toString(), asked.any { it.contains("plug_type=IEC_62196_T2_COMBO") })
        assertTrue(rows.toString(), "Carga Lisboa" in rows && "Carga Porto" !in rows)
    }

    /** A plug picked disables the speeds; "Limpar" clears it, and a finger then picks a speed, which reaches the backend. */
    @Test
    fun aSpeedIsPickedByAFingerOnceThePlugPickedBeforeIsCleared() {
        val activity = signIn().get()
        tap(activity, activity.getString(R.string.navigation_bar__map))
        repeat(3) { idle() }
        tapText(activity.requireViewById(R.id.llFilter), activity.getString(R.string.map_filter))
        tapText(laidOut(activity, R.id.firstRecycler), activity.getString(R.string.CCS_Combo_2_Plug_Cable_Attached))
        tap(activity, activity.getString(R.string.Map_Filter_Clean))

        // A finger's down and up on the speed's row (a disabled row takes the touch and does nothing).
        var row: View = ArrayList<View>().apply { laidOut(activity, R.id.secondRecycler).findViewsWithText(this, "100-150kW", View.FIND_VIEWS_WITH_TEXT) }.first()
        while (!row.isClickable) row = row.parent as View
        val time = SystemClock.uptimeMillis()
        row.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        row.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 5f, 5f, 0))
        idle()
        tap(activity, activity.getString(R.string.Map_Filter_Apply))
        repeat(3) { idle() }

        val asked = backend.requests().filter { it.path.endsWith("chargepoint-microservice/v2/chargepoints") }.map { it.query.orEmpty() }
        assertTrue(asked.toString(), asked.any { it.contains("power_category=FAST") } && asked.none { it.contains("plug_type") })
    }

    /** Back from the map the filter opened: the filter shows again and stays (it doesn't open its map once more). */
    @Test
    fun backFromTheFilteredMapShowsTheFilterAgain() {
        val activity = signIn().get()
        tap(activity, activity.getString(R.string.navigation_bar__map))
        repeat(3) { idle() }
        tapText(activity.requireViewById(R.id.llFilter), activity.getString(R.string.map_filter))
        tapText(laidOut(activity, R.id.secondRecycler), "100-150kW")
        tap(activity, activity.getString(R.string.Map_Filter_Apply))
        repeat(3) { idle() }
        assertEquals(R.id.cargadorCercanoFragment, destination(activity))

        activity.onBackPressedDispatcher.onBackPressed()
        repeat(3) { idle() }
        assertEquals(R.id.chargeFilterFragment, destination(activity))
    }
}
