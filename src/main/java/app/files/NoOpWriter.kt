package app.files

import app.storage.ByteArrayPredicate

/**
 * Accepts every event without writing it.
 */
internal class NoOpWriter : ByteArrayPredicate {
    /**
     * Returning true makes dropped events count as written, not failed.
     */
    override fun isValid(event: ByteArray): Boolean {
        return true
    }
}
