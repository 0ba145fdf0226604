package milestones.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.settings.params.ErrorState
import app.settings.params.MilestonesState
import app.settings.params.collectMilestones
import app.subscription2.loadingIndicatorContent
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.new_architecture.features.milestones.domain.model.MilestoneDomainModel
import com.welnevo.xmartplace.new_architecture.features.milestones.presentation.milestonesList.MilestonesListViewModel

/**
 * The user's milestones, fetched once (collectMilestones): each with its list and detail titles; tapping one opens it through [onMilestone].
 */
@Composable
fun MilestonesScreen(
    viewModel: MilestonesListViewModel = hiltViewModel(),
    onMilestone: (MilestoneDomainModel) -> Unit,
    onBack: () -> Unit,
) {
    LaunchedEffect(Unit) { collectMilestones(viewModel) }
    val state = viewModel.state.collectAsState().value
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Text(text = stringResource(R.string.profile_menu_milestones), fontSize = 20.sp, fontWeight = FontWeight.Bold)
        when (state) {
            is MilestonesState -> state.milestones.forEach { milestone ->
                Column(modifier = Modifier.fillMaxWidth().padding(top = 16.dp).clickable { onMilestone(milestone) }) {
                    Text(text = milestone.title, fontWeight = FontWeight.Bold)
                    Text(text = milestone.detail)
                }
            }
            is ErrorState -> Text(text = stringResource(R.string.milestones__error), modifier = Modifier.padding(top = 16.dp))
            else -> loadingIndicatorContent()
        }
    }
}
