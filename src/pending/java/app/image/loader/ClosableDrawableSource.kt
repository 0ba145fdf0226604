/*
 * Wraps an optional buffered source as a drawable source that, once closed, refuses reads, and
 * close and the source getter share the instance lock.
 */
package app.image.loader

import app.core.ModifierWrapper
import okio.BufferedSource
import util.closeQuietly

class ClosableDrawableSource(
    private val bufferedSource: BufferedSource?,
    private val supplier: () -> Any?,
    private val key: ModifierWrapper?,
) : DrawableSource() {

    override val cacheKey: ModifierWrapper?
        get() = key

    /**
     * Only close sets this, and nothing resets it.
     */
    private var closed: Boolean = false

    @Synchronized
    override fun close() {
        closed = true
        bufferedSource?.closeQuietly()
    }

    @get:Synchronized
    override val source: BufferedSource
        get() {
            return if (closed) throw IllegalStateException("closed")
            else bufferedSource ?: throw NullPointerException()
        }

}
