package app.navigation.subscription

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.ui2.SubscriptionDetailScreen
import com.welnevo.xmartplace.new_architecture.features.subscriptions.data.model.list.Subscription

class SubscriptionDetailLambda(
    private val navController: NavController,
    private val onRetry: () -> Unit,
    private val onFinish: () -> Unit,
    private val onSelect: () -> Unit,
    private val onBack: (Subscription) -> Unit,
    private val onPay: (Subscription) -> Unit,
    private val changed: Int
) {
    @Composable
    operator fun invoke() {
        // The screen's parameter order: to become a member, to add and to change a pay method,
        // then its loading and error hooks.
        SubscriptionDetailScreen(
            navController = navController,
            navigateToTaldeTro = onRetry,
            navigateToAddPayMethod = onFinish,
            navigateToChangePayMethod = onSelect,
            showLoading = {},
            showError = {}
        )
    }
}
