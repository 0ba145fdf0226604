package app.rfid.flow

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.zentador.RfidCardStatus
import com.welnevo.xmartplace.new_architecture.features.rfid.data.RfidApiService
import com.welnevo.xmartplace.new_architecture.features.rfid.data.model.RequestRfidCard
import kotlinx.coroutines.runBlocking
import modules.AppModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStub

/** RFID card request: the request call posts the shipment, the card list then holds the requested card. */
@RunWith(RobolectricTestRunner::class)
class RfidCardRequestTest {
    private lateinit var backend: BackendStub

    @Before
    fun start() {
        backend = BackendStub.start(0)
        System.setProperty(AppModule.BASE_URL_PROPERTY, backend.baseUrl())
    }

    @After
    fun stop() {
        System.clearProperty(AppModule.BASE_URL_PROPERTY)
        backend.stop()
    }

    @Test
    fun requestedCardJoinsTheUsersCards() = runBlocking {
        val service = AppModule.retrofit(ApplicationProvider.getApplicationContext<Application>())
            .create(RfidApiService::class.java)

        RequestCardCall(
            RequestRfidCard("Ana Lopes", "ana@example.test", "PT", "+351", "912345678", "Rua A 1", "1000-001", "Lisboa")
        ).invoke(service)
        val cards = FetchCardsCall().invoke(service)

        assertEquals(listOf(RfidCardStatus.ACTIVATED, RfidCardStatus.REQUESTED), cards.map { it.status })
        assertEquals("Ana Lopes", cards[1].shipmentData?.userFullName)
        assertEquals("1000-001", cards[1].shipmentData?.postalCode)
    }
}
