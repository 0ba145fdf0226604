package com.welnevo.xmartplace.ui.screen.collaborator

import java.text.Normalizer

/** The typed card number as the enrolment request sends it: without accents, trimmed. */
object FormattingUtils {
    fun removeAccent(text: CharSequence?): String =
        Normalizer.normalize(text?.toString().orEmpty(), Normalizer.Form.NFD).replace(Regex("\\p{Mn}+"), "").trim()
}
