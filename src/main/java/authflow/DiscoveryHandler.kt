package authflow

import android.content.Context
import android.net.Uri
import app.auth.TorviNoAuthManager
import app.ui2.SessionManager2
import auth.AuthManager
import authlog.AuthLog
import authsetup.AuthConfiguration
import config.SiteMinderConfig
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationServiceConfiguration

/**
 * Ends the provider discovery: with the endpoints found, the session (TorviNoAuthManager, under
 * the AuthManager that MActivity calls) is created from the setup, and onReady runs. A failed discovery leaves the session without one.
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
        siteMinder.authorizationEndpoint = serviceConfiguration.authorizationEndpoint
        siteMinder.tokenEndpoint = serviceConfiguration.tokenEndpoint
        siteMinder.revokeEndpoint = serviceConfiguration.discoveryDoc?.docJson?.optString("revocation_endpoint", null)?.let(Uri::parse)
        val session = TorviNoAuthManager(siteMinder, configuration.storer!!, context)
        SessionManager2.getInstance().authManager = AuthManager(session)
        onReady()
    }
}
