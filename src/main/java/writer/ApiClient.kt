package writer

import android.os.Handler
import android.os.Looper
import api.interceptor.HeadersInterceptor
import com.welnevo.xmartplace.XmartApp
import com.welnevo.xmartplace.api.services.ApiServiceII
import com.welnevo.xmartplace.api.services.ChargePointServiceII
import com.welnevo.xmartplace.api.services.DieselServiceII
import com.welnevo.xmartplace.api.services.FavoriteListsApi
import com.welnevo.xmartplace.api.services.IpService
import com.welnevo.xmartplace.api.services.LoyaltyServiceII
import com.welnevo.xmartplace.api.services.PerfilPagoServiceII
import com.welnevo.xmartplace.api.services.SavingServiceII
import com.welnevo.xmartplace.api.services.SettingsServiceII
import modules.AppModule
import retrofit2.Retrofit

/**
 * The app's one Retrofit client (built by modules.AppModule with the app's headers, on the base
 * URL setting) and the services created from it. The callers reach it as ApiClient.instance,
 * .services, .access and .eventModelFactory: all the same object.
 */
object ApiClient {
    @JvmStatic
    val instance: ApiClient get() = this
    val services: ApiClient get() = this
    val access: ApiClient get() = this
    val eventModelFactory: ApiClient get() = this

    /**
     * The replies of the calls the screens enqueue reach them on the main thread, as Retrofit hands
     * them on a device: a reply that navigates (the login's, DispatchHandler) can't race the screens.
     */
    private val retrofit: Retrofit by lazy {
        AppModule.retrofit(XmartApp.appContext, HeadersInterceptor(AppPreferences.instance)).newBuilder()
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }.build()
    }

    val savingApi: SavingServiceII by lazy { retrofit.create(SavingServiceII::class.java) }
    val dieselService: DieselServiceII by lazy { retrofit.create(DieselServiceII::class.java) }
    val chargePointService: ChargePointServiceII by lazy { retrofit.create(ChargePointServiceII::class.java) }
    val api: SettingsServiceII by lazy { retrofit.create(SettingsServiceII::class.java) }
    val gService: SettingsServiceII get() = api
    val ipService: IpService by lazy { retrofit.create(IpService::class.java) }
    val loyaltyApi: LoyaltyServiceII by lazy { retrofit.create(LoyaltyServiceII::class.java) }
    val service: ApiServiceII by lazy { retrofit.create(ApiServiceII::class.java) }
    val perfilPagoApi: PerfilPagoServiceII by lazy { retrofit.create(PerfilPagoServiceII::class.java) }
    /** The transaction service's charge start, as the charge point screen's presenter posts it. */
    val evteRoApi: com.welnevo.xmartplace.new_architecture.features.station_fuel.data.EvteRoApiService by lazy {
        retrofit.create(com.welnevo.xmartplace.new_architecture.features.station_fuel.data.EvteRoApiService::class.java)
    }
    /** The favourites calls: adding or removing one, and the favourite lists and routes of each microservice. */
    val favoriteApi: DieselServiceII get() = dieselService
    /** The station microservice's rating and track calls (the station's favourite flag among them). */
    val evaluationRatingApi: DieselServiceII get() = dieselService
    val dieselApi: FavoriteListsApi by lazy { FavoriteListsApi(dieselService::listFav, dieselService::getPathing) }
    val rechargeApi: FavoriteListsApi by lazy { FavoriteListsApi(chargePointService::listFav, chargePointService::getPathing) }
    /** The support message as the old support screen sends it, with the backend's answer envelope. */
    val supportService: com.welnevo.xmartplace.api.services.SupportService by lazy { retrofit.create(com.welnevo.xmartplace.api.services.SupportService::class.java) }
}
