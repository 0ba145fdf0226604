package com.welnevo.xmartplace.new_architecture.features.rfid.presentation

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.rfid.HiltRfidActiveAgainFragment
import app.rfid.RfidActiveAgainFragmentArgs
import app.ui.binding.ComposeRowBinding
import com.welnevo.xmartplace.R

/**
 * Single-button screen shown after a blocked card that has a uid.
 */
internal class RfidActiveAgainFragment : HiltRfidActiveAgainFragment<ComposeRowBinding>() {

    private val navArgs: RfidActiveAgainFragmentArgs by navArgs()

    override fun init() {
        with(binding) {
            composeView.apply {
                setContent {
                    // The rfid card uid received in navArgs is not forwarded, so the scan screen
                    // opens without it.
                    Mgm(
                        text = getString(R.string.activar_de_nuevo),
                        action = {
                            findNavController().navigate(
                                RfidActiveAgainFragmentDirections
                                    .actionRfidActivationAgainFragmentToRfidScanFragment()
                            )
                        },
                    )
                }
            }
        }
    }

    override fun getViewBinding() = ComposeRowBinding.inflate(layoutInflater)
}
