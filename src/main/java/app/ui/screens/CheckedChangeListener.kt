/*
 * One switch listener serves several screens, and kind picks which fragment the untyped target is
 * cast to. Kind 2 records the fill-tank choice on RefuelStationFragment, shows or hides the
 * payment warning, then posts a FlagRunnable. Kind 3 writes the state into the balance view model.
 * All other kinds toggle a title on AddMBWayMethodFragment. A target of the wrong type for its
 * kind throws ClassCastException on the first toggle, not when the listener is built.
 */
package app.ui.screens

import app.common.FlagRunnable
import app.dialog.hideView
import app.ui.binding.RefuelStationBinding

import android.widget.CompoundButton
import android.view.View
import app.ui.binding.FormBaseBinding
import com.welnevo.xmartplace.ui.screen.mediospago.AddMBWayMethodFragment

import com.welnevo.xmartplace.ui.screen.fichaestacion.RefuelStationFragment
import com.welnevo.xmartplace.ui.components.saldow_switch.SoltaRenFragment

class CheckedChangeListener(
    private val target: Any,
    private val kind: Int,
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (kind) {
            2 -> {
                val fragment = target as RefuelStationFragment
                if (isChecked) {
                    fragment.trackFillTankSelection("si")
                    // The warning is set up only for payment type 2. A null payMethod skips it.
                    if (fragment.payMethod?.paymentType == 2) {
                        fragment.setupPaymentWarning()
                    }
                } else {
                    // Unchecking hides the warning whatever the payment type was.
                    fragment.trackFillTankSelection("no")
                    (fragment.binding as RefuelStationBinding).llWarningMbway.hideView()
                }
                // View.post queues the runnable on the UI thread, so it runs after this callback
                // returns rather than inside it.
                buttonView.post(FlagRunnable(fragment, isChecked, 4))
            }

            // The loyalty switch: whether the payment uses the balance.
            3 -> {
                val fragment = target as SoltaRenFragment
                // This listener keeps no state of its own, and the view model's saldowState holds
                // the switch value.
                fragment.saldowViewModel.saldowState.value = isChecked
            }

            else -> {
                // Any kind other than 0 to 3 falls here and assumes an AddMBWayMethodFragment
                // (kinds 0 and 1 wait in CheckedChangeListener.2.kt).
                val fragment = target as AddMBWayMethodFragment
                val x = (fragment.binding as FormBaseBinding).titleText
                // GONE, unlike INVISIBLE, also frees the title's layout space.
                x.visibility = if (isChecked) View.VISIBLE else View.GONE
            }
        }
    }
}
