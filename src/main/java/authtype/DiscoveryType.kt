package authtype

/** How the sign-in provider's endpoints are found: from the issuer's discovery document. */
enum class DiscoveryType {
    issuerURL
}
