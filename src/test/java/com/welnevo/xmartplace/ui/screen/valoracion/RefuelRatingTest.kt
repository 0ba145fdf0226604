package com.welnevo.xmartplace.ui.screen.valoracion

import android.os.SystemClock
import android.view.MotionEvent
import android.widget.RatingBar
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.XmartApp
import com.welnevo.xmartplace.ui.screen.fichaestacion.destination
import com.welnevo.xmartplace.ui.screen.fichaestacion.openRefuelAtTheNearestStation
import com.welnevo.xmartplace.ui.screen.fichaestacion.payAtThePump
import com.welnevo.xmartplace.ui.screen.fichaestacion.shownTexts
import com.welnevo.xmartplace.ui.screen.idle
import com.welnevo.xmartplace.ui.screen.idleUntil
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

/** A paid refuel followed to its end: the pump screen waits, shows the pump open, and the finished refuel opens the rating screen, whose rating is sent. */
@RunWith(RobolectricTestRunner::class)
class RefuelRatingTest {
    private lateinit var backend: BackendStub

    @Before
    fun start() {
        backend = startBackend()
        backend.startSocket(8090)
    }

    @After
    fun stop() {
        XmartApp.appContext.disconnectSocket(true)
        backend.stop()
    }

    /** The station's sessions as the backend lists them: each read moves the refuel on (the pump opens, then the refuel ends). */
    private fun stationMovesOn() = java.net.URL(backend.baseUrl() + "settings-microservice/v2/settings/sessions/active").readText()

    @Test
    fun aPaidRefuelWaitsForThePumpAndEndsInTheRating() {
        backend.approvePayments(true)
        val activity = openRefuelAtTheNearestStation()
        payAtThePump(activity)

        // The start's answer reaches the screen: the pump screen opens and waits for the pump.
        idleUntil { destination(activity) == R.id.repostajeVehiculoFragment }
        assertEquals(R.id.repostajeVehiculoFragment, destination(activity))
        stationMovesOn()
        idleUntil { "Surtidor nº 1" in shownTexts(activity.requireViewById(R.id.nav_host_fragment)) }
        assertTrue(shownTexts(activity.requireViewById(R.id.nav_host_fragment)).contains("Surtidor nº 1"))

        stationMovesOn()
        idleUntil { destination(activity) == R.id.valoracionFragment }
        assertEquals(R.id.valoracionFragment, destination(activity))
        // The rating screen shows the refuel's invoice: its pump and fuel.
        idleUntil { "Gasoleo" in shownTexts(activity.requireViewById(R.id.nav_host_fragment)) }
        val shown = shownTexts(activity.requireViewById(R.id.nav_host_fragment))
        assertTrue(shown.toString(), shown.containsAll(listOf("1", "Gasoleo")) && "null" !in shown)
        // The litres filled beside their label.
        assertTrue(shown.toString(), shown.any { it.startsWith(activity.getString(R.string.liters_filled)) && Regex("\\d[.,]?\\d* L").containsMatchIn(it) })
        // The pump filled the 20 EUR asked (not a fixed 20 L at 1.70: 34.00, 24.00 less the 10 EUR voucher).
        assertTrue(shown.toString(), shown.any { it.contains("10.00") || it.contains("10,00") } && shown.none { Regex("(24|34)[.,]00").containsMatchIn(it) })

        // Four stars of five, touched on the bar, then the screen's finish button.
        val stars = activity.requireViewById<RatingBar>(R.id.ratingBar)
        val x = stars.width * 0.7f
        val time = SystemClock.uptimeMillis()
        stars.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, stars.height / 2f, 0))
        stars.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, stars.height / 2f, 0))
        idle()
        tap(activity, activity.getString(R.string.form_finish))

        val sent = backend.lastRequest("station/rate")
        assertTrue(sent.body, sent.body.contains("\"ST-001\"") && sent.body.contains("4"))
    }
}
