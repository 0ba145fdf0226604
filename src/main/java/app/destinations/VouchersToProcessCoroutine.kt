/*
 * Loads the vouchers that match a scope and a rule, and hands the result to the screen. The filter
 * codes are read from the arguments only when the flow runs, and a null scope gives a null scope
 * code. The work runs on viewModelScope and stops when the view model is cleared.
 */
package app.destinations

import androidx.lifecycle.viewModelScope
import app.emitter.ResultFlowMapperThree
import app.network.toFlow
import app.pairing.handlers.ScreenCollector
import app.support3.ErrorHandlingLambda
import app.vouchers.FilteredVouchersFlow
import com.welnevo.xmartplace.new_architecture.features.vouchers.presentation.viewmodel.VouchersToProcessViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import rules.Rule
import app.zentador.ScopeType

/**
 * Loads the vouchers filtered by scope and rule
 */
fun VouchersToProcessViewModel.loadVouchersToProcess(scopes: ScopeType?, rule: Rule) {

    // Run coroutine on view model scope

    viewModelScope.launch {
        val vouchersFilteredFlow = flow {
            FilteredVouchersFlow(
                getVouchersUseCase.useCase.dataSource(),
                scopes?.code, rule.code
            )
        }

        // Each value is mapped to a Flow, and those flows are flattened in order; exceptions from
        // upstream go to ErrorHandlingLambda.
        vouchersFilteredFlow.toFlow()
            .flatMapConcat { ResultFlowMapperThree(2, null).invoke(it, null) as Flow<*> }
            .catch(ErrorHandlingLambda(this@loadVouchersToProcess))
            .collect(ScreenCollector(screen = this@loadVouchersToProcess))
    }
}
