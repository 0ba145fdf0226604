package writer

import android.os.Looper
import com.onlinepayments.sdk.client.android.communicate.C2sCommunicatorConfiguration
import com.onlinepayments.sdk.client.android.model.PaymentRequest
import com.onlinepayments.sdk.client.android.model.PreparedPaymentRequest
import com.onlinepayments.sdk.client.android.session.Session
import com.welnevo.xmartplace.api.models.ingenico.MetaInfoM
import com.welnevo.xmartplace.api.models.ingenico.SessionIngM
import com.welnevo.xmartplace.api.models.promoter.PromoterM
import com.welnevo.xmartplace.api.models.tokenizar.TokenizeInfoM
import com.welnevo.xmartplace.api.models.transaction.TranStartM
import com.welnevo.xmartplace.api.models.user.UserIdM
import com.welnevo.xmartplace.api.requestmodels.base.BaseRequest
import com.welnevo.xmartplace.api.requestmodels.protecter.LinkUsedRequest
import com.welnevo.xmartplace.api.requestmodels.sessioning.SessionIngRequest
import com.welnevo.xmartplace.api.requestmodels.tokenizar.TokenizarInfoRequest
import com.welnevo.xmartplace.api.requestmodels.tokenizar.TokenizarRequest
import com.welnevo.xmartplace.api.responsemodels.cards.ResponseTokenizeCard
import com.welnevo.xmartplace.api.utils.BodyGenerator
import com.welnevo.xmartplace.api.utils.RequestGenerator
import java.net.HttpURLConnection
import java.net.URL
import modules.AppModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import arrow.core.Either
import app.card.options.CardOptionsPresenter
import app.profile.ProfileView
import com.welnevo.xmartplace.api.models.user.PayMethod
import com.welnevo.xmartplace.api.responsemodels.cards.ResponseGetPayMethods
import com.welnevo.xmartplace.api.services.MGMService
import com.welnevo.xmartplace.new_architecture.features.pay_methods.data.PayMethodsApiService
import kotlinx.coroutines.runBlocking
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStub

/**
 * The legacy screens' calls through the app's one client (ApiClient: AppModule's Retrofit with the
 * app's headers), against the backend stand-in on the app's own base URL: the card form's
 * tokenisation (AddIngenicoCardFragment, ProviderFactory, AddCardComposeLambda), the card options
 * (CardOptionsPresenter.updatePayMethod) and the sign-up's
 * referral link (RegistroOtpEmailFragment).
 */
@RunWith(RobolectricTestRunner::class)
class ApiClientCallsTest {
    private lateinit var backend: BackendStub

    @Before
    fun start() {
        // api_base_url on this machine; ApiClient builds its client once per process.
        backend = BackendStub.start(8089)
        System.setProperty(AppModule.BASE_URL_PROPERTY, backend.baseUrl())
    }

    @After
    fun stop() {
        System.clearProperty(AppModule.BASE_URL_PROPERTY)
        Session.setTestApproval(false)
        backend.stop()
    }

    private fun retrofit() = AppModule.retrofit(RuntimeEnvironment.getApplication())

    private fun body(request: java.io.Serializable) = BodyGenerator.toRequestBody(RequestGenerator(BaseRequest(request)))

    /** As the card form does: a client session, the SDK's prepared fields, then the tokenise call. */
    private fun tokenize(number: String): ResponseTokenizeCard {
        val sessionRequest = SessionIngRequest().apply { session = SessionIngM().apply { metaInfo = MetaInfoM() } }
        val session = ApiClient.instance.api.getSessionIn(body(sessionRequest)).execute().body()!!.data!!.session
        val sdk = C2sCommunicatorConfiguration.initWithClientSessionId(
            session.sessionID, session.customerID, session.clientApiURL, session.assertURL, false, "test")
        val request = PaymentRequest().apply {
            tokenize = true
            setValue("cardNumber", number)
            setValue("cardholderName", "Ana")
            setValue("expiryDate", "1230")
            setValue("cvv", "123")
        }
        var prepared: PreparedPaymentRequest? = null
        Session.setTestApproval(true)
        sdk.preparePaymentRequest(request, RuntimeEnvironment.getApplication()) { prepared = it }
        shadowOf(Looper.getMainLooper()).idle()
        val info = TokenizeInfoM().apply {
            setEncryptedFields(prepared!!.encryptedFields)
            setEncodedClientMetaInfo(prepared!!.encodedClientMetaInfo)
            applyDefaults()
            setAlias("Cartao Ana")
            setFormValue("u-1001")
        }
        val tokenizeRequest = TokenizarRequest().apply { tokenize = TokenizarInfoRequest().also { it.info = info } }
        return ApiClient.instance.service.tokenizarCard(body(tokenizeRequest)).execute().body()!!
    }

