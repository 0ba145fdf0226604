/*
 * Computes a square target size whose side is the longer display edge, in pixels, of the held
 * context. Two loaders are equal when their contexts are equal.
 */
package app.sizing

import android.content.Context
import app.image.BitmapLoadContinuation
import kotlin.math.max

class ContextSizeLoader(
    @JvmField val context: Context
) : SizeLoader {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return other is ContextSizeLoader && context == other.context
    }

    override fun hashCode(): Int = context.hashCode()

    override fun load(continuation: BitmapLoadContinuation): Any {
        val dm = context.resources.displayMetrics

        // For a 1080 by 2400 display this gives 2400 for both axes.
        val dimen = max(dm.widthPixels, dm.heightPixels)

        return PaymentView(dimen).let {
            Size2(it, it)
        }
    }
}
