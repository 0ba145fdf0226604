/*
 * Collects the active-session flow into ViewModelStateCollector with code 4. Upstream failures go
 * to ViewModelUpdateFunction with code 3, while exceptions thrown by the collector itself are not
 * caught by this catch.
 */
package app.home

import app.charger.ViewModelUpdateFunction
import app.loyalty.lambda.ViewModelStateCollector
import com.welnevo.xmartplace.ui.screen.newhome.HomeViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

@Suppress("UNCHECKED_CAST")
internal suspend fun HomeViewModel.loadHomeDataCoroutine() {
    getActiveSessionUseCase.invoke().catch(
        ViewModelUpdateFunction(this, null, 3) as suspend FlowCollector<Any?>.(Throwable) -> Unit
    ).collect(ViewModelStateCollector(this, 4))
}
