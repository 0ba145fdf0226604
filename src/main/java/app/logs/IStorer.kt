package app.logs

/**
 * A token revocation request (kind 3): the provider's endpoints, the client and the token to
 * revoke. The storer role of this name is storage.SecureStorer.
 */
class IStorer(
    @JvmField val kind: Int,
    @JvmField val endpoint: Any?,
    @JvmField val clientId: Any?,
    @JvmField val token: Any?,
    @JvmField val flag: Boolean,
)
