package com.welnevo.xmartplace.ui.screen.pellaria

import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import app.dialog.showView
import app.loyalty.FunctionObserver
import app.payment.PellaRiaCallback
import app.payment.QrStateCollector
import app.payment.TransactionWebSocketConnection
import app.payment.WsAuthCollector
import app.ui.base.AnalyticsHelper
import app.ui.binding.RelativeComposeBinding
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.components.saldow_switch.SoltaRenViewModel
import com.welnevo.xmartplace.ui.screen.MActivity
import com.welnevo.xmartplace.ui.screen.loyalty.qr.QrViewModel
import com.welnevo.xmartplace.ui.screen.pellaria.auth.WSAuthViewModel
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.launch

/**
 * Paying at the shop's cashier (in no file; written from its callers: PellaRiaCallback,
 * PellaRiaEventCollector, QrStateCollector, WsAuthCollector and the centre button, which opens it):
 * the choices kept in [pellaRiaViewModel] make the QR that the cashier scans (the QR widget in
 * fragmentTop, over the activity's [qrViewModel]); once the QR names its transaction, the screen
 * follows it on the status socket ([statusReceiver]) until [wsAuthViewModel] says how it ended.
 */
class PellaRiaMainFragment : AnalyticsHelper<RelativeComposeBinding>(), GeneratedComponentManager<Any> {

    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    val pellaRiaViewModel: PellaRiaViewModel by viewModels()

    /** The activity's, which the QR widget shares. */
    val qrViewModel = lazy { ViewModelProvider(requireActivity())[QrViewModel::class.java] }

    val wsAuthViewModel = viewModels<WSAuthViewModel>()

    /** The balance switch's (SoltaRenFragment takes its parent's). */
    val soltaRenViewModel = viewModels<SoltaRenViewModel>()

    var statusReceiver: TransactionWebSocketConnection? = null

    override fun getViewBinding() = RelativeComposeBinding.inflate(layoutInflater)

    override fun init() {
        // The centre sheet that opened this screen closes with the bar (InvoiceAction 1-3's form).
        (requireActivity() as MActivity).apply { geolocController.dismissAction(); setBottomBarVisible(false) }
        binding.includedBinding.toolbarTitle.text = getString(R.string.cashier_payment_title)
        binding.includedBinding.btnActionBack.showView()
        binding.includedBinding.btnActionBack.setOnClickListener { findNavController().popBackStack() }

        // The payment's states come back as the socket's transaction status (PellaRiaCallback 4).
        statusReceiver?.let {
            it.started = false
            it.socketListener.unsubscribeFrom()
        }
        statusReceiver = TransactionWebSocketConnection(PellaRiaCallback(this, 4)).apply {
            socketListener.subscribeTo("transation_status_reponse")
        }
        with(pellaRiaViewModel) {
            pendingInput.observe(viewLifecycleOwner, FunctionObserver(PellaRiaCallback(this@PellaRiaMainFragment, 1)))
            // New choices make a new QR, whose transaction the socket connection may follow again (PellaRiaCallback 0).
            params.observe(viewLifecycleOwner, FunctionObserver(PellaRiaCallback(this@PellaRiaMainFragment, 0)))
            params.observe(viewLifecycleOwner, FunctionObserver(PellaRiaCallback(this@PellaRiaMainFragment, 3)))
            isLoading.observe(viewLifecycleOwner, FunctionObserver(PellaRiaCallback(this@PellaRiaMainFragment, 5)))
        }
        soltaRenViewModel.value.saldow.observe(viewLifecycleOwner, FunctionObserver(PellaRiaCallback(this, 6)))
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { QrStateCollector(this@PellaRiaMainFragment).collectQrState() }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { WsAuthCollector(this@PellaRiaMainFragment).collectWsAuth() }
        }
    }

    /** Shows whether the Carrefour card is being linked: the label over its card. */
    fun renderCardState(isLinkingCarrefour: Boolean) {
        binding.labelCarrefour.visibility = if (isLinkingCarrefour) android.view.View.GONE else android.view.View.VISIBLE
    }

    override fun onDestroy() {
        statusReceiver?.let {
            it.started = false
            it.socketListener.unsubscribeFrom()
        }
        super.onDestroy()
    }
}
