package oidc

import authflow.DiscoveryHandler
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationServiceConfiguration

/** Hands AppAuth's discovery result to the handler. */
class DiscoveryResultCallback(private val handler: DiscoveryHandler, private val kind: Int) :
    AuthorizationServiceConfiguration.RetrieveConfigurationCallback {
    override fun onFetchConfigurationCompleted(
        serviceConfiguration: AuthorizationServiceConfiguration?,
        ex: AuthorizationException?,
    ) = handler.onDiscovery(serviceConfiguration, ex)
}
