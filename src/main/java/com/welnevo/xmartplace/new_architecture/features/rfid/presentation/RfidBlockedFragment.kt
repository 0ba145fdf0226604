/*
 * Shows a blocked-card notice whose texts and Compose button depend on whether a card UID arrived
 * through navigation. With a UID, the button leads to RfidActiveAgainFragment with that UID.
 * Without one, the card is treated as blocked indefinitely and the button closes the screen. The
 * header's action button always closes the screen.
 */
package com.welnevo.xmartplace.new_architecture.features.rfid.presentation

import androidx.compose.runtime.mutableStateOf
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.base.HiltRfidBlockedFragment
import app.dialog.buildBubbleText
import app.dialog.hideView
import app.dialog.showView
import app.rfid.RfidBlockedFragmentArgs
import app.ui.binding.HeaderBinding
import com.welnevo.xmartplace.R

internal class RfidBlockedFragment : HiltRfidBlockedFragment<HeaderBinding>() {

    private val navArgs by navArgs<RfidBlockedFragmentArgs>()

    /**
     * Held in Compose state so the composed button reads the text chosen in init.
     */
    val buttonText = mutableStateOf("")
    /**
     * A plain field: it is assigned before setContent below, and reassigning it after composition
     * would not recompose the button.
     */
    private var buttonAction: () -> Unit = {}

    override fun init() {
        val uid = navArgs.rfidCardUid

        with(binding) {
            if (uid != null) {
                valueView.setText(getString(R.string.tarjeta_bloqueada))
                subtitleView.setText(getString(R.string.prueba_a_activarla))
                titleView.setText(getString(R.string.hemos_detectado_vuelta_a_bloquear))

                buttonText.value = getString(R.string.activar_de_nuevo)

                // Acciones
                buttonAction = { onClickActiveAgain(uid) }
            } else {
                valueView.setText(getString(R.string.tarjeta_bloqueada_indefinidamente))
                subtitleView.setText(getString(R.string.llamanos_si_pierdes_tarjeta))
                titleView.setText(
                    requireContext().buildBubbleText(
                        getString(R.string.llama_telefono_basura),
                        getString(R.string.llamar)
                    )
                )

                buttonText.value = getString(R.string.cerrar)

                buttonAction = { onClickClose() }
            }
        }

        with(binding.innerBinding) {
            titleView.setText(getString(R.string.card_detection_rfid))

            // Only the header's close action stays visible; the back button is hidden.
            btnActionBack.hideView()

            actionButton.apply {
                showView()
                setOnClickListener {
                    onClickClose()
                }
            }
        }

        binding.composeView.apply {
            setContent {
                Mgm(
                    white = true,
                    filled = false,
                    text = buttonText.value,
                    action = buttonAction
                )
            }
            // Shown after its content is set, in both the UID and the no-UID case.
            showView()
        }
    }

    private fun onClickActiveAgain(rfid: String) {
        findNavController().navigate(
            RfidBlockedFragmentDirections
                .actionRfidBlockedFragmentToRfidActiveAgainFragment(rfid)
        )
    }

    private fun onClickClose() {
        // Pops this destination and returns to the screen that opened it.
        findNavController().popBackStack()
    }
}
