/*
 * Holds the core settings for a Datadog SDK setup as a value type: clear-text HTTP, developer
 * mode, first-party hosts, batching, upload timing, proxy and site. Equality is the data-class
 * default over these eight properties. The hand-written hashCode and toString both account for an
 * encryption entry that is not stored as a property.
 */
package app.polling

import java.net.Proxy
import okhttp3.Authenticator
import com.datadog.android.DatadogSite

data class CoreConfiguration(
    val needsClearTextHttp: Boolean,
    val enableDeveloperModeWhenDebuggable: Boolean,
    val firstPartyHostsWithHeaderTypes: Map<String, Any?>,
    val batchSize: DelayTier,
    val uploadFrequency: PollFrequency,
    val proxy: Proxy?,
    val proxyAuth: Authenticator,
    val site: DatadogSite
) {
    // The always empty encryption slot adds no value, only one more factor of 31 before the site.
    override fun hashCode(): Int {
        // The first flag starts the hash as 0 or 1, so with both flags true the first two steps
        // give 1*31+1 = 32.
        var result = if (needsClearTextHttp) 1 else 0
        result = result * 31 + (if (enableDeveloperModeWhenDebuggable) 1 else 0)
        result = result * 31 + firstPartyHostsWithHeaderTypes.hashCode()
        result = result * 31 + batchSize.hashCode()
        result = result * 31 + uploadFrequency.hashCode()
        // A null proxy contributes 0.
        result = result * 31 + (proxy?.hashCode() ?: 0)
        result = result * 31 + proxyAuth.hashCode()
        return result * 961 + site.hashCode()
    }

    override fun toString(): String {
        // Labels the output Core and prints encryption as a fixed null between proxyAuth and site.
        return "Core(needsClearTextHttp=$needsClearTextHttp, enableDeveloperModeWhenDebuggable=$enableDeveloperModeWhenDebuggable" +
            ", firstPartyHostsWithHeaderTypes=$firstPartyHostsWithHeaderTypes, batchSize=$batchSize, uploadFrequency=$uploadFrequency" +
            ", proxy=$proxy, proxyAuth=$proxyAuth, encryption=null, site=$site)"
    }
}
