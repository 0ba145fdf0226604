package app.subscriptions.navigation

import androidx.navigation.NavController
import com.welnevo.xmartplace.new_architecture.features.subscriptions.presentation.SubscriptionsFragment

// Body of the effect that hands the screen's nav controller to the fragment's navigator.
class SubscriptionsNavigationContinuation(
    val _this: SubscriptionsFragment,
    val navController: NavController
) {
    /**
     * Runs inside the screen's LaunchedEffect, so the fragment's navigator gets the controller
     * only after first composition.
     */
    suspend operator fun invoke() {
        _this.composeNavigator.setNavController(navController)
    }
}
