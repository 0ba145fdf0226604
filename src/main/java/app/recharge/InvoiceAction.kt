package app.recharge

import kotlin.jvm.internal.FunctionReferenceImpl

import com.welnevo.xmartplace.ui.screen.detallemovimiento.DetalleMovimientoFragment

import androidx.core.content.PermissionChecker
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.new_architecture.features.dravania.presentation.TaldeTroCollaboratorsFragment
import com.welnevo.xmartplace.new_architecture.features.dravania.presentation.model.TagCollaboratorUiModel
import com.welnevo.xmartplace.ui.screen.MActivity
import listeners.ButtonClickListener
import runtime.Failures
import app.ui2.ButtonComposables
import app.payment3.CentralButtonController
import app.payment.methods.PaymentMethodsFragment2
import dravania.collaborators.updateCollaborators
import dravania.collaborators.clearCollaborators
import com.welnevo.xmartplace.ui.screen.recargavehiculo.RecargarVehiculoFragment
import android.Manifest

/**
 * Each caseIndex casts receiver to a different type, so an index paired with the wrong receiver
 * fails with ClassCastException. Any index above 11 reaches the storage-permission branch (the
 * movement detail's invoice download); case 0 hides the charge screen's
 * loading.
 */
class InvoiceAction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val caseIndex: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {
    override fun invoke() {
        when (caseIndex) {
            0 -> (receiver as RecargarVehiculoFragment).hideLoading()
            // Cases 1 to 3 behave the same: the centre sheet's dismiss action runs first, then the
            // bottom bar is hidden.
            1 -> (receiver as MActivity).apply { geolocController.dismissAction(); setBottomBarVisible(false) }
            2 -> (receiver as MActivity).apply { geolocController.dismissAction(); setBottomBarVisible(false) }
            3 -> (receiver as MActivity).apply { geolocController.dismissAction(); setBottomBarVisible(false) }
            4 -> Failures.fail(receiver)
            5 -> (receiver as CentralButtonController).showDetails()
            6 -> (receiver as CentralButtonController).showDetails()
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
                tagAdapter.currentList.forEach { (it as TagCollaboratorUiModel).isSelected = false }
                tagAdapter.notifyDataSetChanged()
                val model = viewModel
                model.viewModelScope.launch { model.clearCollaborators() }
            }
            11 -> (receiver as TaldeTroCollaboratorsFragment).apply {
                val model = viewModel
                // Ids are taken in adapter order.
                val selectedIds = tagAdapter.currentList
                    .filter { (it as TagCollaboratorUiModel).isSelected }
                    .map { (it as TagCollaboratorUiModel).id.toString() }
                // An empty selection loads the list without tags, as the clean button does
                val tags = selectedIds.ifEmpty { null }
                model.viewModelScope.launch { if (tags == null) model.clearCollaborators() else model.updateCollaborators(ArrayList(tags.map { it.toInt() })) }
            }
            else -> {
                val frag = receiver as DetalleMovimientoFragment
                // checkSelfPermission returns 0 when granted. Any other result launches the
                // request instead of continuing straight away.
                if (PermissionChecker.checkSelfPermission(frag.requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PermissionChecker.PERMISSION_GRANTED) frag.saveLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE) else frag.descargarFromServer()
            }
        }
    }
}
