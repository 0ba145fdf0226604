/*
 * Runs LoyaltyCardService, whose methods return Either instead of throwing, against a local
 * BackendStub with a Retrofit built by AppModule. A card and a z-code come back as Right. An
 * unknown code comes back as Left, holding a ServerError with the HTTP code. The stub URL reaches
 * AppModule through a system property, which After clears.
 */
package app.network

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import arrow.core.Either
import com.welnevo.xmartplace.api.services.LoyaltyCardService
import errors.ErrorCode
import errors.ServerError
import kotlinx.coroutines.runBlocking
import modules.AppModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.BackendStub

/** The Either-returning services, built the app's way (AppModule with EitherCallAdapterFactory), against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoyaltyServicesTest {
    private lateinit var backend: BackendStub
    private val context: Context get() = ApplicationProvider.getApplicationContext()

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

    /**
     * reified lets a caller name only the service type, as in service<LoyaltyCardService>().
     */
    private inline fun <reified S> service(): S = AppModule.retrofit(context).create(S::class.java)

    @Test
    fun theUsersLoyaltyCardAndItsClubGroupCodeComeBackAsRight() = runBlocking {
        val cards = service<LoyaltyCardService>()
        // cards and its item are both nullable, hence the two !!. single also fails if the stub
        // sends more than one card.
        val card = (cards.getCardLoyalty() as Either.Right).value.cards!!.single()!!
        assertEquals(903472, card.bin)
        assertEquals("CG-Z-1001", (cards.getClubGroupZCode("Z-1001") as Either.Right).value.zcode)
    }

    @Test
    fun anErrorReplyComesBackAsLeftInsteadOfThrowing() = runBlocking {
        // There is no try/catch, so if the call threw instead of returning Left, the test would
        // fail.
        val result = service<LoyaltyCardService>().getClubGroupZCode("Z-404")
        assertEquals(ErrorCode("404"), ((result as Either.Left).value as ServerError).code)
    }
}
