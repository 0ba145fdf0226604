package rules

/**
 * The product a voucher must be compatible with for the screen that lists it (the voucher service's
 * `rule` filter, matched against a voucher's compatible products).
 */
enum class Rule(val code: String) {
    FUEL("FUEL"),
    STORE("STORE"),
}
