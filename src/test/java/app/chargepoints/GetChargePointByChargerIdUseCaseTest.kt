/*
 * Runs the charge point detail use case over a real Retrofit service aimed at a backend stub
 * started for each test. It checks the mapped station name and the exact path the request reached.
 */
package app.chargepoints

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.trampoline.ApiResult
import com.welnevo.xmartplace.api.services.ChargePointServiceII
import modules.AppModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.BackendStub

/** The charge point detail load (the detail screens' view models) against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GetChargePointByChargerIdUseCaseTest {
    private lateinit var backend: BackendStub
    private val context: Context get() = ApplicationProvider.getApplicationContext()

    @Before
    fun start() {
        // The port is given as 0; the service below takes its address from backend.baseUrl() after
        // the stub has started.
        backend = BackendStub.start(0)
    }

    @After
    fun stop() = backend.stop()

    /**
     * Built fresh for each call on the running stub's address, so no test reuses a service aimed
     * at an earlier stub.
     */
    private fun useCase() = GetChargePointByChargerIdUseCase(
        AppModule.retrofit(backend.baseUrl(), AppModule.okHttpClient(context)).create(ChargePointServiceII::class.java), 0
    )

    @Test
    fun theDetailOfAChargePointIsReadAsTheUserSeesIt() {
        // If the call returns anything other than ApiResult.Success, the cast throws and fails the
        // test.
        val detail = (useCase().call("CP-100", "u-1001") as ApiResult.Success).data
        assertNotNull(detail)
        assertEquals("Carga Lisboa", detail!!.stationName)
        // The charger id comes first in the path, then the user id.
        assertNotNull(backend.lastRequest("chargepoint-microservice/chargepoint/CP-100/user/u-1001"))
    }
}
