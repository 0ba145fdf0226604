package com.welnevo.xmartplace.ui.screen.consumo

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.screen.fichaestacion.shownTexts
import com.welnevo.xmartplace.ui.screen.fichaestacion.tapText
import com.welnevo.xmartplace.ui.screen.MActivity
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

/** The profile's consumption item: the user's card, this month's spending by kind and the month's refuel and charge, from the backend. */
@RunWith(RobolectricTestRunner::class)
class ConsumoFlowTest {
    private lateinit var backend: BackendStub

    @Before
    fun start() {
        backend = startBackend()
    }

    @After
    fun stop() = backend.stop()

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** Signed in (as [email], or the default user), the profile's consumption entry. */
    private fun openConsumption(email: String? = null): MActivity {
        val activity = signIn(email).get()
        tap(activity, "Perfil")
        activity.findViewById<View>(R.id.thirdMenuItem)!!.performClick()
        idle()
        return activity
    }

    @Test
    fun theProfilesConsumptionListsTheCardsRefuelOfTheMonth() {
        val activity = openConsumption()
        assertEquals(R.id.consumoFragment, activity.navController.currentDestination?.id)

        // The card's page, and its month's refuel (20 L at 1.70 = 34.00) in the analysis and the movements.
        val shown = texts(activity.findViewById<View>(R.id.consumoRoot)!!)
        assertTrue(shown.toString(), shown.contains("Visa Ana"))
        assertTrue(shown.toString(), shown.any { it.startsWith("34") && it.contains("20L") })
        val rows = activity.findViewById<RecyclerView>(R.id.rvMovements)!!
        val rowTexts = texts(rows)
        assertTrue(rowTexts.toString(), rowTexts.contains(activity.getString(R.string.profile_liquid)) && rowTexts.contains("20 L"))
        // The card's finished charge of the month (25 kWh at 0.45 = 11.25) has its row too.
        assertTrue(rowTexts.toString(), rowTexts.containsAll(listOf(activity.getString(R.string.profile_welnevo_card), "25.0 kWh")))
        assertTrue(rowTexts.toString(), rowTexts.any { it.startsWith("11") && it.endsWith(" €") })
        assertEquals("tok-card-1", com.google.gson.JsonParser.parseString(backend.lastRequest("pfm").body).asJsonObject
            .getAsJsonObject("request").getAsJsonObject("pfm").get("token").asString)
        // The movements are asked for the whole month: from its first midnight to its last millisecond.
        val filter = com.google.gson.JsonParser.parseString(backend.lastRequest("pay_method/transactions").body).asJsonObject
            .getAsJsonObject("request").getAsJsonObject("filter")
        val month = java.util.Calendar.getInstance().apply { set(java.util.Calendar.DAY_OF_MONTH, 1); set(java.util.Calendar.HOUR_OF_DAY, 0); set(java.util.Calendar.MINUTE, 0); set(java.util.Calendar.SECOND, 0); set(java.util.Calendar.MILLISECOND, 0) }
        assertEquals(month.timeInMillis, filter.get("start_date").asLong)
        month.add(java.util.Calendar.MONTH, 1)
        assertEquals(month.timeInMillis - 1, filter.get("end_date").asLong)
    }

    @Test
    fun pagingToTheOtherCardLoadsThatCardsMonth() {
        val activity = openConsumption("rui@example.test")
        assertEquals("tok-card-3", pfmToken())
        swipeToTheNextPage(activity.findViewById<View>(R.id.vpCards)!!)
        assertEquals("tok-card-5", pfmToken())
    }

    /** The chart's link shows the year tabs; last year's tab asks the backend for that year, whose month has none of this month's refuel. */
    @Test
    fun lastYearsTabLoadsThatYear() {
        val activity = openConsumption()
        val root = activity.findViewById<View>(R.id.consumoRoot)!!
        tapText(root, activity.getString(R.string.consumo_chart))
        val lastYear = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) - 1
        tapText(root, lastYear.toString())

        assertEquals(lastYear, com.google.gson.JsonParser.parseString(backend.lastRequest("pfm").body).asJsonObject
            .getAsJsonObject("request").getAsJsonObject("pfm").get("year").asInt)
        val shown = shownTexts(root)
        assertTrue(shown.toString(), shown.none { it.contains("20L") } && "20 L" !in shown)
    }

    /** A finger's drag across [pager] from its right edge to its left, as a user swipes to the next card. */
    private fun swipeToTheNextPage(pager: View) {
        val y = pager.height / 2f
        val down = SystemClock.uptimeMillis()
        fun touch(action: Int, x: Float, at: Long) = pager.dispatchTouchEvent(MotionEvent.obtain(down, down + at, action, x, y, 0))
        touch(MotionEvent.ACTION_DOWN, pager.width * 0.9f, 0)
        for (step in 1..10) touch(MotionEvent.ACTION_MOVE, pager.width * (0.9f - 0.08f * step), 15L * step)
        touch(MotionEvent.ACTION_UP, pager.width * 0.1f, 165)
        idle()
    }

    private fun pfmToken(): String {
        return com.google.gson.JsonParser.parseString(backend.lastRequest("pfm").body).asJsonObject
            .getAsJsonObject("request").getAsJsonObject("pfm").get("token").asString
    }
}
