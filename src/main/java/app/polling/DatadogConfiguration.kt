/*
 * Wraps a CoreConfiguration with the client token, environment, variant, optional service,
 * crash-report switch and free-form extra settings. Its companion supplies a default core with the
 * US1 site, medium batches, average upload frequency, no proxy, no first-party hosts and no proxy
 * authentication.
 */
package app.polling

import okhttp3.Authenticator
import com.datadog.android.DatadogSite

data class DatadogConfiguration(
    val coreConfig: CoreConfiguration,
    val clientToken: String,
    val env: String,
    val variant: String,
    val service: String?,
    val crashReportsEnabled: Boolean,
    val additionalConfig: Map<String, *>,
) {
    /**
     * Labels the output Configuration and embeds the core's own Core(...) text.
     */
    override fun toString(): String {
        return "Configuration(coreConfig=$coreConfig, clientToken=$clientToken, env=$env, variant=$variant" +
            ", service=$service, crashReportsEnabled=$crashReportsEnabled, additionalConfig=$additionalConfig)"
    }

    companion object {
        val DEFAULT_CORE_CONFIG = CoreConfiguration(
            needsClearTextHttp = false,
            enableDeveloperModeWhenDebuggable = false,
            firstPartyHostsWithHeaderTypes = emptyMap(),
            batchSize = DelayTier.MEDIUM,
            uploadFrequency = PollFrequency.AVERAGE,
            proxy = null,
            proxyAuth = Authenticator.NONE,
            site = DatadogSite.US1
        )
    }
}
