/*
 * First step of card activation: the user types a card UID or receives one, and a Compose button
 * navigates to the scan screen with that text. The button's enabled flag lives in Compose state. A
 * text watcher on the input field drives it, or it is forced on when a UID arrives through
 * navigation arguments. The view model is activity-scoped, so this fragment and
 * RfidAddPaymentMethodFragment share the same RfidActivationViewModel instance within one
 * activity.
 */
package com.welnevo.xmartplace.new_architecture.features.rfid.presentation

import android.text.Editable
import android.text.TextWatcher
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.network.observeEvents
import app.network.observeState
import app.rfid.HiltRfidActivationFragment
import app.rfid.RfidActivationFragmentArgs
import app.rfid.presentation.ActivationEffect
import app.rfid.presentation.ActivationState
import app.ui.binding.StepsFormBinding
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.viewmodel.RfidActivationViewModel
import com.welnevo.xmartplace.ui.screen.MActivity

internal class RfidActivationFragment : HiltRfidActivationFragment<StepsFormBinding>() {

    val viewModel: RfidActivationViewModel by activityViewModels()
    private val navArgs: RfidActivationFragmentArgs by navArgs()

    private val isVisible = mutableStateOf(true)

    /** The button's enabled flag in Compose state, so the text watcher's changes recompose it. */
    private val buttonEnabled = mutableStateOf(false)

    override fun getViewBinding() = StepsFormBinding.inflate(layoutInflater)

    private fun onStateChanged(state: ActivationState) {
    }

    private fun onEventFired(event: ActivationEffect) {
    }

    override fun init() {
        (requireActivity() as MActivity).setBottomBarVisible(false)
        with(binding) {
            includedBinding.titleView.setText(
                getString(R.string.header_activar_rfid)
            )
            // Marks this screen as step 1; RfidAddPaymentMethodFragment sets step 2.
            stepsView.setCurrentStep(1)
            composeView.setContent {
                val visible by remember { isVisible }
                Mgm(
                    action = {
                        findNavController().navigate(
                            RfidActivationFragmentDirections
                                .actionRfidActivationFragmentToRfidScanFragment(gowField.getText())
                        )
                    },
                    enabled = buttonEnabled.value,
                    visible = visible,
                    text = getString(R.string.activar_tarjeta)
                )
            }
            with(gowField) {
                getTextContainer()?.apply {
                    // Validates only the text present when init runs; later edits go to the
                    // watcher, which toggles the button but does not call validateRfidUid.
                    text?.let { viewModel.validateRfidUid(it.toString()) }
                    addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                        }

                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        }

                        override fun afterTextChanged(s: Editable?) {
                            // An empty or null editable disables the button, and any non-empty
                            // text enables it.
                            buttonEnabled.value = s?.toString()?.isNotEmpty() == true
                        }
                    })
                }
            }
        }
        observeState(viewModel, ::onStateChanged)
        observeEvents(viewModel, ::onEventFired)

        // Si hay un UID de navegación, pre-rellenarlo y deshabilitar el campo
        navArgs.rfidCardUid?.let { uid ->
            binding.gowField.setText(uid)
            binding.gowField.disabled = true
            // Set directly so that a pre-filled, disabled field still leaves the button usable,
            // whether or not setText reaches the watcher.
            buttonEnabled.value = true
        }
    }

}
