/*
 * Acts as a no-argument callback that navigates from the view's nav controller to adding a payment
 * method when id is 0, and to payment methods otherwise.
 */
package app.subscriptions.navigation

import androidx.compose.ui.platform.ComposeView
import androidx.navigation.findNavController

class SubscriptionsNavigationLambda(
    val view: ComposeView,
    val id: Int
) : () -> Unit {
    override fun invoke() {
        val navController = view.findNavController()
        when (id) {
            0 -> navController.navigate(ActionSubscriptionsToPaymentMethodsAddMethod())
            else -> navController.navigate(ActionSubscriptionsToPaymentMethods())
        }
    }
}
