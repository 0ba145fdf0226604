/*
 * Exercises the payment-method calls end to end. Each test sends a real request through the
 * Retrofit service that AppModule builds, aimed at a BackendStub, then wraps the answer in Success
 * and hands it to one of the flow emitters. It then reads the single value that emitter produces.
 * The base URL reaches AppModule only through a system property that start() sets and stop()
 * clears, so the service getter must not be read before start() has run. A refused answer comes
 * back as a thrown NullBodyException, not as an emitted value.
 */
package app.payments

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.welnevo.xmartplace.api.models.user.PayMethod
import com.welnevo.xmartplace.api.responsemodels.base.BaseResponse
import com.welnevo.xmartplace.api.responsemodels.cards.ResponseGetPayMethods
import com.welnevo.xmartplace.api.responsemodels.cards.mbway.status.ResponseStatusMbway
import com.welnevo.xmartplace.new_architecture.features.pay_methods.data.PayMethodsApiService
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import modules.AppModule
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import result.NullBodyException
import result.Success
import stubs.backend.BackendStub

/** The payment-method flows (list, MB WAY mandate) through the app's service and its result emitters, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class PaymentFlowsTest {
    private lateinit var backend: BackendStub

    @Before
    fun start() {
        backend = BackendStub.start(0)
        // baseUrl() is read after the stub has started, so the property carries whatever address
        // the stub reports.
        System.setProperty(AppModule.BASE_URL_PROPERTY, backend.baseUrl())
    }

    @After
    fun stop() {
        // The property is cleared before the stub stops, so a later test cannot pick up the
        // address of a stopped stub.
        System.clearProperty(AppModule.BASE_URL_PROPERTY)
        backend.stop()
    }

    /**
     * This is a getter, so every read builds a fresh service from the property's current value.
     */
    private val service: PayMethodsApiService
        get() = AppModule.retrofit(ApplicationProvider.getApplicationContext<Application>()).create(PayMethodsApiService::class.java)

    /**
     * Runs the given emitter call inside a flow builder and collects it with single(), which fails
     * unless exactly one value is emitted. Anything the emitter throws propagates to the caller,
     * and the refused-answer test relies on that.
     */
    private suspend fun emitted(emit: suspend (FlowCollector<Any?>) -> Unit): Any? = flow<Any?> { emit(this) }.single()

    /**
     * Builds the raw JSON bodies for endpoints that take a RequestBody.
     */
    private fun json(text: String) = text.toRequestBody("application/json".toMediaType())

    @Test
    fun listsTheUsersPaymentMethods() = runBlocking {
        val body = service.getPayMethods("u-1001", true) as ResponseGetPayMethods
        val result = emitted { PayMethodsFlowEmitter(Success(body)).emit(it) } as Success<*>
        // Unwraps Success, then the response, then data.payMethod, casting each element to
        // PayMethod to read its alias.
        val methods = (result.data as ResponseGetPayMethods).data.payMethod.map { (it as PayMethod).alias }
        assertEquals(listOf("Visa Ana"), methods)
    }

    @Test
    fun aRefusedAnswerThrowsWithTheBackendCode() = runBlocking {
        // An unknown token makes the backend refuse the delete, yet the answer still arrives as a
        // parsed BaseResponse.
        val refused = service.deletePaymentMethod(json("{\"token\":\"tok-unknown\"}")) as BaseResponse
        try {
            emitted { BaseResponseFlowEmitter(Success(refused)).emit(it) }
            fail("a refused answer must not be emitted")
        } catch (e: NullBodyException) {
            // The exception carries the backend's own code (20019 here), not a generic one.
            assertEquals("20019", e.code)
        }
    }

    @Test
    fun anMbwayMandateStaysPendingUntilApproved() = runBlocking {
        val phone = "{\"phone_number\":\"351#912345678\",\"is_mandate\":true}"
        // Registering the number first creates the mandate that the status calls then query; both
        // calls reuse the same body.
        service.addMbway(json(phone))
        val pending = emitted { MbwayStatusFlowEmitter(Success(service.getMbwayStatus(json(phone)))).emit(it) } as Success<*>
        assertEquals("PEND", (pending.data as ResponseStatusMbway).data.status.code)

        // Switches the stub to approving, so the next status query for the same phone reports the
        // mandate as ACTV.
        backend.approvePayments(true)
        val active = emitted { MbwayStatusFlowEmitter(Success(service.getMbwayStatus(json(phone)))).emit(it) } as Success<*>
        assertTrue((active.data as ResponseStatusMbway).data.mandate.mandateStatus == "ACTV")
    }
}
