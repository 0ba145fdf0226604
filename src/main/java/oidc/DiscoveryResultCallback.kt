package oidc

import app.logging.AuthLogger
import authflow.DiscoveryHandler
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationServiceConfiguration

/** Hands AppAuth's discovery result to the handler. */
class DiscoveryResultCallback(private val handler: DiscoveryHandler, private val kind: Int) :
    AuthorizationServiceConfiguration.RetrieveConfigurationCallback {
    override fun onFetchConfigurationCompleted(
        serviceConfiguration: AuthorizationServiceConfiguration?,
        ex: AuthorizationException?,
    ) {
        // The provider's configuration, as fetched, goes to the sign-in event log.
        AuthLogger.logInfo(serviceConfiguration?.toJsonString() ?: ex?.toJsonString())
        handler.onDiscovery(serviceConfiguration, ex)
    }
}
