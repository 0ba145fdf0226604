package app.refuel

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import app.theme2.Dimens2
import app.button.ButtonAlignment
import app.button.ButtonSize
import app.button.PrimaryButtonStyle
import app.network.AnimatedToast
import app.network.StringResources
import app.ui.binding.RefuelStationBinding
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.api.models.perfilpago.PerfilPagoM
import com.welnevo.xmartplace.ui.screen.fichaestacion.RefuelStationFragment
import evtero.SubmitFuelingCoroutine
import app.ui2.StyledButton
import com.welnevo.xmartplace.R as AppR
import android.os.Bundle

/**
 * Handles the pay button and error toast compose content, and the fragment results
 * carrying the payment data and the chosen billing profile.
 */
class RefuelComposeHandler(
    private val fragment: RefuelStationFragment,
    private val kind: Int
) : Function2<String, Bundle, Unit> {
    /**
     * Kind 0 draws the pay button and any kind but 0, 1 and 2 the error toast. Kinds 1 and 2 are
     * fragment-result listeners that take a request key and a Bundle.
     */
    @Composable
    fun Content() {
        when (kind) {
            0 -> {
                val padding = Dimens2.buttonPadding
                StyledButton(
                    text = fragment.getString(R.string.label_pay),
                    style = PrimaryButtonStyle(
                        ButtonAlignment.TEXT_LEFT,
                        ButtonSize.LARGE,
                        !fragment.enabledState.value
                    ),
                    onClick = RefuelActionHandler(fragment, 0),
                    padding = PaddingValues(padding, padding, padding, padding),
                )
            }

            else -> {
                val telColor = Color(fragment.requireContext().getColor(AppR.color.coral))
                // The toast stays 3000 ms, and action 3 is the callback that clears the message
                // and re-renders the card.
                AnimatedToast(
                    iconTint = telColor,
                    title = fragment.getString(R.string.error_no_media_player),
                    textColor = telColor,
                    startVisibleMs = 3000L,
                    onAnimationEnd = RefuelActionHandler(fragment, 3),
                )
            }
        }
    }

    override fun invoke(requestKey: String, bundle: Bundle) {
        when (kind) {
            1 -> {
                val resultStr = bundle.getString("result")

                // Only a result of "-1" continues. A missing result returns quietly, but a
                // non-numeric one throws from parseInt.
                if (resultStr != null && Integer.parseInt(resultStr) == -1) {
                    val ref = bundle.getString("ref")
                    val mac = bundle.getString("mac")

                    val request = fragment.buildStartFuelingRequest()
                    request.transaction.setReference(ref)
                    // The "mac" extra from the bundle is stored in the transaction's return mac.
                    request.transaction.setReturnMac(mac)

                    fragment.evteRoViewModel.validateFueling(request)
                }
            }

            else -> {
                val resultCode = bundle.getString("result")
                // A null profile with a "-1" result still clears the fragment's billing profile,
                // but leaves the invoice label unchanged.
                val perfilPagoM = bundle.getSerializable("profile") as PerfilPagoM?

                if (resultCode == "-1") {
                    fragment.billingProfile = perfilPagoM
                    perfilPagoM?.let {
                        // The profile object taken from the bundle is changed in place after it is
                        // assigned to the fragment.
                        it.isInvited = true
                        (fragment.binding as RefuelStationBinding).tvInvoice.setTextColor(fragment.requireContext().getColor(R.color.colorcallToActionG2))
                        (fragment.binding as RefuelStationBinding).tvInvoice.setText(R.string.factura_text2)
                    }
                }
            }
        }
    }
}
