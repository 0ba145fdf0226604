/*
 * Drives the billing-data screen from a guest's refuel screen. The test opens the invoice row,
 * sets the country picker and the five text fields, and taps continue. It then reads the latest
 * request to the profile path and accepts the dialog that follows. Teardown disconnects the app's
 * socket before stopping the backend.
 */
package com.welnevo.xmartplace.ui.screen.datosfacturacion

import android.view.View
import android.widget.EditText
import com.hbb20.CountryCodePicker
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.XmartApp
import com.welnevo.xmartplace.ui.screen.fichaestacion.destination
import com.welnevo.xmartplace.ui.screen.fichaestacion.openRefuelAtTheNearestStation
import com.welnevo.xmartplace.ui.screen.idle
import com.welnevo.xmartplace.ui.screen.startBackend
import com.welnevo.xmartplace.ui.screen.tap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendStub

/** A guest user's refuel screen shows the invoice row; the billing data typed there are saved at the backend and the refuel screen comes back. */
@RunWith(RobolectricTestRunner::class)
class BillingDataFlowTest {
    private lateinit var backend: BackendStub

    @Before
    fun start() {
        backend = startBackend()
    }

    @After
    fun stop() {
        // XmartApp.appContext is reached statically, so its socket is disconnected here before
        // this test's backend goes away.
        XmartApp.appContext.disconnectSocket(true)
        backend.stop()
    }

    @Test
    fun billingDataTypedFromTheRefuelAreSaved() {
        val activity = openRefuelAtTheNearestStation("gil@example.test")
        activity.requireViewById<View>(R.id.llFacturacion).performClick()
        idle()
        assertEquals(R.id.datosFacturaFragment, destination(activity))

        // The country is set by its name code on the picker itself, not by tapping through the
        // picker's list.
        activity.requireViewById<CountryCodePicker>(R.id.ccp).setCountryForNameCode("PT")
        mapOf(R.id.edtName to "Gil Sousa", R.id.edtNifCif to "123456789", R.id.edtDireccion to "Rua Augusta 1",
            R.id.edtCodigo to "1100-048", R.id.edtCiudad to "Lisboa").forEach { (id, text) -> activity.requireViewById<EditText>(id).setText(text) }
        // Pending main-thread work runs after the fields are filled and before continue is tapped.
        idle()
        tap(activity, activity.getString(R.string.btn_continue))
        val saved = backend.lastRequest("perfilpago")
        assertEquals("POST", saved.method)
        // Only the NIF and the city are checked, as plain text within the raw body.
        assertTrue(saved.body, saved.body.contains("123456789") && saved.body.contains("Lisboa"))
        // The accept button is searched for in the newest dialog's window; accepting returns to
        // the refuel destination.
        tap(ShadowDialog.getLatestDialog().window!!.decorView, activity.getString(R.string.label_accept))
        assertEquals(R.id.refuel, destination(activity))
    }
}
