package app.forms

import validation.Validators

/**
 * Spanish tax ids: a person's DNI or NIE (checked by Validators.isValidDni), or a company's CIF: a
 * type letter, seven digits and a control character, a digit or its letter from "JABCDEFGHI".
 */
object NifValidator {
    private val CIF = Regex("^[ABCDEFGHJNPQRSUVW][0-9]{7}[0-9A-J]$")

    fun isValid(nif: String): Boolean {
        val value = nif.uppercase()
        return Validators.isValidDni(value) || isValidCif(value)
    }

    private fun isValidCif(cif: String): Boolean {
        if (!CIF.matches(cif)) return false
        var sum = 0
        for (i in 1..7) {
            val digit = cif[i].digitToInt()
            // Digits at odd places (1st, 3rd, ...) count doubled, digit by digit; the others once.
            sum += if (i % 2 == 1) (digit * 2) / 10 + (digit * 2) % 10 else digit
        }
        val control = (10 - sum % 10) % 10
        val last = cif[8]
        return last == ('0' + control) || last == "JABCDEFGHI"[control]
    }
}
