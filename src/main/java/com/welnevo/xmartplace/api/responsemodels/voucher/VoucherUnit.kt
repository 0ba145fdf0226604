/*
 * Lists voucher units, each with its display text, and maps a display string back to its unit.
 */
package com.welnevo.xmartplace.api.responsemodels.voucher;

enum class VoucherUnit(val value: String) {

    EURO("€"),
    KWH("KWh"),
    CENTS_KWH("Cts / KWh"),
    PERCENTAGE("%"),
    UNKNOWN("UNKNOWN");

    companion object {

        /**
         * Compares against the display value, not the constant name, case-sensitively: "KWh" gives
         * KWH, while "KWH", "kwh" or null give UNKNOWN.
         */
        @JvmStatic
        fun fromValue(value: String?) =
            value?.let {
                values().find { unit ->
                    it == unit.value
                }
            } ?: UNKNOWN

    }

}
