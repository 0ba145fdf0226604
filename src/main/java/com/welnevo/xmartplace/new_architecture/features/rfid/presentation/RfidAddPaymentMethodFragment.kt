package com.welnevo.xmartplace.new_architecture.features.rfid.presentation

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.dialog.hideView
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

/**
 * Step two of the activation flow, which shares RfidActivationViewModel with the activation screen
 * because it is activity scoped.
 */
internal class RfidAddPaymentMethodFragment : HiltRfidAddPaymentMethodFragment<AddPaymentMethodBinding>() {

    val paymentMethodsViewModel: PaymentMethodsViewModel by viewModels()
    val activationViewModel: RfidActivationViewModel by activityViewModels()

    /**
     * Never reassigned here, so loadPaymentMethods always runs on init.
     */
    var shouldShowSteps: Boolean = true

    private val navArgs by navArgs<RfidAddPaymentMethodFragmentArgs>()

    override fun init() {
        with(binding) {
            stepsView.setCurrentStep(2)

            if (shouldShowSteps) loadPaymentMethods()
        }

        observeState(paymentMethodsViewModel, ::onStateChanged)
        observeEvents<PayMethodsEvent>(paymentMethodsViewModel, ::onEventFired)
        // Both view models feed overloads named onEventFired, and Kotlin picks the overload by the
        // event type of each observer.
        observeEvents<ActivationEffect>(activationViewModel, ::onEventFired)
    }

    // Envoltura para activación
    fun activateCard() {
        // Relies on rfidUid from navigation args rather than the uid held in the view model.
        activationViewModel.activateCard(navArgs.rfidUid)
    }

    override fun getViewBinding() = AddPaymentMethodBinding.inflate(layoutInflater)

    private fun onEventFired(event: PayMethodsEvent) {
    }

    private fun onEventFired(event: ActivationEffect) {
    }

    fun loadPaymentMethods() {
        // Both containers are hidden before the request is made, and nothing in this fragment
        // shows them again.
        binding.llContainerRfidAddPaymentMethod.hideView()
        binding.llContainerRfidBond.hideView()
        paymentMethodsViewModel.setFavoritePayMethod(null, null, false)
    }

    private fun onStateChanged(state: PayMethodsState) {
    }
}
