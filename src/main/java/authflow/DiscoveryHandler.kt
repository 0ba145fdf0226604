package authflow

import android.content.Context
import app.ui2.SessionManager2
import auth.AuthManager
import authlog.AuthLog
import authsetup.AuthConfiguration
import config.SiteMinderConfig
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationServiceConfiguration

/**
 * Ends the provider discovery: with the endpoints found, the session's AuthManager is created from
 * the setup, and onReady runs. A failed discovery leaves the session without one.
 */
class DiscoveryHandler(
    private val onReady: () -> Unit,
    private val siteMinder: SiteMinderConfig,
    private val connectionBuilder: Any?,
    private val configuration: AuthConfiguration,
    private val context: Context,
    private val kind: Int,
) {
    fun onDiscovery(serviceConfiguration: AuthorizationServiceConfiguration?, error: AuthorizationException?) {
        if (serviceConfiguration == null) {
            AuthLog.warn("HubAuth", "Discovery failed in " + context.packageName, error)
            return
        }
        SessionManager2.getInstance().authManager = AuthManager(serviceConfiguration, configuration, siteMinder.useConsent)
        onReady()
    }
}
