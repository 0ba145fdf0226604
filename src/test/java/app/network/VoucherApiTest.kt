/*
 * Runs the voucher and promotional code services against a local BackendStub through a Retrofit
 * built by AppModule. The private call helper maps each call to an ApiResult. Before points
 * AppModule at the stub through a system property, and After clears it. The tests cover listing,
 * filtering and fetching vouchers, and a code that adds a voucher only once. They also cover three
 * failures: an error body, a rejected session header and an unreachable server.
 */
package app.network

import androidx.test.core.app.ApplicationProvider
import android.app.Application
import android.content.Context
import com.welnevo.xmartplace.new_architecture.features.vouchers.data.VoucherApiService
import errors.ErrorCode
import errors.NetworkError
import errors.ServerError
import kotlinx.coroutines.runBlocking
import modules.AppModule
import okhttp3.Interceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.welnevo.xmartplace.new_architecture.features.vouchers.data.model.ResponseVoucherList
import com.welnevo.xmartplace.new_architecture.features.vouchers.data.model.VoucherItemDataModel
import com.welnevo.xmartplace.api.requestmodels.codes.PromotionalCodeRequest
import com.welnevo.xmartplace.new_architecture.features.promotional_codes.data.IxleLiaApiService
import com.welnevo.xmartplace.new_architecture.features.promotional_codes.data.model.IxleLiaDataModel
import com.welnevo.xmartplace.new_architecture.features.promotional_codes.presentation.model.TypeCodes
import result.ApiResult
import result.Failure
import result.Success
import stubs.backend.BackendStub

/** The voucher service, built the app's way (AppModule), against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VoucherApiTest {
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
     * Extra interceptors are passed to AppModule.retrofit, so a test can change outgoing requests,
     * as the revoked header below does.
     */
    private fun service(vararg interceptors: Interceptor): VoucherApiService =
        AppModule.retrofit(context, *interceptors).create(VoucherApiService::class.java)

    /** As the app's service wrappers (app.network.callVoucher, callIxleLia) do: the body in a Success, anything thrown through errorResult. */
    private suspend fun <S, T> S.call(block: suspend S.() -> T): ApiResult =
        try { Success(block()) } catch (e: Throwable) { errorResult(e) }

    @Test
    fun baseUrlComesFromTheResourceUnlessOverridden() {
        // Clearing the property here, before After does, lets baseUrl fall back to the app
        // resource.
        System.clearProperty(AppModule.BASE_URL_PROPERTY)
        assertEquals("http://127.0.0.1:8089/", AppModule.baseUrl(context))
    }

    @Test
    fun listsAndFetchesTheUsersVouchers() = runBlocking {
        val list = service().call { getVouchersByOperator(null, null) }
        val items = ((list as Success<*>).data as ResponseVoucherList).items
        // The stub returns V-10 before V-05, and the test fixes that order.
        assertEquals(listOf("V-10", "V-05"), items.map { it.id })

        val filtered = service().call { getFilteredVouchers("FUEL", "fuel") } as Success<*>
        assertEquals(1, (filtered.data as ResponseVoucherList).items.size)
        // The two arguments go out as the scope and rule query parameters, in that order.
        assertEquals("scope=FUEL&rule=fuel", backend.lastRequest("vouchers/filtered").query)

        val one = service().call { getVoucher("V-05") } as Success<*>
        assertEquals("5 EUR em carga", (one.data as VoucherItemDataModel).title)
    }

    @Test
    fun aPromotionalCodeAddsAVoucherOnce() = runBlocking {
        val codes = AppModule.retrofit(context).create(IxleLiaApiService::class.java)
        val request = PromotionalCodeRequest().apply { code = "bemvindo" }
        val added = codes.call { addPromotionalCode(request) } as Success<*>
        assertEquals(TypeCodes.CUP, (added.data as IxleLiaDataModel).codeType)
        val vouchers = service().call { getVouchersByOperator(null, null) } as Success<*>
        // After the code is added, the listing has three vouchers, one more than the two in the
        // listing test.
        assertEquals(3, (vouchers.data as ResponseVoucherList).items.size)

        // The stub keeps the used code, so a second add becomes a Failure instead of another
        // voucher.
        val again = codes.call { addPromotionalCode(request) } as Failure
        assertEquals(ErrorCode("40025"), (again.appError as ServerError).code)
    }

    @Test
    fun anErrorBodyBecomesAServerErrorWithItsCode() = runBlocking {
        val result = service().call { getVoucher("V-404") } as Failure
        val error = result.appError as ServerError
        assertEquals(ErrorCode("40045"), error.code)
        // The error body's text is kept in error, next to its code.
        assertEquals("Unknown voucher V-404", error.error)
    }

    @Test
    fun anUnknownSessionTokenIsASessionExpiredError() = runBlocking {
        // This interceptor replaces the session header with one the stub rejects, and errorResult
        // maps that rejection to SESSION_EXPIRED.
        val badToken = Interceptor { it.proceed(it.request().newBuilder().header("x-authorization", "revoked").build()) }
        val result = service(badToken).call { getVouchersByOperator(null, null) } as Failure
        assertEquals(ErrorCode.SESSION_EXPIRED, (result.appError as ServerError).code)
    }

    @Test
    fun anUnreachableBackendIsANetworkError() = runBlocking {
        // A second stub provides a free address. Stopping it after the service is built leaves
        // nothing listening there, so the call fails when it tries to connect.
        val gone = BackendStub.start(0)
        System.setProperty(AppModule.BASE_URL_PROPERTY, gone.baseUrl())
        val service = service()
        gone.stop()
        val result = service.call { getVouchersByOperator(null, null) } as Failure
        // A connection failure becomes a NetworkError, not a ServerError.
        assertTrue(result.appError is NetworkError)
    }
}
