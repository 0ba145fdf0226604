/*
 * Holds mutable identity-provider login settings; consent use defaults to off.
 */
package torvino

import app.logs.CardDialogComposeBinding
import authtype.DiscoveryType

data class TorviNoIDPConfiguration(

    var discoveryType: DiscoveryType,

    var endPoint: String,
    var clientId: String,
    var appLogInReturnScheme: String,
    var storer: CardDialogComposeBinding,
    var useConsent:Boolean = false
)
