package config

import android.net.Uri

/**
 * The provider-side client settings (TorviNo): client id and return scheme; consent prompt off
 * unless set. Once the provider is discovered it also holds its endpoints (the auth manager's
 * configuration); scopes stay unset, so login asks for the default openid.
 */
class SiteMinderConfig(private val kind: Int, val useConsent: Boolean) {
    var clientId: String = ""
    var returnScheme: String = ""
    var authorizationEndpoint: Uri? = null
    var tokenEndpoint: Uri? = null
    var revokeEndpoint: Uri? = null
    var scopes: List<String>? = null
}
