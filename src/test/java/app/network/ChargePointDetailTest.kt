/*
 * Fetches one charge point from a local BackendStub through EvteRoApiService. It checks the
 * station name and id, the charger ids, the first charger's single EVSE and the schedule text.
 * This test passes the stub URL and an OkHttp client straight to AppModule.retrofit, so it sets no
 * system property.
 */
package app.network

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.new_architecture.features.station_fuel.data.EvteRoApiService
import kotlinx.coroutines.runBlocking
import modules.AppModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStub

/** The charge point detail the recharge and detail screens bind, fetched through the app's station service. */
@RunWith(RobolectricTestRunner::class)
class ChargePointDetailTest {
    private lateinit var backend: BackendStub
    private val context: Context get() = ApplicationProvider.getApplicationContext()

    @Before
    fun start() {
        // Port 0 gives the stub a free port.
        backend = BackendStub.start(0)
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun theDetailCarriesItsChargersEvsesAndSchedule() = runBlocking {
        val service = AppModule.retrofit(backend.baseUrl(), AppModule.okHttpClient(context)).create(EvteRoApiService::class.java)
        val detail = service.getChargePointByChargerId("CP-100").data.chargePoint

        assertEquals("Carga Lisboa", detail.stationName)
        assertEquals("CP-100", detail.stationID)
        // chargers is nullable, hence the !!. A null list fails the test with
        // NullPointerException.
        assertEquals(listOf("PT*XMT*E100*1", "PT*XMT*E100*2"), detail.chargers!!.map { it.chargerID })
        assertEquals("EVSE-100-1", detail.chargers!![0].evseList.single().id)
        // getSchedule reads a string resource through the context, and for this charge point it
        // gives the always-open label.
        assertEquals(context.getString(R.string.label_always_open), detail.getSchedule(context))
    }
}
