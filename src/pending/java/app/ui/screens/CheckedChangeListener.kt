package app.ui.screens

import app.common.FlagRunnable
import app.dialog.hideView
import app.ui.binding.FormBaseBinding
import app.ui.binding.RefuelStationBinding

import android.view.View
import android.widget.CompoundButton

import com.welnevo.xmartplace.ui.components.saldow_switch.SoltaRenFragment
import com.welnevo.xmartplace.ui.screen.fichaestacion.RefuelStationFragment
import com.welnevo.xmartplace.ui.screen.mediospago.AddMBWayMethodFragment
import com.welnevo.xmartplace.ui.screen.terminosycondiciones.DeferredTermsFragment
import com.google.android.material.chip.Chip

/**
 * Each kind expects a different target type; a mismatched target throws ClassCastException on the
 * first toggle.
 */
class CheckedChangeListener(
    private val target: Any,
    private val kind: Int,
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (kind) {
            0 -> {
                val fragment = target as DeferredTermsFragment
                fragment.termsChecked.value =
                    isChecked
            }

            1 -> {
                // Forwards the event to the chip's own listener, if one is set.
                val listener = (target as Chip).l
                listener?.onCheckedChanged(buttonView, isChecked)
            }

            2 -> {
                val fragment = target as RefuelStationFragment
                if (isChecked) {
                    fragment.trackFillTankSelection("si")
                    // The payment warning appears only for payment type 2; unchecking always hides
                    // the MB Way warning.
                    if (fragment.payMethod?.paymentType == 2) {
                        fragment.setupPaymentWarning()
                    }
                } else {
                    fragment.trackFillTankSelection("no")
                    (fragment.binding as RefuelStationBinding).llWarningMbway.hideView()
                }
                // Posted so the flag update runs after the current check-change dispatch finishes.
                buttonView.post(FlagRunnable(fragment, isChecked, 4))
            }

            3 -> {
                val fragment = target as SoltaRenFragment
                fragment.saldowViewModel2.switchState.setChecked(
                    isChecked
                )
            }

            else -> {
                // Any kind other than 0 to 3 falls here and assumes an AddMBWayMethodFragment.
                val fragment = target as AddMBWayMethodFragment
                val x = (fragment.binding as FormBaseBinding).txtTitle
                x.visibility = if (isChecked) View.VISIBLE else View.GONE
            }
        }
    }
}
