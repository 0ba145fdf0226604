package app.files

/**
 * Identifies a batch by the absolute path of its file.
 */
internal data class BatchId(val id: String)
