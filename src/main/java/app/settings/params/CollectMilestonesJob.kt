/*
 * Unwraps the milestones use case's delegate from the view model, turns it into a flow, and
 * collects every emission into a ScreenCollector bound to the same view model, suspending until
 * the flow ends.
 */
package app.settings.params

import app.network.toFlow
import app.pairing.handlers.ScreenCollector
import app.scan.PaymentMethodResultHolder
import com.welnevo.xmartplace.new_architecture.features.milestones.presentation.milestonesList.MilestonesListViewModel

suspend fun collectMilestones(viewModel: MilestonesListViewModel) {
    val getMilestonesUseCase = viewModel.getMilestonesUseCase
    val principlesList = (getMilestonesUseCase.useCase as PaymentMethodResultHolder).delegate
    val milestonesPrinciple = principlesList as PaymentMethodResultHolder
    val milestonesFlow = milestonesPrinciple.toFlow()
    val screenCollector = ScreenCollector(viewModel, 1)
    milestonesFlow.collect(screenCollector)
}
