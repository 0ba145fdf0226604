/*
 * Exposes a ForegroundStyle as a no-argument function: with field 0 it returns the style's alpha,
 * otherwise the style itself.
 */
package graphics.brush

import kotlin.jvm.internal.Lambda

class BrushLambda(@JvmField val delegate: ForegroundStyle, @JvmField val field: Int) : Lambda<Any?>(0),
    Function0<Any?> {
    override fun invoke(): Any? {
        return when (field) {
            0 -> delegate.getAlpha()
            else -> delegate
        }
    }
}