    /** The 3-D Secure page the app's web view opens, then the validate call with what it returned. */
    private fun authorizeAndValidate(tokenized: ResponseTokenizeCard): ResponseTokenizeCard {
        val transaction = tokenized.data.transaction
        val page = URL(transaction.redirectUrl).openConnection() as HttpURLConnection
        page.instanceFollowRedirects = false
        assertEquals(302, page.responseCode)
        val tranStart = TranStartM().apply {
            setId(transaction.id)
            setStatus(transaction.status)
            setReference("ref")
            setReturnMac("mac")
        }
        val request = TokenizarRequest().apply {
            tokenize = TokenizarInfoRequest()
            setTransaction(tranStart)
        }
        return ApiClient.instance.service.validatetokenizarCard(body(request)).execute().body()!!
    }

    @Test
    fun aCardIsAddedOnceThreeDSecureApprovesIt() {
        backend.approvePayments(true)
        val tokenized = tokenize("5555 5555 5555 4444")
        assertEquals("ok", tokenized.getResponse())
        val validated = authorizeAndValidate(tokenized)
        assertEquals("ok", validated.getResponse())
        assertEquals("555555******4444", validated.data.cardData.pan)
        val listed = runBlocking { retrofit().create(PayMethodsApiService::class.java).getPayMethods("u-1001", true) as ResponseGetPayMethods }
        assertTrue(listed.data.payMethod.any { (it as PayMethod).pan == "555555******4444" })
    }

    @Test
    fun anUnapprovedThreeDSecureLeavesTheCardOutWithTheBackendsCode() {
        val validated = authorizeAndValidate(tokenize("4000000000000002"))
        assertEquals("ko", validated.getResponse())
        assertEquals("20019", validated.getError()!!.code)
    }

    @Test
    fun aCardsNewAliasAndFavouriteReachTheBackend() {
        val card = PayMethod().apply { token = "tok-card-1" }
        CardOptionsPresenter(null as ProfileView?).updatePayMethod("u-1001", card, "Cartao do dia a dia", true, true)
        // The call is queued on the client's thread: wait for the backend to hold the new alias.
        val payMethods = retrofit().create(PayMethodsApiService::class.java)
        val deadline = System.currentTimeMillis() + 10_000
        var alias: String? = null
        while (alias != "Cartao do dia a dia" && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
            val listed = runBlocking { payMethods.getPayMethods("u-1001", true) as ResponseGetPayMethods }
            alias = (listed.data.payMethod.single() as PayMethod).alias
        }
        assertEquals("Cartao do dia a dia", alias)
    }

    @Test
    fun aReferralLinkCountsTheGuestOnThePromotersCode() {
        // The promoter (the seeded user) shares its code; a new user signs up through it.
        val mgm = retrofit().create(MGMService::class.java)
        val code = runBlocking { (mgm.getCodeList("mgm") as Either.Right).value.referenceCode!! }
        val link = LinkUsedRequest().apply {
            user = UserIdM().also { it.setId("u-2001") }
            promoter = PromoterM().also { it.setReference(code) }
        }
        assertEquals("ok", ApiClient.eventModelFactory.service.promoterUsedLink(body(link)).execute().body()!!.response)
        assertEquals(1, runBlocking { (mgm.getReferentData("mgm") as Either.Right).value.registeredGuests })
        val unknown = LinkUsedRequest().apply {
            user = UserIdM().also { it.setId("u-2001") }
            promoter = PromoterM().also { it.setReference("MGM-0") }
        }
        val refused = ApiClient.eventModelFactory.service.promoterUsedLink(body(unknown)).execute().body()!!
        assertEquals("ko", refused.response)
        assertEquals("404", refused.error.code)
    }
}
