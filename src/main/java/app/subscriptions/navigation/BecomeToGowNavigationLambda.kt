/*
 * Acts as a no-argument callback that finds the nav controller owning the Compose view and
 * navigates to BecomeToGow, marking it as opened from subscriptions.
 */
package app.subscriptions.navigation

import androidx.compose.ui.platform.ComposeView
import androidx.navigation.findNavController
import com.welnevo.xmartplace.ui.screen.registrogow.BecomeToGowFragment

class BecomeToGowNavigationLambda(
    val view: ComposeView
) : () -> Unit {
    override fun invoke() {
        view.findNavController()
            .navigate(
                ActionSubscriptionsToBecomeToGow().setOpenSource(BecomeToGowFragment.OpenSource.OPENED_FROM_SUBSCRIPTIONS)
            )
    }
}
