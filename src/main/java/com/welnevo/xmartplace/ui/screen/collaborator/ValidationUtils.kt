package com.welnevo.xmartplace.ui.screen.collaborator

/** The Club Carrefour card number the enrolment screen accepts: digits only, not empty. */
object ValidationUtils {
    fun validateClubCiklub(text: CharSequence?): Boolean = !text.isNullOrBlank() && text.trim().all { it.isDigit() }
}
