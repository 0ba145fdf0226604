/*
 * Builds a navigation graph when called with a NavGraphBuilder, adding two composable
 * destinations. The fixed list route renders ScreenContentLambda from the detail content, back
 * action and appState. The detail destination takes its route and arguments from
 * MilestoneDetailRoute.MILESTONE_DETAIL and renders NavHostEntryContent. Callbacks are stored with
 * erased function types and cast back where they are used.
 */
package app.milestone

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.navigation.subscription.ScreenContentLambda

class MilestoneNavHost(
    val appState: Int,
    detailContent: Function1<*, *>,
    milestoneContent: Function1<*, *>,
    backNavAction: Function0<*>,
    onUiEvent: Function1<*, *>,
    val navController: NavController
) : (NavGraphBuilder) -> Unit {
    val detailContent: Function1<*, *> = detailContent
    val backNavAction: Function0<*> = backNavAction
    val milestoneContent: Function1<*, *> = milestoneContent
    val onUiEvent: Function1<*, *> = onUiEvent

    override fun invoke(graph: NavGraphBuilder) {
        graph.composable("milestoneList") {
            // The casts only restore parameter types, so a callback of another shape fails when it
            // is called rather than here.
            ScreenContentLambda(
                detailContent as (Any?) -> Unit,
                backNavAction as () -> Unit,
                appState
            )()
        }
        graph.composable(MilestoneDetailRoute.MILESTONE_DETAIL.route, MilestoneDetailRoute.MILESTONE_DETAIL.arguments) {
            // Arguments are positional: milestoneContent, detailContent and onUiEvent fill the
            // onBack, onDetail and alertOverrideCallback slots, in that order.
            NavHostEntryContent(
                navController,
                milestoneContent,
                detailContent,
                onUiEvent,
                appState
            )()
        }
    }
}
