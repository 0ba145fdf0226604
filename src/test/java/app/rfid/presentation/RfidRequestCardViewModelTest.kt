package app.rfid.presentation

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.resultmap.RepositoryHolder
import app.rfid.flow.FetchCardsCall
import app.scan.PaymentMethodResultHolder
import com.welnevo.xmartplace.new_architecture.features.rfid.data.RfidApiService
import com.welnevo.xmartplace.new_architecture.features.rfid.data.model.RequestRfidCard
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.viewmodel.RfidRequestCardViewModel
import kotlinx.coroutines.runBlocking
import modules.AppModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStub
import text.field.GetMilestonesUseCase

/** The card request screen's view model: a sent request reaches the RFID service and answers through loginFlow. */
@RunWith(RobolectricTestRunner::class)
class RfidRequestCardViewModelTest {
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
    fun sentRequestAnswersThroughLoginFlow() = runBlocking {
        val service = AppModule.retrofit(ApplicationProvider.getApplicationContext<Application>())
            .create(RfidApiService::class.java)
        val viewModel = RfidRequestCardViewModel(RepositoryHolder(GetMilestonesUseCase(PaymentMethodResultHolder(service))))

        viewModel.requestRfidCard(
            RequestRfidCard("Ana Lopes", "ana@example.test", "PT", "+351", "912345678", "Rua A 1", "1000-001", "Lisboa")
        ).collect { viewModel.onRequestCardResult(it) }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(Unit, viewModel.loginFlow.value)
        assertNull(viewModel.isSendButtonEnabled.value)
        assertEquals("1000-001", FetchCardsCall().invoke(service).last().shipmentData?.postalCode)
    }
}
