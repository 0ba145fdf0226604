/*
 * Adds a Compose refuelling option to the station dialog on top of a wrapped screen; enabled is
 * passed through and clicks go to onRefuellingClicked. The public constructor that takes any
 * ComposedModifierElement selects variant 1, which fills refuellingOptionView in the recharge
 * style. The one that takes a RefuellingBinder selects variant 0, which fills actionOptionView in
 * the station style.
 */
package app.station.dialog

import com.google.android.material.bottomsheet.BottomSheetDialog
import app.ui.binding.StationDialogBinding
import com.welnevo.xmartplace.R

class RefuellingBinder private constructor(
    screen: ComposedModifierElement,
    val variant: Int,
    val enabled: Boolean,
    val onRefuellingClicked: () -> Unit
) : DelegatingScreenBinder(screen) {

    constructor(
        screen: ComposedModifierElement,
        enabled: Boolean,
        onRefuellingButtonClicked: () -> Unit
    ) : this(screen, 1, enabled, onRefuellingButtonClicked)

    /**
     * Overload resolution picks this constructor when screen is statically a RefuellingBinder,
     * because it is more specific than the other one. For example, wrapping one RefuellingBinder
     * in another gives variant 0.
     */
    constructor(
        screen: RefuellingBinder,
        enabled: Boolean,
        action: () -> Unit
    ) : this(screen, 0, enabled, action)

    override fun bind(binding: StationDialogBinding, dialog: BottomSheetDialog) {
        when (variant) {
            0 -> {
                super.bind(binding, dialog)

                binding.actionOptionView.setContent {
                    StationDetailRefuellingOption(
                        enabled = enabled,
                        centralButtonTitle = dialog.context.getString(
                            R.string.station_detail_central_button_title
                        )
                    ) {
                        onRefuellingClicked()
                    }
                }
            }

            else -> {
                super.bind(binding, dialog)

                // Unlike variant 0, this branch writes to refuellingOptionView, so when a variant
                // 0 binder wraps a variant 1 binder both options are filled.
                binding.refuellingOptionView.setContent {
                    RechargeRefuellingOption(
                        enabled = enabled,
                        centralButtonTitle = dialog.context.getString(
                            R.string.recharge_detail_central_button_title
                        )
                    ) {
                        onRefuellingClicked()
                    }
                }
            }
        }
    }

}
