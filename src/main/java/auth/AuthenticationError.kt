package auth

/** Why a sign-in, a code exchange or a session refresh ended without tokens. */
enum class AuthenticationError {
    UNCATEGORIZED,
    CUSTOM_TABS_NOT_AVAILABLE,
    REFRESH_TOKEN_EXPIRED,
}
