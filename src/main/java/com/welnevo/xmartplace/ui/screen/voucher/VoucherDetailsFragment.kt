/*
 * Shows one voucher's details: a view model built for the voucher id from the navigation arguments
 * feeds a Compose screen, and its loading state and events drive the loading indicator and the
 * move to the QR screen. init does the setup in order: it hides the bottom bar, reports the screen
 * to analytics with a model chosen by the voucher's scope type, observes state and events, and
 * then fills the toolbar and the two Compose views. analyticsScreen must be assigned before the
 * view model is first read, since the factory hands it over on creation. The action button's text
 * and click come from titleState and onActionCallback.
 */
package com.welnevo.xmartplace.ui.screen.voucher

import android.widget.TextView
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import app.di.ComponentHolder
import app.dialog.showView
import app.network.ProfileEventBinder
import app.ui.binding.VoucherBinding
import app.voucher.nav.VoucherDetailsFragmentArgs
import app.voucher.nav.VoucherDetailsFragmentBase
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.api.models.analytic.ScreenModel
import app.destinations.VoucherDetailsEvent
import app.destinations.VoucherDetailsState
import app.destinations.VoucherDetailsViewModel
import com.welnevo.xmartplace.ui.screen.MActivity
import rules.ScopeType
import ui.theme.AppTheme
import android.view.View
import androidx.navigation.fragment.findNavController
import app.destinations.VoucherDetailsViewModelFactory
import app.destinations.ShowQr
import app.voucher.nav.ActionVoucherDetailsFragmentToVoucherQrFragment
import app.voucher.nav.VoucherDetailsContent

class VoucherDetailsFragment : VoucherDetailsFragmentBase<VoucherBinding>() {

    /**
     * Must be set before init runs: the first read of voucherViewModel, in buildScreenModel, runs
     * the factory, which reads this field, and a lateinit read before assignment throws.
     */
    lateinit var analyticsScreen : ComponentHolder

