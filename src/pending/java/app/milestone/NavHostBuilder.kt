package app.milestone

import app.hilt.DispatchLambda
import app.hilt.ScreenEventRouter
import app.hilt.UiActionLambda
import app.navigation.subscription.ScreenContentLambda
import composition.RestartableLambda
import app.nav.core.NavController
import navigation.NavGraphBuilder
import support.NavGraphExtensions

/**
 * Builds a graph with a list destination and a detail destination. Both receive the same appState.
 */
class MilestoneNavHost(
    val appState: Int,
    detailContent: ScreenEventRouter,
    milestoneContent: ScreenEventRouter,
    backNavAction: UiActionLambda,
    onUiEvent: DispatchLambda,
    val navController: NavController
) : (NavGraphBuilder) -> Unit {
    val detailContent: Function1<*, *> = detailContent
    val backNavAction: Function0<*> = backNavAction
    val milestoneContent: Function1<*, *> = milestoneContent
    val onUiEvent: Function1<*, *> = onUiEvent

    override fun invoke(graph: NavGraphBuilder) {
        // The list route takes detailContent and backNavAction. detailContent is also handed to
        // the detail route below.
        NavGraphExtensions.addDestination(
            graph,
            "milestoneList",
            RestartableLambda(
                ScreenContentLambda(
                    detailContent as ScreenEventRouter,
                    backNavAction as UiActionLambda,
                    appState
                ),
                true,
                -1305794478
            )
        )
        // This route's name comes from MilestoneDetailRoute, so it changes when that constant
        // changes.
        NavGraphExtensions.addDestination(
            graph,
            MilestoneDetailRoute.MILESTONE_DETAIL.route,
            RestartableLambda(
                NavHostEntryContent(
                    navController,
                    milestoneContent as ScreenEventRouter,
                    detailContent as ScreenEventRouter,
                    onUiEvent as DispatchLambda,
                    appState
                ),
                true,
                -1846262263
            )
        )
    }
}
