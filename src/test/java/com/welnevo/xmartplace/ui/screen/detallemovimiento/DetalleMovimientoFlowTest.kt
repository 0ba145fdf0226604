package com.welnevo.xmartplace.ui.screen.detallemovimiento

import android.view.View
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.screen.fichaestacion.shownTexts
import com.welnevo.xmartplace.ui.screen.fichaestacion.tapText
import com.welnevo.xmartplace.ui.screen.idle
import com.welnevo.xmartplace.ui.screen.signIn
import com.welnevo.xmartplace.ui.screen.startBackend
import com.welnevo.xmartplace.ui.screen.tap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStub

/** Profile -> consumption -> a refuel of the month: its detail shows the invoice the backend makes for it. */
@RunWith(RobolectricTestRunner::class)
class DetalleMovimientoFlowTest {
    private lateinit var backend: BackendStub

    @Before
    fun start() {
        backend = startBackend()
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun aRefuelOfTheMonthOpensItsInvoiceDetail() {
        val activity = signIn().get()
        tap(activity, "Perfil")
        activity.findViewById<View>(R.id.thirdMenuItem)!!.performClick()
        idle()
        tapText(activity.requireViewById(R.id.rvMovements), "20 L")
        idle()
        assertEquals(R.id.detalleMovimientoFragment, activity.navController.currentDestination?.id)
        assertNotNull(backend.lastRequest("transactions/TX-501/invoice"))

        // The invoice's refuel: the 20 litres and the price per litre (34.00 / 20 = 1.70).
        val shown = shownTexts(activity.window.decorView)
        assertTrue(shown.toString(), shown.contains(activity.getString(R.string.card_transaction_detail)))
        assertTrue(shown.toString(), shown.contains("20 L"))
        assertTrue(shown.toString(), shown.any { it.startsWith("1.70") || it.startsWith("1,70") })
    }
}
