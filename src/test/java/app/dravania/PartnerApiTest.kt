/*
 * Runs the partner promotions service against a local BackendStub through callPartner, which turns
 * each call into a Success or a Failure. Before points AppModule at the stub through a system
 * property. After clears that property before stopping the stub, so no later test inherits the
 * URL. One test checks a tag-filtered page and the query string the stub recorded. The other
 * checks that an unknown promotion id becomes a ServerError with code 404.
 */
package app.dravania

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.network.callPartner
import com.welnevo.xmartplace.new_architecture.features.dravania.data.PartnerApiService
import com.welnevo.xmartplace.new_architecture.features.dravania.data.model.ResponseVipDistrict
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
import result.Failure
import result.Success
import stubs.backend.BackendStub

/** The VIP district (partner) service, built the app's way (AppModule), through its wrapper callPartner. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PartnerApiTest {
    private lateinit var backend: BackendStub
    private val context: Context get() = ApplicationProvider.getApplicationContext()

    @Before
    fun start() {
        // Port 0 lets the stub take any free port, and baseUrl reports the port it got.
        backend = BackendStub.start(0)
        System.setProperty(AppModule.BASE_URL_PROPERTY, backend.baseUrl())
    }

    @After
    fun stop() {
        System.clearProperty(AppModule.BASE_URL_PROPERTY)
        backend.stop()
    }

    /**
     * A new Retrofit is built on each call, after start has set the property, so it reads the
     * stub's URL.
     */
    private fun service(): PartnerApiService = AppModule.retrofit(context).create(PartnerApiService::class.java)

    @Test
    fun aTagFiltersThePromotionsPageAndItsPagination() = runBlocking {
        val page = service().callPartner { getVipDistrictList(1, "Restauracao") } as Success<*>
        val body = page.data as ResponseVipDistrict
        assertEquals(listOf("Jantar 2x1"), body.promotions.map { it.title })
        assertEquals(1, body.pagination.totalElements)
        assertEquals(1, body.pagination.totalPages)
        // The arguments 1 and the tag go out as page_number and tag_ids, in that order.
        assertEquals("page_number=1&tag_ids=Restauracao", backend.lastRequest("partner-microservice/promotions").query)
    }

    @Test
    fun anUnknownPromotionIsAServerError() = runBlocking {
        val result = service().callPartner { getVipDistrictCashBackUrl("99") } as Failure
        assertEquals(ErrorCode("404"), (result.appError as ServerError).code)
    }
}
