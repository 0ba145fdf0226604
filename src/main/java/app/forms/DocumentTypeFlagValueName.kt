package app.forms

/**
 * Flag id, numeric value and display name for a document type (or the string resource of its
 * name, where the register screen names it).
 */
data class DocumentTypeFlagValueName(val flagId: String, val value: Int, val name: String, val stringRes: Int = 0)
