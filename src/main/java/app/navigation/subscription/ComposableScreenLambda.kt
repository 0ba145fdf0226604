/*
 * Chooses between two subscription composables by an integer variant. The companion holds shared
 * instances for variants 0 and 1, which the navigation graph invokes for its finish and
 * cancel-confirm destinations.
 */
package app.navigation.subscription

import androidx.compose.runtime.Composable
import app.ui2.SubscriptionFinish
import app.ui2.SubscriptionStatusContent

// Screen content without captured state; the variant picks the screen to show.
class ComposableScreenLambda(
    private val variant: Int
) {
    @Composable
    operator fun invoke() {
        when (this.variant) {
            0 -> SubscriptionFinish.FinishScreen()
            else -> SubscriptionStatusContent.StatusContent()
        }
    }

    companion object {
        val finishScreen: ComposableScreenLambda = ComposableScreenLambda(0)
        val statusScreen: ComposableScreenLambda = ComposableScreenLambda(1)
    }
}
