/*
 * Holds every argument of one ToggleContent call so that call can be replayed later with a given
 * Composer.
 */
package app.pager

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.ui2.ToggleContent
import kotlin.jvm.internal.Lambda

class CircularProgressLambda(
    private val variant: Int,
    private val indeterminate: Boolean,
    private val size: Float,
    private val color: Long,
    private val trackColor: Long,
    private val strokeWidth: Float,
    private val gapWidth: Float,
    private val flags: Int,
    private val extraFlags: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        // The flags are forwarded with their lowest bit set through updateChangedFlags, and
        // extraFlags are passed unchanged.
        ToggleContent(
            variant,
            indeterminate,
            size,
            color,
            trackColor,
            strokeWidth,
            gapWidth,
            p1,
            updateChangedFlags(flags or 1),
            extraFlags,
        )
    }
}
