package app.home

import app.charger.ViewModelUpdateFunction
import app.loyalty.lambda.ViewModelStateCollector
import com.welnevo.xmartplace.ui.screen.newhome.HomeViewModel
import ke.q_2

internal suspend fun HomeViewModel.loadHomeDataCoroutine() {
    // The active session flow is routed through the view model update function and collected into
    // the view model's state.
    q_2(
        getActiveSessionUseCase.invoke(),
        ViewModelUpdateFunction(this, null, 3),
        3
    ).collect(ViewModelStateCollector(this, 4))
}
