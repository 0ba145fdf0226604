package app.terms2

/**
 * Categories of terms that the terms screens load; [code] is the category sent to the terms
 * request, lower case as in TermCategory.
 */
enum class TermsCategory(val code: String) {
    GENERAL("general"),
    LOYALTY("loyalty"),
    PERMITS("permits"),
    PRIVACY_POLICY("privacy_policy"),
    YIELD_CONTRACT("yield_contract")
}
