/*
 * Builds the subscriptions content in layers chosen by id. Any id other than 0 or 1 applies the
 * app theme and recurses with 1. Id 1 wraps a background-coloured Surface and recurses with 0. Id
 * 0 draws SubscriptionsScreen with the fragment's loading and error callbacks and three navigation
 * callbacks.
 */
package app.subscriptions.navigation

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.compose.rememberNavController
import com.welnevo.xmartplace.new_architecture.features.subscriptions.presentation.SubscriptionsFragment
import screens.SubscriptionsScreen
import ui.theme.AppTheme
import ui.theme.ColorPalette

class SubscriptionsContentLambda(
    val fragment: SubscriptionsFragment,
    val view: ComposeView,
    val id: Int
) {
    @Composable
    operator fun invoke() {
        when (id) {
            0 -> {
                val navController = rememberNavController()
                // Keyed on Unit, this runs once while the composable stays in composition and
                // gives the remembered controller to the fragment's navigator.
                LaunchedEffect(Unit) { SubscriptionsNavigationContinuation(fragment, navController).invoke() }
                SubscriptionsScreen(
                    navController,
                    fragment::showLoading,
                    fragment::showAppError,
                    fragment::hideLoading,
                    SubscriptionsNavigationLambda(view, 0),
                    SubscriptionsNavigationLambda(view, 1),
                    BecomeToGowNavigationLambda(view)
                )
            }
            1 -> Surface(color = ColorPalette.background) { SubscriptionsContentLambda(fragment, view, 0)() }
            else -> AppTheme.applyTheme { SubscriptionsContentLambda(fragment, view, 1)() }
        }
    }
}
