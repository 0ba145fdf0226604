/*
 * Shows one of three payment error messages on the fragment, picked by rId. 0 means no payment
 * methods, 1 means an invalid method, and any other value means none is selected. Every call
 * passes AnalyticsNoOpAction.UNIT_ZERO.
 */
package app.refuel

import app.ui.base.AnalyticsNoOpAction
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.screen.fichaestacion.RefuelStationFragment

class RefuelErrorRunnable(val fragment: RefuelStationFragment, val rId: Int) : Runnable {
    override fun run() {
        when (rId) {
            0 -> fragment.showError(fragment.getString(R.string.no_payment_methods_message), AnalyticsNoOpAction.UNIT_ZERO)
            1 -> fragment.showError(fragment.getString(R.string.payment_method_invalid), AnalyticsNoOpAction.UNIT_ZERO)
            else -> fragment.showError(fragment.getString(R.string.payment_method_no_selected), AnalyticsNoOpAction.UNIT_ZERO)
        }
    }
}
