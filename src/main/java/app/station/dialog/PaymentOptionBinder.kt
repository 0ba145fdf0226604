/*
 * Puts a Compose payment option into the station dialog's payment slot, on top of a wrapped
 * screen. Variant 0 renders the station style with the station button title. Any other value
 * renders the recharge style with the recharge title. enabled decides whether the button can be
 * pressed, and clicks go to onPaymentButtonClicked.
 */
package app.station.dialog

import com.google.android.material.bottomsheet.BottomSheetDialog
import app.telemetry.SwitchCallback
import app.ui.binding.StationDialogBinding
import com.welnevo.xmartplace.R

class PaymentOptionBinder(
    screen: ComposedModifierElement,
    val enabled: Boolean,
    onPaymentButtonClicked: SwitchCallback,
    val variant: Int
) : DelegatingScreenBinder(screen) {

    /** The SwitchCallback, stored as a plain function type. */
    val onPaymentButtonClicked: () -> Any = onPaymentButtonClicked

    /**
     * In both branches super.bind runs before setContent, so the wrapped screen's bindings are in
     * place before the payment option is drawn.
     */
    override fun bind(binding: StationDialogBinding, dialog: BottomSheetDialog) {
        when (variant) {
            0 -> {
                super.bind(binding, dialog)

                binding.paymentOptionView.setContent {
                    StationDetailPaymentOption(
                        enablePaymentButton = enabled,
                        centralButtonTitle = dialog.context.getString(
                            R.string.station_detail_central_button_title
                        )
                    ) {
                        onPaymentButtonClicked()
                    }
                }
            }

            else -> {
                super.bind(binding, dialog)

                // Both branches write to the same paymentOptionView, so one binder shows only one
                // option style.
                binding.paymentOptionView.setContent {
                    RechargePaymentOption(
                        enablePaymentButton = enabled,
                        centralButtonTitle = dialog.context.getString(
                            R.string.recharge_detail_central_button_title
                        )
                    ) {
                        onPaymentButtonClicked()
                    }
                }
            }
        }
    }

}
