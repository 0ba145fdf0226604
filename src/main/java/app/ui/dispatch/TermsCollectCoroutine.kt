/*
 * Runs the user reactivation request for the terms screen as a flow. Its results go to a
 * ViewModelCollector built with kind 7, the terms view model and the dialog action.
 */
package app.ui.dispatch

import app.network.toFlow
import app.payment.ViewModelCollector
import app.profile.flow.reactivateUserFlow
import app.recharge.DismissDialogAction
import com.welnevo.xmartplace.new_architecture.features.register.presentation.viewmodel.TermsV2ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flow
import kotlin.coroutines.Continuation

suspend fun collectTerms(
    it: TermsV2ViewModel,
    setDialogState: DismissDialogAction
){

 // collect suspends collectTerms until the flow ends, so TermsCollectCoroutine's invoke returns
 // only after the collector has received every result.
 flow<Any> { reactivateUserFlow(it.reactivateUserUseCase.repository.dataSource) }.toFlow().collect(
    ViewModelCollector(7,
        it, setDialogState
    )
 )

}

/** [collectTerms] as the coroutine a screen launches: reactivates the user, then [setDialogState] closes the sheet. */
class TermsCollectCoroutine(
    private val model: TermsV2ViewModel,
    private val setDialogState: DismissDialogAction,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = collectTerms(model, setDialogState)
}
