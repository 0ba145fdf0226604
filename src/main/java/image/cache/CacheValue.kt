/*
 * Pairs a cached bitmap with its string extras and gives the pair value semantics. Two values are
 * equal only when both bitmaps and both extras maps are equal. The hash is the bitmap hash times
 * 31 plus the extras hash, so equal values hash alike.
 */
package image.cache

import android.graphics.Bitmap

public class CacheValue(val bitmap: Bitmap, val extras: Map<String, String>) {
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val result = if (other is CacheValue) {
            val bitmap = bitmap
            val otherBitmap = other.bitmap
            if (bitmap == otherBitmap) {
                val extras = extras
                val otherExtras = other.extras
                return extras == otherExtras
            }
            false
        } else {
            false
        }
        return result
    }

    public override fun hashCode(): Int {
        var hashCode = bitmap.hashCode()
        hashCode *= 31
        return hashCode + extras.hashCode()
    }

    public override fun toString(): String {
        return "Value(bitmap=" + "$bitmap, extras=$extras)"
    }
}
