package com.welnevo.xmartplace.ui.screen.detallemovimiento

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.ByteArrayOutputStream
import stubs.backend.BackendStub

/** Profile -> consumption -> a refuel of the month: its detail shows the invoice the backend makes for it, and its invoice sheet downloads it. */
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

        // A charge of the month: its detail draws the charge's energy, and no refuel rows ("null", "null €/L", "null L").
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        tapText(activity.requireViewById(R.id.rvMovements), "25.0 kWh")
        val charge = shownTexts(activity.window.decorView)
        assertTrue(charge.toString(), "25.0 kWh" in charge && charge.none { it.contains("null") || it.endsWith("€/L") })
    }

    /** The detail's invoice button opens the sheet; its download fetches the PDF from the backend and saves it where the user picks. */
    @Test
    fun theInvoiceSheetDownloadsTheInvoicePdf() {
        val activity = signIn().get()
        // The user allowed the app to write files earlier (the system's dialog).
        shadowOf(activity.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        tap(activity, "Perfil")
        activity.findViewById<View>(R.id.thirdMenuItem)!!.performClick()
        idle()
        tapText(activity.requireViewById(R.id.rvMovements), "20 L")
        tapText(activity.window.decorView, activity.getString(R.string.detail_invoice_button))
        tap(ShadowDialog.getLatestDialog().window!!.decorView, activity.getString(R.string.btn_invoice_download))
        assertNotNull(backend.lastRequest("transactions/TX-501/invoice/pdf"))

        // The system's file picker opens with the invoice's name; the place picked gets the PDF.
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, picker.intent.action)
        assertEquals("FT-TX-501.pdf", picker.intent.getStringExtra(Intent.EXTRA_TITLE))
        val place = Uri.parse("content://documents/FT-TX-501.pdf")
        val saved = ByteArrayOutputStream()
        shadowOf(activity.contentResolver).registerOutputStream(place, saved)
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(place))
        idle()
        assertTrue(saved.toString(Charsets.ISO_8859_1.name()).startsWith("%PDF"))
    }
}
