package app.settings.params

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda
import milestones.ui.MilestonesScreens
import runtime.ComposeRuntime
import app.ui2.SubscriptionsListScreen

/**
 * Composable lambda passing a single captured int to a milestones or subscriptions composable, picked by [mode].
 */
class ComposableIntLambda(
    @JvmField val value: Int,
    @JvmField val flags: Int,
    @JvmField val mode: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val mode = this.mode
        val composer = p1 as Composer
        (p2 as Number).toInt()
        // Any mode other than 0 goes to the subscriptions list content, so only 0 is special.
        when (mode) {
            0 -> {
                // Bit 1 is forced so the callee recomposes instead of skipping.
                val changed = ComposeRuntime.updateChangedFlags(flags or 1)
                MilestonesScreens.indexItem(value, composer, changed)
            }
            else -> {
                val changed = ComposeRuntime.updateChangedFlags(flags or 1)
                SubscriptionsListScreen.listContent(value, composer, changed)
            }
        }
        return Unit
    }
}
