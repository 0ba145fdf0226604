/*
 * Observer for the SoltaRen fragment. Type 0 copies a non-null Boolean onto the soltaRen switch
 * and ignores null. Other types write a Double amount into saldowText, or hide cvSaldow when it is
 * null, and then count one pending request down on the parent's loading view model.
 */
package soltaren

import androidx.lifecycle.ViewModelProvider
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.components.saldow_switch.SoltaRenFragment
import app.dialog.buildStyledText
import app.dialog.hideView
import com.welnevo.xmartplace.ui.screen.pellaria.LoadingCoordinatorViewModel as PaymentLoadingViewModel
import app.ui.screens.CheckedChangeListener
import validation.Validators

class SoltaRenObserver(
    private val fragment: SoltaRenFragment,
    private val type: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (type) {
            0 -> (value as Boolean?)?.let { fragment.binding.soltaRen.isChecked = it }
            else -> {
                val saldow = value as Double?
                if (saldow != null) {
                    val formattedSaldow = String.format(
                        fragment.getString(R.string.euro),
                        Validators.formatMoney(saldow)
                    )
                    fragment.binding.saldowText.text = buildStyledText(
                        fragment.requireContext(),
                        "Utilizar saldow: " + formattedSaldow,
                        listOf(formattedSaldow)
                    )
                    // The listener is attached only when an amount exists, so a hidden card gets
                    // none.
                    fragment.binding.soltaRen.setOnCheckedChangeListener(CheckedChangeListener(fragment, 3))
                } else {
                    fragment.binding.cvSaldow.hideView()
                }
                // Uses the parent fragment's store, so every caller that goes through it gets the
                // same instance; with no parent, nothing is counted down.
                val p = fragment.parentFragment?.let {
                    ViewModelProvider(
                        it.viewModelStore,
                        it.defaultViewModelProviderFactory,
                        it.defaultViewModelCreationExtras
                    )[PaymentLoadingViewModel::class.java]
                }
                p?.let { ViewModel ->
                    ViewModel.pendingRequests--
                    if (ViewModel.pendingRequests <= 0) {
                        // Clamps at zero so that extra responses cannot push the count below it;
                        // for example, 1 pending becomes 0 and loading turns false.
                        ViewModel.pendingRequests = 0
                        ViewModel.loading.value = false
                    }
                }
            }
        }
    }
}
