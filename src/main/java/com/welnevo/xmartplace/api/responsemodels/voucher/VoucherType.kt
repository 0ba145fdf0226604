/*
 * Lists the voucher kinds and maps a raw name string onto one of them.
 */
package com.welnevo.xmartplace.api.responsemodels.voucher;

enum class VoucherType {

    BALANCE,
    FIXED,
    PERCENTAGE,
    UNKNOWN;

    companion object {

        /**
         * Matches the exact constant name, case-sensitively: "FIXED" gives FIXED, while "fixed",
         * null or any other text gives UNKNOWN.
         */
        @JvmStatic
        fun fromName(name: String?) =
            name?.let {
                values().find { type ->
                    it == type.name
                }
            } ?: UNKNOWN

    }

}
