package com.welnevo.xmartplace.ui.screen.datosfacturacion

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.provider.FirebaseInitProvider
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.api.models.stations.StationDieselPointM
import com.welnevo.xmartplace.api.models.user.UserM
import com.welnevo.xmartplace.ui.screen.MActivity
import com.welnevo.xmartplace.ui.screen.fichaestacion.RefuelStationFragment
import com.welnevo.xmartplace.ui.screen.idle
import com.welnevo.xmartplace.ui.screen.tap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.BackendStub
import writer.AppPreferences

/** The refuel screen's invoice row opens the billing data screen; the data saved there comes back to the refuel. */
@RunWith(RobolectricTestRunner::class)
class BillingDataFlowTest {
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

    @Test
    fun billingDataSavedFromTheRefuelComesBackToIt() {
        val activity = Robolectric.buildActivity(MActivity::class.java).setup().get()
        idle()
        AppPreferences.instance.user = UserM().apply { setId("u-1001") }
        activity.navController.navigate(R.id.home_destination)
        idle()
        activity.openDieselStation(StationDieselPointM().apply { stationID = "ST-001"; paymentAvailable = true })
        idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        activity.requireViewById<View>(R.id.llFacturacion).performClick()
        idle()
        assertEquals(R.id.datosFacturaFragment, host.navController.currentDestination?.id)

        val billing = host.childFragmentManager.fragments.first { it is DatosFacturaFragment } as DatosFacturaFragment
        with(billing.binding as app.ui.binding.BillingDataBinding) {
            ccp.setCountryForNameCode("PT")
            edtName.setText("Ana Silva")
            edtNifCif.setText("123456789")
            edtDireccion.setText("Rua Augusta 1")
            edtCodigo.setText("1100-048")
            edtCiudad.setText("Lisboa")
        }
        idle()
        tap(activity, activity.getString(R.string.btn_continue))

        val saved = backend.lastRequest("perfilpago")
        assertEquals("POST", saved.method)
        assertTrue(saved.body, saved.body.contains("123456789") && saved.body.contains("Lisboa"))
        val dialog = billing.parentFragmentManager.findFragmentByTag("detenercarga") as DialogFragment
        tap(dialog.dialog!!.window!!.decorView, activity.getString(R.string.label_accept))

        assertEquals(R.id.refuel, host.navController.currentDestination?.id)
        val refuel = host.childFragmentManager.fragments.first { it is RefuelStationFragment } as RefuelStationFragment
        assertEquals("Ana Silva", refuel.billingProfile?.name)
        assertTrue(refuel.billingProfile!!.id != 0)
    }
}
