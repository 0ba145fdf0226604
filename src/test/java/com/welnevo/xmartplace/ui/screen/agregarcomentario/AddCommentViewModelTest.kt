package com.welnevo.xmartplace.ui.screen.agregarcomentario

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.error.ScaleMode
import app.rating.RateRepository
import app.zentador.FuelType
import com.google.gson.JsonParser
import com.welnevo.xmartplace.api.models.user.UserM
import com.welnevo.xmartplace.api.services.ChargePointServiceII
import com.welnevo.xmartplace.api.services.DieselServiceII
import com.welnevo.xmartplace.domain_data.AgregarComentarioData
import modules.AppModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stubs.backend.BackendStub
import writer.AppPreferences

/** Rating a station or a charge point from the comment screen's model, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class AddCommentViewModelTest {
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

    private fun viewModel(userId: String? = "u-1001"): AddCommentViewModel {
        val app = ApplicationProvider.getApplicationContext<Application>()
        AppPreferences.init(app)
        AppPreferences.saveUser(UserM().apply { setId(userId); setName("Ana"); setSurname("Silva") })
        val retrofit = AppModule.retrofit(app)
        return AddCommentViewModel(RateRepository(retrofit.create(DieselServiceII::class.java), retrofit.create(ChargePointServiceII::class.java)))
    }

    private fun awaitRequest(path: String): BackendStub.Call {
        repeat(100) {
            // The request starts on the main thread.
            ShadowLooper.idleMainLooper()
            backend.requests().lastOrNull { it.path.contains(path) }?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("no request to $path")
    }

    /** A diesel rating goes to the station service with the user's name, the stars and the station id. */
    @Test
    fun aStationRatingReachesTheStationServiceWithTheUserAndStars() {
        viewModel().submitRating("st-1", 4, "Muy bien", FuelType.DIESEL)

        val rating = JsonParser.parseString(awaitRequest("station/rate").body).asJsonObject.getAsJsonObject("request").getAsJsonObject("rating")
        assertEquals("st-1", rating.get("station_id").asString)
        assertEquals(4, rating.get("rate_number").asInt)
        assertEquals("Ana Silva", rating.get("user_name").asString)
    }

    /** An electric rating names the charge point, not a station, and goes to the charge point service. */
    @Test
    fun aChargePointRatingGoesToTheChargePointService() {
        viewModel().submitRating("cp-9", 5, null, FuelType.ELECTRIC)

        val rating = JsonParser.parseString(awaitRequest("chargepoint/rate").body).asJsonObject.getAsJsonObject("request").getAsJsonObject("rating")
        assertEquals("cp-9", rating.get("charge_point_id").asString)
        assertNotNull(rating.get("user_id"))
    }

    /** A comment sent from the comment screen under another name goes out under that name. */
    @Test
    fun anAnonymousCommentGoesOutUnderTheEnteredName() {
        viewModel().guardaComentario(AgregarComentarioData("cp-9", 4f, true, "Bien", "Luis", 1))

        val rating = JsonParser.parseString(awaitRequest("chargepoint/rate").body).asJsonObject.getAsJsonObject("request").getAsJsonObject("rating")
        assertEquals("Luis", rating.get("user_name").asString)
    }

    /** Without a signed-in user nothing is sent and the screen is told the user is missing. */
    @Test
    fun withoutAUserNoRatingIsSent() {
        val viewModel = viewModel(userId = null)
        viewModel.submitRating("st-1", 3, null, FuelType.DIESEL)
        ShadowLooper.idleMainLooper()

        assertSame(ScaleMode.MISSING_USER, viewModel.status.value)
        assertTrue(backend.requests().none { it.path.contains("/rate") })
    }
}
