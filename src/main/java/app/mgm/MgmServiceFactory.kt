package app.mgm

import api.interceptor.HeadersInterceptor
import com.welnevo.xmartplace.XmartApp
import com.welnevo.xmartplace.api.services.MGMService
import modules.AppModule
import okhttp3.OkHttpClient
import writer.AppPreferences

/**
 * Provides the member-get-member service from the network module: a new service on each call, on
 * the base URL setting with the app's headers.
 */
object MgmServiceFactory {
    // No disk cache: writer.ApiClient's client owns the cache folder.
    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder().addInterceptor(HeadersInterceptor(AppPreferences.instance)).build()
    }

    @JvmStatic
    fun create(module: AppModule): MGMService =
        AppModule.retrofit(AppModule.baseUrl(XmartApp.appContext), client).create(MGMService::class.java)
}
