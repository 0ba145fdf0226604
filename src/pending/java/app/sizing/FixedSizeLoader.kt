/*
 * Always returns Size2.ORIGINAL from load. Since size has no constructor parameter, every instance
 * is equal to every other and shares one hash code.
 */
package app.sizing

import app.image.BitmapLoadContinuation

class FixedSizeLoader : SizeLoader {

    @JvmField
    val size: Size2 = Size2.ORIGINAL

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return other is FixedSizeLoader && size == other.size
    }

    override fun hashCode(): Int = size.hashCode()

    override fun load(continuation: BitmapLoadContinuation): Any {
        return size
    }
}
