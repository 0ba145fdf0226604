package providers

import net.openid.appauth.AuthorizationException

/** Told how a token revocation ended: null when the provider took it, else the network error. */
fun interface ProviderFactory {
    fun onResult(error: AuthorizationException?)
}
