package errors

/**
 * Code of a server error, as the backend sends it in its error body ("code").
 */
data class ErrorCode(val code: String) {
    companion object {
        @JvmField
        val TECH_ERROR = ErrorCode("80002")

        @JvmField
        val SESSION_EXPIRED = ErrorCode("6000")

        @JvmField
        val ERROR_RECAPTCHA_SCORE_TOKEN_42208 = ErrorCode("42208")
    }
}
