/*
 * Shows a single Compose button that sends the user to the scan screen and passes the
 * transactionId navigation argument along. RfidBlockedFragment opens this screen with the card UID
 * as its one argument.
 */
package com.welnevo.xmartplace.new_architecture.features.rfid.presentation

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.rfid.HiltRfidActiveAgainFragment
import app.rfid.RfidActiveAgainFragmentArgs
import app.ui.binding.ComposeRowBinding
import com.welnevo.xmartplace.R

internal class RfidActiveAgainFragment : HiltRfidActiveAgainFragment<ComposeRowBinding>() {

    private val navArgs: RfidActiveAgainFragmentArgs by navArgs()

    override fun init() {
        with(binding) {
            composeView.apply {
                setContent {
                    // Goes on to the detail of the transaction that unlocked the card.
                    Mgm(
                        text = getString(R.string.activar_de_nuevo),
                        action = {
                            findNavController().navigate(
                                RfidActiveAgainFragmentDirections
                                    .actionRfidActivationAgainFragmentToRfidScanFragment(navArgs.transactionId)
                            )
                        },
                    )
                }
            }
        }
    }

    /**
     * ComposeRowBinding supplies the composeView that init fills.
     */
    override fun getViewBinding() = ComposeRowBinding.inflate(layoutInflater)
}
