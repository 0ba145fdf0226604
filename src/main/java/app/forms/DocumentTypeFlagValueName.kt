package app.forms

/**
 * Flag id, numeric value and display name for a document type.
 */
data class DocumentTypeFlagValueName(val flagId: String, val value: Int, val name: String)
