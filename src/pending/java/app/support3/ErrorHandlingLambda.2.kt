// Rest of app.support3.ErrorHandlingLambda (src/main/java/app/support3/ErrorHandlingLambda.kt): kinds 0, 2, 5 and 6, which nothing built creates. 0 and 6 are the error branches of other versions of two view models: SupportViewModel (the other support form version, pending with SupportSendFragment; its state has no isLoading) and CollaboratorPromoDetailQrViewModel (the built one reads its args and a gow id and keeps no promoDetail); 2 (a combine of status.Status flows, DefaultStatus) and 5 (app.milestones.detail.r_2.e run as l0.p_2) are coroutine bodies over classes in no file and no other line. Kinds 1, 3, 4, 7 to 13 and the else (the charge filter) are in the class. These lines go back into that class as those come in.

import collaboratorpromo.CollaboratorPromoShowError
import com.welnevo.xmartplace.new_architecture.features.collaboratorpromo.presentation.CollaboratorPromoDetailQrViewModel
import com.welnevo.xmartplace.new_architecture.features.support.presentation.viewmodel.SupportViewModel
import errors.UnknownError
import app.milestones.detail.r_2
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import l0.p_2
import status.DefaultStatus
import status.Status

// Straight code of the coroutine body: one branch per case index.
class ErrorHandlingLambda(
    private val caseIndex: Int,
    private val payload: Any?,
    private val source: Any?,
) : suspend (Any?, Any?) -> Unit {
    /**
     * caseIndex picks the branch; any index outside 0 to 13 falls to the charge filter branch, so
     * payload must then be a ChargeFilterViewModel.
     */
    override suspend fun invoke(receiver: Any?, argument: Any?) {
        // Each branch casts payload, receiver or argument to a fixed type, so a mismatched
        // caseIndex fails with a ClassCastException.
        when (caseIndex) {
            0 -> {
                // In error branches argument is the caught Throwable; its toString() becomes the
                // UnknownError text.
                val error = argument as Throwable
                val vm = payload as SupportViewModel
                val state = vm.state
                // Loading is cleared before the event is emitted, so the screen no longer shows
                // progress when the error arrives.
                state.update { it.copy(isLoading = false) }
                vm.events.emit(ShowError(UnknownError(error.toString())))
            }
            // argument holds the latest value of each combined flow in source order, so earlier
            // flows win when several differ from DefaultStatus; an empty array also yields
            // DefaultStatus.
            2 -> {
                // Emits the first combined value that differs from the default one, or the default.
                val values = argument as Array<Status>
                // Here receiver is the downstream collector, not a view model.
                val collector = receiver as FlowCollector<Status>
                collector.emit(values.firstOrNull { it != DefaultStatus } ?: DefaultStatus)
            }
            5 -> {
                // Runs payload with the scope held by source; payload and source must be set
                // together for this case.
                val scope = (source as r_2).e as p_2
                (payload as suspend p_2.() -> Unit).invoke(scope)
            }
            6 -> {
                val error = argument as Throwable
                val vm = payload as CollaboratorPromoDetailQrViewModel
                // Dropping the detail removes stale content before the error is shown.
                vm.state.update { it.copy(promoDetail = null) }
                vm.events.emit(CollaboratorPromoShowError(UnknownError(error.toString())))
            }
        }
    }
}
