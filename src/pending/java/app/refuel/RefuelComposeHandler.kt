package app.refuel

import androidx.compose.runtime.Composer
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
import he.CoroutineLauncher
import evtero.SubmitFuelingCoroutine
import text.EdgePadding
import ui.StyledButton
import ui.theme.ColorPalette
import android.os.Bundle

/**
 * Handles the pay button and error toast compose content, and the fragment results
 * carrying the payment data and the chosen billing profile.
 */
internal class RefuelComposeHandler(
    private val fragment: RefuelStationFragment,
    private val kind: Int
) : Function2<Any?, Any?, Any> {
    /**
     * Kinds 0 and the else branch are composable bodies that take a Composer and change flags.
     * Kinds 1 and 2 are fragment-result listeners that take a request key and a Bundle.
     */
    override fun invoke(param1: Any?, param2: Any?): Any {
        when (kind) {
            0 -> {
                val composer = param1 as Composer
                val flags = param2 as Int
                // This follows Compose's skip protocol: the content is drawn unless the flags say
                // the inputs are unchanged and the composer is skipping, in which case the group
                // is skipped as a whole.
                if (((flags and 0x000000000000000bL.toInt()) xor 2) != 0 || !composer.skipping) {
                    val padding = Dimens2.buttonPadding
                    StyledButton(
                        text = fragment.getString(R.string.label_pay),
                        style = PrimaryButtonStyle(
                            ButtonAlignment.TEXT_LEFT,
                            ButtonSize.LARGE,
                            !fragment.loadingState.value

                        ),
                        modifier = 0,
                        onClick = RefuelActionHandler(fragment, 0),
                        customPaddingButton = EdgePadding(padding, padding, padding, padding),
                        isEnabled = true,
                        defaultWidth = 0f,
                        composer, 196672, 68
                    )
                } else {
                    composer.skipToGroupEnd()
                }

                return Unit
            }

            1 -> {
                val requestKey = param1 as String
                val bundle = param2 as Bundle
                val resultStr = bundle.getString("result")

                // Only a result of "-1" continues. A missing result returns quietly, but a
                // non-numeric one throws from parseInt.
                if (resultStr != null && Integer.parseInt(resultStr) == -1) {
                    val ref = bundle.getString("ref")
                    val maxAmount = bundle.getString("mac")

                    val request = fragment.buildStartFuelingRequest()
                    request.transaction.message = fragment.message
                    request.transaction.reference = ref
                    // The "mac" extra from the bundle is stored in the transaction's mac field.
                    request.transaction.mac = maxAmount
                    request.transaction.remoteFueling = false
                    // This path marks the fueling as non-remote with operation type 1 before the
                    // view model submits it in its own scope.
                    request.transaction.operationType = 1


                    val model = fragment.getEvteRoViewModel()
                    CoroutineLauncher.launch(model.viewModelScope, null, null, SubmitFuelingCoroutine(model, request, null), 3)
                }
                return Unit
            }

            2 -> {
                val requestKey = param1 as String
                val bundle = param2 as Bundle
                val resultCode = bundle.getString("result")
                // A null profile with a "-1" result still clears the fragment's billing profile,
                // but leaves the invoice label unchanged.
                val perfilPagoM = bundle.getSerializable("profile") as PerfilPagoM?

                if (resultCode == "-1") {
                    fragment.billingProfile = perfilPagoM
                    perfilPagoM?.let {
                        // The profile object taken from the bundle is changed in place after it is
                        // assigned to the fragment.
                        it.invited = true
                        (fragment.getBinding() as RefuelStationBinding).tvInvoice.setTextColor(fragment.requireContext().getColor(R.color.colorcallToActionG2))
                        (fragment.getBinding() as RefuelStationBinding).tvInvoice.setText(R.string.factura_text2)
                    }
                }
                return Unit
            }

            else -> {
                val composer = param1 as Composer
                val flags = param2 as Int
                if (((flags and 0x000000000000000bL.toInt()) xor 2) != 0 || !composer.skipping) {
                    val telColor = ColorPalette.accent
                    // The toast is given a 3000 ms value, and action 3 is the callback that clears
                    // the message and re-renders the card.
                    AnimatedToast(
                        0L,
                        telColor,
                        StringResources.getString(composer, R.string.error_no_media_player),
                        null,
                        telColor,
                        0L,
                        0L,
                        3000L,
                        0L,
                        RefuelActionHandler(fragment, 3),
                        composer, 100860288, 0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
