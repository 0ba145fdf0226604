package app.rfid.flow

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.welnevo.xmartplace.new_architecture.features.rfid.data.RfidApiService
import com.welnevo.xmartplace.new_architecture.features.rfid.data.model.ResponseRfidCards
import kotlinx.coroutines.runBlocking
import modules.AppModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.BackendStub

/** The RFID card calls: their bodies (RequestGenerator + BodyGenerator) as the backend stand-in reads them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RfidCardCallsTest {
    private lateinit var backend: BackendStub
    private val context: Context get() = ApplicationProvider.getApplicationContext()

    @Before
    fun start() {
        backend = BackendStub.start(0)
    }

    @After
    fun stop() = backend.stop()

    private fun service(): RfidApiService =
        AppModule.retrofit(backend.baseUrl(), AppModule.okHttpClient(context)).create(RfidApiService::class.java)

    @Test
    fun activatingACardFromStockAddsItToTheUsersCards() = runBlocking {
        ActivateCardCall("04E5F6A7B8")(service())
        assertEquals("{\"uid\":\"04E5F6A7B8\"}", backend.lastRequest("cards/activate").body)
        val cards = service().getCards()
        assertTrue(cards.cards.any { it.uid == "04E5F6A7B8" && it.status == "activated" })
    }
}
