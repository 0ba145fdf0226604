// Rest of InvoiceAction (app/recharge/InvoiceAction.kt), line for line as the first commit has it: cases 1 to 11 and the
// imports only they use (case 0, the charge screen's hideLoading, is in the class). Nothing built creates them, and they
// don't compile against the build: 1 to 3 read MActivity.geolocController.callback, 4 runtime.Failures, 5 and 6
// openStationDetails, 7 PaymentMethodsFragment2's private loadingShown and listeners.ButtonClickListener, 10 and 11
// TaldeTroCollaboratorsFragment's private tagAdapter, concurrency.CoroutineLauncher and the collaborators' suspend lambdas.
import androidx.lifecycle.viewModelScope

import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.new_architecture.features.dravania.presentation.TaldeTroCollaboratorsFragment
import com.welnevo.xmartplace.new_architecture.features.dravania.presentation.model.TagCollaboratorUiModel
import com.welnevo.xmartplace.ui.screen.MActivity

import listeners.ButtonClickListener

import concurrency.CoroutineLauncher

import runtime.Failures

import app.ui2.ButtonComposables

import app.payment3.CentralButtonController

import app.payment.methods.PaymentMethodsFragment2

import dravania.collaborators.UpdateCollaboratorsSuspendLambda
import dravania.collaborators.ClearCollaboratorsSuspendLambda

            // Cases 1 to 3 behave the same: the geolocController callback runs first, then the
            // bottom bar is hidden.
            1 -> (receiver as MActivity).apply { (geolocController.callback as () -> Unit).invoke(); setBottomBarVisible(false) }
            2 -> (receiver as MActivity).apply { (geolocController.callback as () -> Unit).invoke(); setBottomBarVisible(false) }
            3 -> (receiver as MActivity).apply { (geolocController.callback as () -> Unit).invoke(); setBottomBarVisible(false) }
            4 -> Failures.fail(receiver)
            5 -> (receiver as CentralButtonController).openStationDetails()
            6 -> (receiver as CentralButtonController).openStationDetails()
            7 -> (receiver as PaymentMethodsFragment2).apply {
                // Both flags are cleared before navigating, so they are already false when the
                // payment-provider screen opens.
                hasPendingSelection = false; loadingShown = false
                ButtonComposables.findNavController(this).navigate(R.id.sub_proveedorMetodosPago, null, null)
            }
            8, 9 -> (receiver as ButtonClickListener).onClick()
            10 -> (receiver as TaldeTroCollaboratorsFragment).apply {
                // Selection is cleared locally and the adapter redrawn before the clear request is
                // launched, so the list updates without waiting for the view model.
                tagAdapter.currentList.forEach { (it as TagCollaboratorUiModel).setSelected(false) }
                tagAdapter.notifyDataSetChanged()
                val model = viewModel
                CoroutineLauncher.launch(model.viewModelScope, null, null, ClearCollaboratorsSuspendLambda(model, null), 3)
            }
            11 -> (receiver as TaldeTroCollaboratorsFragment).apply {
                val model = viewModel
                // Ids are sent as strings in adapter order.
                val selectedIds = tagAdapter.currentList
                    .filter { (it as TagCollaboratorUiModel).isSelected() }
                    .map { (it as TagCollaboratorUiModel).id.toString() }
                // An empty selection is sent as null
                CoroutineLauncher.launch(model.viewModelScope, null, null, UpdateCollaboratorsSuspendLambda(model, selectedIds.ifEmpty { null }, null), 3)
            }
