package ui.listeners

import app.ui.base.AnalyticsHelper
import com.welnevo.xmartplace.ui.screen.fichapunto.RechargePointFragment
import util.EventModelFactory as UiShortcuts
import widgets.OnToggledListener

// One target shared by several listener roles; each method casts it to the type it expects. The
// roles whose callers are not in the build yet wait in PaymentMethodAddedListener.2.kt.
class PaymentMethodAddedListener(
    private val promoPaymentFlow: Any?
): OnToggledListener {

    /**
     * Reports the selector state as an analytics event; promoPaymentFlow must be a
     * RechargePointFragment.
     */
    override fun onToggled(isChecked: Boolean) {
        val fragment = promoPaymentFlow as RechargePointFragment
        val model = UiShortcuts.create(null, null, null, 15, "recarga")
        model.action = "clic selector"
        // For example, isChecked true gives the label "metodo de pago_sisaldow".
        model.label = "metodo de pago_" + (if (isChecked) "si" else "no") + "saldow"
        AnalyticsHelper.setupEventAnalytics(fragment, model, fragment.buildScreenModel())
    }
}