    internal val args by navArgs<VoucherDetailsFragmentArgs>()
    /**
     * The view model is this screen's own: it loads the voucher this screen was opened for (one
     * kept by the parent would show the first voucher opened to every later one).
     */
    private val voucherViewModelDelegate = viewModels<VoucherDetailsViewModel>(
        factoryProducer = {
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // Runs only when no view model exists yet in this fragment's store; later
                    // reads return the cached instance, so args.voucherId is read once per view
                    // model.
                    return VoucherDetailsViewModelFactory(analyticsScreen, args.voucherId).create(modelClass)
                }
            }
        }
    )

    /**
     * Internal so other code in the module can set it; until then the action button shows an empty
     * text.
     */
    internal val titleState: MutableState<String> = mutableStateOf("")
    /**
     * Does nothing by default, so the action button is inert until a callback is assigned.
     */
    internal var onActionCallback: () -> Unit = {}
    internal val voucherViewModel: VoucherDetailsViewModel
        get() = voucherViewModelDelegate.value

    private val voucherTypes = arrayListOf("ALL", "STORE", "INFLATED", "CARWASH")
    override fun getViewBinding(): VoucherBinding {
        return VoucherBinding.inflate(layoutInflater)
    }
    override fun init() {

        (requireActivity() as MActivity).setBottomBarVisible(false)
        // This is the first read of voucherViewModel, so the view model is created here, before
        // any observer is registered.
        val screen = buildScreenModel()
        setupScreenAnalytics(screen)
        ProfileEventBinder.observeState(this, voucherViewModel, ::onStateChanged)
        ProfileEventBinder.observeEvents(
            this,
            voucherViewModel,
            ::onEventFired
        )
        with(binding) {
            // The title is the fixed vouchers-list string, not a value taken from the voucher.
            bar.toolbarLayout.requireViewById<TextView>(R.id.toolbarTitle).text = getString(R.string.my_vouchers)
            bar.btnActionBack.showView()
            bar.btnActionBack.setOnClickListener { onScreenListUpdateListener(null) }
            // collectAsStateWithLifecycle recomposes the screen with each new state while the
            // lifecycle is at least STARTED.
            composeView.setContent {
                VoucherDetailsScreen(
                    state = voucherViewModel.state.collectAsStateWithLifecycle().value
                )
                // The voucher's QR button (VoucherDetailsActions 0: the QR screen through ShowQr).
                VoucherDetailsContent(this@VoucherDetailsFragment, 0)()
            }
            actionComposeView.setContent {
                AppTheme {
                    ButtonFull(
                        text = titleState.value,
                        onClick = {
                            onActionCallback()
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp, vertical = 26.dp),
                        enabled = true,
                    )
                }
            }
        }

    }

    /** The toolbar's back. */
    fun onScreenListUpdateListener(view: View?) {
        findNavController().navigateUp()
    }

    /**
     * Only the loading flag is used here; the rest of the state reaches the user through the
     * Compose screen.
     */
    private fun onStateChanged(state: VoucherDetailsState) {
        if (state.isLoading) showLoading() else hideLoading()
    }

    private fun onEventFired(event: VoucherDetailsEvent) {
        // Runs for every event, so the indicator is hidden even for events other than ShowQr.
        hideLoading()
        // The QR button's event opens the voucher's QR.
        if (event is ShowQr) findNavController().navigate(ActionVoucherDetailsFragmentToVoucherQrFragment(event.qrCode, event.scope))
    }

    fun buildScreenModel(): ScreenModel {
        // POINTS and the four THIRD_PARTIES scopes get the coupon-detail model; EX_POINTS,
        // ADDED_POINTS, ECOMMERCE, ELECTRO and any other scope fall to the electric-charging
        // coupons model.
        val scopeType = voucherViewModel.getScopeType()
        return when(scopeType){
            ScopeType.EX_POINTS -> ScreenModel("si","gow/cupones/recarga_electrica/centimos_por_kwh","fragment","cupones - recarga electrica - centimos por kwh", "cupones")
            ScopeType.POINTS -> ScreenModel("si","gow/detalle_de_cupon/repostaje","fragment","detalle de cupon - repostaje - varios usos| un solo uso", "detalle de cupon")
            ScopeType.THIRD_PARTIES -> ScreenModel("si","gow/detalle_de_cupon/repostaje","fragment","detalle de cupon - repostaje - varios usos| un solo uso", "detalle de cupon")
            ScopeType.ADDED_POINTS -> ScreenModel("si","gow/cupones/recarga_electrica/centimos_por_kwh","fragment","cupones - recarga electrica - centimos por kwh", "cupones")
            ScopeType.ECOMMERCE -> ScreenModel("si","gow/cupones/recarga_electrica/centimos_por_kwh","fragment","cupones - recarga electrica - centimos por kwh", "cupones")
            ScopeType.ELECTRO -> ScreenModel("si","gow/cupones/recarga_electrica/centimos_por_kwh","fragment","cupones - recarga electrica - centimos por kwh", "cupones")
            ScopeType.THIRD_PARTIES_EXCLUSIVE -> ScreenModel("si","gow/detalle_de_cupon/repostaje","fragment","detalle de cupon - repostaje - varios usos| un solo uso", "detalle de cupon")
            ScopeType.THIRD_PARTIES_AUTO -> ScreenModel("si","gow/detalle_de_cupon/repostaje","fragment","detalle de cupon - repostaje - varios usos| un solo uso", "detalle de cupon")
            ScopeType.THIRD_PARTIES_EXCLUSIVE_AUTO -> ScreenModel("si","gow/detalle_de_cupon/repostaje","fragment","detalle de cupon - repostaje - varios usos| un solo uso", "detalle de cupon")
            else -> ScreenModel("si","gow/cupones/recarga_electrica/centimos_por_kwh","fragment","cupones - recarga electrica - centimos por kwh", "cupones")
        }
    }
}
