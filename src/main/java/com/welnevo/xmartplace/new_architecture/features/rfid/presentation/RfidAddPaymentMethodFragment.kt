/*
 * Second activation step: checks whether the user has a payment method, then offers either to bind
 * the card to it or to go and add one. init sends the request, and once loading ends the
 * PayMethodsState observer shows one of the two containers. The bind button calls activateCard on
 * the activity-scoped RfidActivationViewModel with the UID from the navigation arguments. Its
 * ActivationState observer opens the success screen when activation is reported.
 */
package com.welnevo.xmartplace.new_architecture.features.rfid.presentation

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.navigation.fragment.findNavController
import app.dialog.hideView
import app.dialog.showInformationError
import app.dialog.showView
import app.rfid.presentation.ActivationState
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.screen.informacion.InformationErrorFragment
import app.network.observeEvents
import app.network.observeState
import app.rfid.HiltRfidAddPaymentMethodFragment
import app.rfid.RfidAddPaymentMethodFragmentArgs
import app.rfid.presentation.ActivationEffect
import app.ui.binding.AddPaymentMethodBinding
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.viewmodel.RfidActivationViewModel
import com.welnevo.xmartplace.ui.screen.mediospago.PayMethodsEvent
import app.nav.mbway.PayMethodsState
import com.welnevo.xmartplace.ui.screen.mediospago.PaymentMethodsViewModel

internal class RfidAddPaymentMethodFragment : HiltRfidAddPaymentMethodFragment<AddPaymentMethodBinding>() {

    val paymentMethodsViewModel: PaymentMethodsViewModel by viewModels()
    val activationViewModel: RfidActivationViewModel by activityViewModels()

    /**
     * When false, init skips loadPaymentMethods, so init neither hides the containers nor sends
     * the request.
     */
    var shouldShowSteps: Boolean = true

    private val navArgs by navArgs<RfidAddPaymentMethodFragmentArgs>()

    override fun init() {
        with(binding) {
            stepsView.setCurrentStep(2)

            if (shouldShowSteps) loadPaymentMethods()
        }

        // The explicit type arguments pick the overload of onStateChanged and onEventFired that
        // each reference binds to, since each name has two.
        observeState<PayMethodsState>(paymentMethodsViewModel, ::onStateChanged)
        observeEvents<PayMethodsEvent>(paymentMethodsViewModel, ::onEventFired)
        observeEvents<ActivationEffect>(activationViewModel, ::onEventFired)
        observeState<ActivationState>(activationViewModel, ::onStateChanged)
    }

    // Envoltura para activación
    fun activateCard() {
        activationViewModel.activateCard(navArgs.rfidUid)
    }

    override fun getViewBinding() = AddPaymentMethodBinding.inflate(layoutInflater)

    private fun onEventFired(event: PayMethodsEvent) {
    }

    private fun onEventFired(event: ActivationEffect) {
    }

    fun loadPaymentMethods() {
        // Both containers are hidden before the request is made; the loaded list shows one.
        binding.llContainerRfidAddPaymentMethod.hideView()
        binding.llContainerRfidBond.hideView()
        // The request goes through setFavoritePayMethod with null values and false; its outcome
        // reaches onStateChanged as a PayMethodsState.
        paymentMethodsViewModel.setFavoritePayMethod(null, null, false)
    }

    /**
     * Once loaded: with a payment method the card is bound to it (the bond step's activate button);
     * without one, the user adds a method first.
     */
    private fun onStateChanged(state: PayMethodsState) {
        // No container changes while loading, so the views hidden by loadPaymentMethods stay
        // hidden until a final state arrives.
        if (state.isLoading) return
        if (!state.allPayMethods.isNullOrEmpty()) {
            binding.llContainerRfidBond.showView()
            // setContent runs on each non-loading state and replaces the previous button
            // composition.
            binding.cvRfidBond.setContent { Mgm(text = getString(R.string.activar_tarjeta), action = ::activateCard) }
        } else {
            binding.llContainerRfidAddPaymentMethod.showView()
            binding.cvRfidAddPaymentMethod.setContent {
                Mgm(text = getString(R.string.payment_method), action = {
                    findNavController().navigate(R.id.action_rfidAddPaymentMethodFragment_to_paymentMethodsAddMethodFragment)
                })
            }
        }
    }

    /** The card activated: the activation's information screen, which leads on from the profile. */
    private fun onStateChanged(state: ActivationState) {
        // Comparing with true covers the nullable flag: null and false both leave the screen as it
        // is.
        if (state.rfidCardActivated == true) showInformationError(InformationErrorFragment.Modes.RfidActivationOk, R.id.profileFragment)
    }
}
