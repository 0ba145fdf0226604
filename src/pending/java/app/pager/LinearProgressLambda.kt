/*
 * Holds the arguments of one list composable call and replays it with a given Composer. Variant 0
 * calls ItemsList and any other variant calls SecondaryItemsList. Both get the same values, width,
 * colours and strokeWidth, plus flags with the lowest bit set through updateChangedFlags.
 */
package app.pager

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.ui2.ItemsList
import app.ui.content.SecondaryItemsList
import kotlin.jvm.internal.Lambda

class LinearProgressLambda(
    private val values: ArrayList<@Composable () -> Unit>,
    private val width: Float,
    private val color: Long,
    private val trackColor: Long,
    private val strokeWidth: Float,
    private val flags: Int,
    private val variant: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        when (variant) {
            0 -> {
                val c = color
                // Both branches forward the same arguments in the same order, so variant alone
                // decides which list is drawn.
                ItemsList(
                    values,
                    width,
                    c,
                    trackColor,
                    strokeWidth,
                    p1,
                    updateChangedFlags(flags or 1),
                )
            }
            else -> {
                val c = color
                SecondaryItemsList(
                    values,
                    width,
                    c,
                    trackColor,
                    strokeWidth,
                    p1,
                    updateChangedFlags(flags or 1),
                )
            }
        }
    }
}
