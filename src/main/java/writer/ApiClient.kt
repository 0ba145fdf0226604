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

    private var started: XmartApp? = null
    private var client: Retrofit? = null

    /**
     * One client per started app (a host may start several in one process), with that app's stored
     * session in its headers. The replies of the calls the screens enqueue reach them on the main
     * thread, as Retrofit hands them on a device: a reply that navigates (the login's,
     * DispatchHandler) can't race the screens.
     */
    private val retrofit: Retrofit
        @Synchronized get() {
            if (started !== XmartApp.appContext) {
                started = XmartApp.appContext
                client = AppModule.retrofit(XmartApp.appContext, HeadersInterceptor(AppPreferences.instance)).newBuilder()
                    .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }.build()
            }
            return client!!
        }

    val savingApi: SavingServiceII get() = retrofit.create(SavingServiceII::class.java)
    val carrefourApi: com.welnevo.xmartplace.api.services.CarrefourServiceII get() = retrofit.create(com.welnevo.xmartplace.api.services.CarrefourServiceII::class.java)
    val dieselService: DieselServiceII get() = retrofit.create(DieselServiceII::class.java)
    val chargePointService: ChargePointServiceII get() = retrofit.create(ChargePointServiceII::class.java)
    val api: SettingsServiceII get() = retrofit.create(SettingsServiceII::class.java)
    val gService: SettingsServiceII get() = api
    val ipService: IpService get() = retrofit.create(IpService::class.java)
    val loyaltyApi: LoyaltyServiceII get() = retrofit.create(LoyaltyServiceII::class.java)
    val service: ApiServiceII get() = retrofit.create(ApiServiceII::class.java)
    val perfilPagoApi: PerfilPagoServiceII get() = retrofit.create(PerfilPagoServiceII::class.java)
    /** The transaction service's charge start, as the charge point screen's presenter posts it. */
    val evteRoApi: com.welnevo.xmartplace.new_architecture.features.station_fuel.data.EvteRoApiService get() =
        retrofit.create(com.welnevo.xmartplace.new_architecture.features.station_fuel.data.EvteRoApiService::class.java)
    /** The favourites calls: adding or removing one, and the favourite lists and routes of each microservice. */
    val favoriteApi: DieselServiceII get() = dieselService
    /** The station microservice's rating and track calls (the station's favourite flag among them). */
    val evaluationRatingApi: DieselServiceII get() = dieselService
    val dieselApi: FavoriteListsApi get() = FavoriteListsApi(dieselService::listFav, dieselService::getPathing)
    val rechargeApi: FavoriteListsApi get() = FavoriteListsApi(chargePointService::listFav, chargePointService::getPathing)
    /** The support message as the old support screen sends it, with the backend's answer envelope. */
    val supportService: com.welnevo.xmartplace.api.services.SupportService get() = retrofit.create(com.welnevo.xmartplace.api.services.SupportService::class.java)
}
