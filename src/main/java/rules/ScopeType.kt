package rules

/**
 * Scope of a voucher as the voucher service names it (the raw value, upper case); UNKNOWN for a
 * missing or unmatched scope.
 */
enum class ScopeType(val rawValue: String) {
    EX_POINTS("EX_POINTS"),
    POINTS("POINTS"),
    THIRD_PARTIES("THIRD_PARTIES"),
    ADDED_POINTS("ADDED_POINTS"),
    ECOMMERCE("ECOMMERCE"),
    ELECTRO("ELECTRO"),
    THIRD_PARTIES_EXCLUSIVE("THIRD_PARTIES_EXCLUSIVE"),
    THIRD_PARTIES_AUTO("THIRD_PARTIES_AUTO"),
    THIRD_PARTIES_EXCLUSIVE_AUTO("THIRD_PARTIES_EXCLUSIVE_AUTO"),
    // An operator's voucher (VoucherQrFragment.VOUCHER_BY_OP), as the voucher service answers it.
    OTHERS("OTHERS"),
    UNKNOWN("UNKNOWN"),
}
