package milestones.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.settings.params.ComposableDelegateLambda
import app.settings.params.DefaultSetting
import app.settings.params.LazyColumnContentLambda
import app.settings.params.ErrorState
import app.settings.params.ListContentBuilder
import app.settings.params.MilestonesState
import app.settings.params.MilestonesUiState
import app.settings.params.MixedComposableLambda
import app.settings.params.SectionsBuilder
import app.settings.params.Setting
import app.settings.params.SettingsParams
import app.settings.params.StateScreenContent
import app.settings.params.TabIndicatorLambda
import app.settings.params.TextLambda
import app.settings.params.collectMilestones
import java.util.Date
import java.util.Locale
import app.network.StringResources
import app.theme2.FontWeights
import app.theme2.Dimens2 as ThemeColors
import app.theme2.TextStyles as ThemeTypography
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.new_architecture.features.milestones.domain.model.MilestoneDomainModel
import com.welnevo.xmartplace.new_architecture.features.milestones.presentation.milestonesList.MilestonesListViewModel

/**
 * The user's milestones, fetched once (collectMilestones), under two filter tabs (running, finished); tapping a card opens it through [onMilestone].
 */
@Composable
fun MilestonesScreen(
    viewModel: MilestonesListViewModel = hiltViewModel(),
    onMilestone: (MilestoneDomainModel) -> Unit,
    onBack: () -> Unit,
) {
    LaunchedEffect(Unit) { collectMilestones(viewModel) }
    val state = viewModel.state.collectAsState().value
    var selected by rememberSaveable { mutableIntStateOf(0) }
    ComposableDelegateLambda(state, { tab: Int -> selected = tab }, selected, onMilestone, {}, {}, onBack, 0)()
}

/**
 * The list's title, its filter tabs and the selected tab's milestones: the running ones in one list, the
 * finished ones split into completed and expired.
 */
@Composable
fun milestonesContent(
    uiState: MilestonesUiState,
    onSelect: (Int) -> Unit,
    selected: Int,
    onChange: (MilestoneDomainModel) -> Unit,
    onValueChange: () -> Unit,
    onAction: (Any?) -> Unit,
    onDismiss: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Text(text = stringResource(R.string.profile_menu_milestones), fontSize = 20.sp, fontWeight = FontWeight.Bold)
        val entries = listOf(stringResource(R.string.milestones__tab_running), stringResource(R.string.milestones__tab_finished))
        MixedComposableLambda(selected, 0, entries, onSelect)()
        @Suppress("UNCHECKED_CAST")
        StateScreenContent(uiState, selected, onChange as (Any?) -> Unit, 0, selected)()
    }
}

/** The filter tabs: one per entry, the selected one highlighted and underlined. */
@Composable
fun filterTabs(selected: Int, onSelect: (Int) -> Unit, entries: List<*>) {
    TabRow(selectedTabIndex = selected, indicator = { positions -> TabIndicatorLambda(selected)(positions) }) {
        entries.forEachIndexed { index, entry ->
            Tab(selected = index == selected, onClick = { onSelect(index) }, text = { TextLambda(index, selected, entry as String)() })
        }
    }
}

/** A finished milestone: all its steps achieved, or past its end date. */
private fun MilestoneDomainModel.finished() = isCompleted || endDate < Date()

/** The state's milestones of tab [index] (0 running, 1 finished) in one list; while loading, a loading row. */
@Composable
fun ShowMilestones(state: Setting, index: Int, onAction: (Any?) -> Unit) {
    when (state) {
        is MilestonesState -> LazyColumn(content = ListContentBuilder(ArrayList(state.milestones.filter { it.finished() == (index == 1) }), onAction))
        is ErrorState -> Text(text = stringResource(R.string.milestones__error), modifier = Modifier.padding(top = 16.dp))
        else -> LazyColumn(content = LazyColumnContentLambda.INSTANCE)
    }
}

/** The finished milestones in two sections, the completed ones and the expired ones; while loading, placeholder cards. */
@Composable
fun ShowMilestonesSplit(state: Setting, index: Int, onAction: (Any?) -> Unit) {
    if (state is DefaultSetting) return LazyColumn { items(2) { SettingsParams.secondLambda() } }
    if (state !is MilestonesState) return ShowMilestones(state, index, onAction)
    val finished = state.milestones.filter { it.finished() }
    LazyColumn(content = SectionsBuilder(finished.filter { it.isCompleted }, finished.filter { !it.isCompleted }, onAction, 0))
}

object MilestonesScreens {
    /** A section header of the list (the finished tab's completed and expired sections): the title of [titleRes] in capitals. */
    @Composable
    fun indexItem(titleRes: Int) {
        val small = ThemeColors.spaceSmall
        val modifier = Modifier.padding(start = small, top = small, bottom = ThemeColors.spaceLarge)
        // Locale.ROOT keeps the uppercasing the same on every device locale; Turkish
        // dotted i, for example, is not applied.
        val title = StringResources.get(titleRes).uppercase(Locale.ROOT)
        Text(title, modifier, fontWeight = FontWeights.boldWeight, style = ThemeTypography.titleStyle)
    }
}
