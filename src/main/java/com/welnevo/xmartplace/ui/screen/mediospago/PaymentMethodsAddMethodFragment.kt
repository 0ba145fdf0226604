/*
 * Lists the ways to add a payment method and reports back whether one was added. init shows one
 * card per option: the SIBS card always, and the second option only when the stored country code
 * is PT. It also listens for two child result keys that set paymentMethodAdded. onPause and
 * onResume publish that flag to the parent under rk_paymentmethod_added, and on resume with a
 * method added the screen also pops itself. Picking an option either navigates to the MB WAY form
 * or emits the SIBS page direction, which this screen's collector follows.
 */
package com.welnevo.xmartplace.ui.screen.mediospago

import app.ui.binding.LinearLayoutCompatBinding
import writer.AppPreferences
import android.os.Bundle
import androidx.compose.material3.Text
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.navArgs
import com.welnevo.xmartplace.R
import dagger.hilt.android.AndroidEntryPoint
import app.ui2.ButtonComposables
import app.dialog.showView
import app.dialog.FunctionDispatcher
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.network.observeEvent
import app.network.observeState
import app.nav.mbway.AddSibsState
import app.nav.mbway.BankCardOption
import app.nav.mbway.OptionItem
import app.nav.mbway.SibsCardOption
import app.nav.mbway.ShowErrorMessage as AddSibsEvent
import app.nav.mbway.HiltPaymentMethodsAddMethodFragment
import app.nav.mbway.PaymentMethodsAddMethodFragmentArgs

@AndroidEntryPoint
class PaymentMethodsAddMethodFragment : HiltPaymentMethodsAddMethodFragment<LinearLayoutCompatBinding>() {
    /**
     * Activity-scoped, shared with the SIBS web view and empty-state screens.
     */
    val viewModel by activityViewModels<AddSibsCardWebViewViewModel>()
    val navArgs by navArgs<PaymentMethodsAddMethodFragmentArgs>()
    /**
     * Set from the noCards argument in init; false until then.
     */
    var hasPaymentMethods: Boolean = false

    override fun getViewBinding() = LinearLayoutCompatBinding.inflate(layoutInflater)

    // Esto se usará para controlar el retorno de la fragment hija
    var paymentMethodAdded: Boolean = false
    /**
     * Starts with the SIBS card option only; init appends BankCardOption when the country code is
     * PT.
     */
    private val paymentOptions = arrayListOf<OptionItem>(SibsCardOption.instance)


    override fun init() {
        if (AppPreferences.countryCode == "PT") {
            paymentOptions.add(BankCardOption.instance)
        }
        // 1. Inflar la lista de opciones a los cards de su layout.
        paymentOptions.forEach{ option ->
            val views = option.type.get(binding)
            views.iconView.setImageResource(option.iconRes)
            views.labelView.text = getString(option.titleRes)
            views.cardView.setOnClickListener { pickPaymentOption(option) }

            // The Compose area repeats the label text just set on the XML label.
            views.composeView.setContent { Text(text = views.labelView.text.toString()) }

            views.root.showView()

        }

        binding.includedBinding.title.text = getString(R.string.add)

        observeState(viewModel, ::onStateChanged)
        observeEvent(viewModel, ::onEventFired)
        // The view model's navigation requests (pickPaymentOption's SIBS page) are followed here.
        viewLifecycleOwner.lifecycleScope.launch {
            // A request emitted while this view is not collecting is dropped, because the flow
            // keeps no replay.
            viewModel.navigation.collect { ButtonComposables.findNavController(this@PaymentMethodsAddMethodFragment).navigate(it) }
        }

        hasPaymentMethods = !navArgs.noCards

        // Either child result key sets paymentMethodAdded from its bundle, false when the entry is
        // absent. Fragment results reach these listeners once this fragment is at least started,
        // which is before onResume checks the flag.
        setFragmentResultListener("1923") { key, bundle ->
            paymentMethodAdded = bundle.getBoolean("paymentMethodAdded", false)
        }

        setFragmentResultListener("1633") { key, bundle ->
            paymentMethodAdded = bundle.getBoolean("paymentMethodAdded", false)
        }

    }

    private fun onStateChanged(state: AddSibsState) {
        FunctionDispatcher(1, this, javaClass, "onStateChanged", "onStateChanged(Lapp/nav/mbway/AddSibsState;)V", 0, 12).invoke(state)
    }

    private fun onEventFired(event: AddSibsEvent) {
        FunctionDispatcher(1, this, javaClass, "onEventFired", "onEventFired(Lapp/nav/mbway/ShowErrorMessage;)V", 0, 13).invoke(event)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Resets the flag so a later instance of this screen starts from false.
        paymentMethodAdded = false
    }

    // Esto se ejecutará cuando se entré a la fragment hija
    override fun onPause() {
        super.onPause()
        // Leaving for a child with no method added yet publishes an explicit false to the parent.
        if (!paymentMethodAdded) {
            parentFragmentManager.setFragmentResult(
                "rk_paymentmethod_added",
                Bundle().apply {
                    putBoolean(
                        "rk_paymentmethod_added",
                        false
                    )
                }
            )
        }
    }

    // Esto se ejecutara cuando se retorna a la fragment padre
    override fun onResume() {
        super.onResume()
        // With a method added, true is published and the screen removes itself, so the user lands
        // back on the parent.
        if (paymentMethodAdded) {
            parentFragmentManager.setFragmentResult(
                "rk_paymentmethod_added",
                Bundle().apply {
                    putBoolean(
                        "rk_paymentmethod_added",
                        true
                    )
                }
            )
            // si recibio la respuesta, regresa al fragment anterior
            ButtonComposables.findNavController(this).popBackStack()
        }
    }

    private fun pickPaymentOption(option: OptionItem) {
        // The MB WAY option opens its own form; the card options go to the SIBS web flow.
        if (option is BankCardOption) return ButtonComposables.findNavController(this).navigate(R.id.addMBWayMethodFragment)
        viewModel.navigate(
            PaymentMethodsAddMethodFragmentDirections.final_SibsAddCard(
                bundleOf(
                    "web_url" to TransactionWebModel.Url(
                        typeStatus = 1,
                        urlLogin = "AddNewCard/AddNewCard.php",
                        invalidUrl = "SibsMobileCartao.html",
                        failUrl = "SibsCartaoResultado.html"
                    )
                ),
            ),
        )
    }

    /**
     * Copied on first access, so a read before init misses the PT option.
     */
    val optionsProvider by lazy { paymentOptions.toList() }

}
