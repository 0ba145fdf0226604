package config

/** The provider-side client settings (TorviNo): client id and return scheme; consent prompt off unless set. */
class SiteMinderConfig(private val kind: Int, val useConsent: Boolean) {
    var clientId: String = ""
    var returnScheme: String = ""
}
