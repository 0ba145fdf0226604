/*
 * Single-argument counterpart of MilestoneDetailAction that keeps its captures in untyped slots
 * and picks its branch from _nullLambdaKind. Kind 0 receives a String, hides the exit confirmation
 * and logs a navigation analytics event tagged with the current milestone, then passes the same
 * string to the navigation callback.
 */
package app.milestone.detail

import androidx.compose.runtime.MutableState
import com.welnevo.xmartplace.api.models.analytic.EventModel
import com.welnevo.xmartplace.new_architecture.features.milestones.presentation.milestoneDetail.MilestoneDetailViewModel

class MilestoneDetailLambda(
    val callback: Any?,
    val navigate: Any?,
    val state: Any?,
    val target: Any?,
    val _nullLambdaKind: Int,
) :
    Function1<Any?, Any?> {

    /**
     * The view model lands in target, last of the four slots, while the visibility callback takes
     * the first.
     */
    constructor(
        viewModel: MilestoneDetailViewModel,
        onExitConfirmVisible: Function1<Any?, Any?>,
        navigateToTaldeTro: Function1<Any?, Any?>,
        milestoneState: MutableState<*>,
    ) : this(onExitConfirmVisible, navigateToTaldeTro, milestoneState, viewModel, 0)

    override fun invoke(input: Any?): Any? =
        when (_nullLambdaKind) {
            0 -> {
                val amount = input as String
                val onExitConfirmVisible = callback as Function1<Boolean, Unit>
                onExitConfirmVisible(false)
                // A state whose value is not a MilestoneHolder yields null here, and that null is
                // still passed to buildScreenModel.
                val domainModel = ((state as MutableState<*>).value as? MilestoneHolder)?.milestone
                with(target as MilestoneDetailViewModel) {
                    val navigateToTaldeTro = navigate as (String) -> Unit
                    val event = EventModel("navigation", "clic icono", "detalle reto_cerrar")
                    val screen = MilestoneDetailViewModel.buildScreenModel(domainModel)
                    firebaseAnalyticsUseCase.logEvent(event, screen, false)
                    navigateToTaldeTro(amount)
                }
                Unit
            }

            else -> Unit
        }
}
