package modules

import android.content.Context
import com.welnevo.xmartplace.R
import java.io.File
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the app's HTTP stack: OkHttp with a disk cache and the given interceptors (the app adds
 * api.interceptor.HeadersInterceptor), Retrofit with the Gson converter, on the base URL setting.
 */
class AppModule {
    companion object {
        /** A system property that overrides the base URL resource (tests point it at the stand-in). */
        const val BASE_URL_PROPERTY = "xmartplace.baseUrl"

        private const val CACHE_SIZE = 10L * 1024 * 1024

        @JvmStatic
        fun baseUrl(context: Context): String =
            System.getProperty(BASE_URL_PROPERTY) ?: context.getString(R.string.api_base_url)

        @JvmStatic
        fun okHttpClient(context: Context, vararg interceptors: Interceptor): OkHttpClient {
            val builder = OkHttpClient.Builder().cache(Cache(File(context.cacheDir, "http"), CACHE_SIZE))
            interceptors.forEach { builder.addInterceptor(it) }
            return builder.build()
        }

        @JvmStatic
        fun retrofit(baseUrl: String, client: OkHttpClient): Retrofit =
            Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()

        @JvmStatic
        fun retrofit(context: Context, vararg interceptors: Interceptor): Retrofit =
            retrofit(baseUrl(context), okHttpClient(context, *interceptors))
    }
}
