/*
 * Adds a fixed set of headers to every outgoing OkHttp request, then passes the rebuilt request
 * down the chain. Header values come from the stored preferences (a session string, the user id
 * and the last location), from the SessionManager2 singleton (capA and capAction), and from
 * constants and the device locale. A header whose source is null is left out, except X-Location,
 * which is always sent.
 */
package api.interceptor

import checksum.CoordinateFormatter
import okhttp3.Interceptor
import okhttp3.Response
import app.ui2.SessionManager2
import writer.AppPreferences
import java.io.IOException
import java.util.Locale

class HeadersInterceptor(val sharedPreferencesHandler: AppPreferences) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        builder.addHeader("Content-Type", "application/json; charset=utf-8")
        // The session is looked up under a fixed preferences key; if nothing is stored there,
        // x-authorization is omitted.
        val session =
            sharedPreferencesHandler.getString("nekotsseccaresu", null)
        if (session != null) {
            builder.addHeader("x-authorization", session)
        }
        val pin = SessionManager2.getInstance().capA
        pin?.let { builder.addHeader("x-cap-a", it) }
        val oper = SessionManager2.getInstance().capAction
        oper?.let { builder.addHeader("x-cap-action", it) }
        sharedPreferencesHandler.getUser()?.getId()?.let {
            builder.addHeader("x-me", it)
        }
        val idioma = Locale.getDefault().toLanguageTag()
        builder.addHeader("Accept-language", idioma)
        val useragent = "3.16.5/Android"
        builder.addHeader("User-Agent", useragent)
        builder.addHeader("x-mock", false.toString());
        builder.addHeader("x-api", "NEVlVFVlWEdLOWZQVEtIazc2V1NwTXllclBRRWRubFZvd0J1SGNfYlh2dmJ5UHp3Zkk=");

        val location = sharedPreferencesHandler.getLastLocation()
        // CoordinateFormatter joins lat and lon with ";"; with no stored location, the header goes
        // out with an empty value.
        val locationHeaderValue = location?.let {
            CoordinateFormatter.format(it.lat, ";", it.lon)
        } ?: ""
        builder.addHeader("X-Location",locationHeaderValue)
        return chain.proceed(builder.build())
    }
}
