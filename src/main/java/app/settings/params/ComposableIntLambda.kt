package app.settings.params

import androidx.compose.runtime.Composable
import kotlin.jvm.internal.Lambda
import milestones.ui.MilestonesScreens
import app.ui2.SubscriptionsListScreen

/**
 * Composable lambda passing a single captured int to a milestones or subscriptions composable, picked by [mode].
 */
class ComposableIntLambda(
    @JvmField val value: Int,
    @JvmField val flags: Int,
    @JvmField val mode: Int,
) : Lambda<Any?>(2) {

    @Composable
    operator fun invoke() {
        // Any mode other than 0 goes to the subscriptions list content, so only 0 is special.
        when (mode) {
            0 -> MilestonesScreens.indexItem(value)
            else -> SubscriptionsListScreen.listContent(value)
        }
    }
}
