/*
 * Holds the click and factory actions of the voucher detail screen as one callable object, with
 * the branch fixed at construction by mode; VoucherDetailsContent builds it with modes 0 and 1.
 */
package app.voucher.nav

import app.ui.base.AnalyticsHelper
import app.destinations.VoucherDetailsViewModelFactory
import app.destinations.showQr
import com.welnevo.xmartplace.domain_data.qrCode
import com.welnevo.xmartplace.api.models.analytic.EventModel
import com.welnevo.xmartplace.ui.screen.voucher.VoucherDetailsFragment
import com.welnevo.xmartplace.R

/**
 * Ações do detalhe do voucher escolhidas por [mode]: 0 regista o clique e pede o QR do voucher,
 * 1 invoca a ação guardada no fragmento e as restantes criam a fábrica do view-model.
 */
class VoucherDetailsActions(private val fragment: VoucherDetailsFragment, private val mode: Int) : Function0<Any> {
    override fun invoke(): Any {
        return when (mode) {
            0 -> {
                val fragment = fragment
                val label = fragment.getString(R.string.voucher_show_qr)
                fragment.setupEventAnalytics(
                    eventModel = EventModel(
                        category = "navigation",
                        action = "clic enlace",
                        label = label
                    ),
                    screenModel = fragment.buildScreenModel()
                )
                // With no voucher loaded yet or no QR code, the click only logs the analytics
                // event and shows nothing.
                val qrCode = fragment.voucherViewModel.state.value.voucher?.qrCode
                if (qrCode != null) {
                    // The scope is the raw value of the view model's scope type, or an empty
                    // string when that type is null.
                    fragment.voucherViewModel.showQr(
                        qr = qrCode,
                        scope = fragment.voucherViewModel.getScopeType()?.rawValue.orEmpty()
                    )
                }
                Unit
            }
            // onActionCallback must hold a no-argument function, or the cast throws
            // ClassCastException.
            1 -> (fragment.onActionCallback as (() -> Unit)).invoke()
            else -> VoucherDetailsViewModelFactory(fragment.analyticsScreen, fragment.args.voucherId)
        }
    }
}
