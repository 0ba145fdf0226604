package authsetup

import authtype.DiscoveryType
import storage.SecureStorer

/** The sign-in setup: where the provider is found, the client, the return scheme and the storer. */
class AuthConfiguration {
    var discoveryType: DiscoveryType = DiscoveryType.issuerURL
    var endPoint: String = ""
    var clientId: String = ""
    var appLogInReturnScheme: String = ""
    var storer: SecureStorer? = null
    var isEnabled = false
}
