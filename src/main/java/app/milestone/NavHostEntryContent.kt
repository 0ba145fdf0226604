/*
 * Composable wrapper that shows MilestoneDetailScreen for one back-stack entry. Each stored
 * callback is cast to the shape the screen expects: onBack becomes showLoading taking a Boolean,
 * onDetail becomes showError taking a String, and alertOverrideCallback becomes navigateToTaldeTro
 * taking a MilestoneDomainModel.
 */
package app.milestone

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.milestones.detail.MilestoneDetailScreen
import com.welnevo.xmartplace.new_architecture.features.milestones.domain.model.MilestoneDomainModel

class NavHostEntryContent(
    val navController: NavController,
    onBack: Function1<*, *>,
    onDetail: Function1<*, *>,
    alertOverrideCallback: Function1<*, *>,
    val appState: Int
) {
    val onBack: Function1<*, *> = onBack
    val onDetail: Function1<*, *> = onDetail
    val alertOverrideCallback: Function1<*, *> = alertOverrideCallback

    @Composable
    operator fun invoke() {
        MilestoneDetailScreen(
            navController = navController,
            showLoading = onBack as (Boolean) -> Unit,
            showError = onDetail as (String) -> Unit,
            navigateToTaldeTro = alertOverrideCallback as (MilestoneDomainModel) -> Unit
        )
    }
}
