/*
 * Packs the inputs of a zero-argument action into four untyped slots and picks its behavior from
 * _anonKind, so each branch must cast the slots back to the types its constructor stored. Kind 0
 * shows the exit confirmation, then fetches the user's cards through the view model's use case,
 * passing separate error and response callbacks.
 */
package app.milestone.detail

import androidx.compose.runtime.MutableState
import app.dispatch.ExitConfirmListener as ResponseLambda
import com.welnevo.xmartplace.api.models.user.BaseUserM
import com.welnevo.xmartplace.new_architecture.features.milestones.presentation.milestoneDetail.MilestoneDetailViewModel
import writer.AppPreferences

class MilestoneDetailAction(
    val callback: Any?,
    val extra: Any?,
    val owner: Any?,
    val state: Any?,
    val _anonKind: Int,
) :
    Function0<Any?> {

    /**
     * Slot order differs from parameter order: the visibility callback goes to callback,
     * onRewardClick to extra, the view model to owner and the MutableState to state.
     */
    constructor(
        viewModel: MilestoneDetailViewModel,
        onExitConfirmVisible: Function1<Any?, Any?>,
        onRewardClick: Function1<Any?, Any?>,
        exitConfirmVisible: MutableState<*>,
    ) : this(onExitConfirmVisible, onRewardClick, viewModel, exitConfirmVisible, 0)

    override fun invoke(): Any? =
        when (_anonKind) {
            0 -> {
                val onExitConfirmVisible = callback as Function1<Any?, Any?>
                onExitConfirmVisible(true)
                val onError = MilestoneDetailCallback(0, onExitConfirmVisible)
                val onRewardClick = extra as Function1<Any?, Any?>
                val exitConfirmVisible = state as MutableState<*>
                val viewModel = owner as MilestoneDetailViewModel
                val onSuccess = MilestoneDetailLambda(viewModel, onExitConfirmVisible, onRewardClick, exitConfirmVisible)
                val user: BaseUserM = AppPreferences.pref.user
                val userId = user.id ?: ""
                val onResponse = ResponseLambda(1, onSuccess, viewModel)
                viewModel.getLoyaltyPointsUseCase.fetchUserCards(userId, onError, onResponse as (Any?) -> Unit)
                Unit
            }

            else -> Unit
        }
}
