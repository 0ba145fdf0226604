/*
 * Runnable that shows one of three error messages on the fragment, always with
 * AnalyticsNoOpAction.UNIT_ZERO. Kind 0 gives the generic error, kind 1 the missing CEME message,
 * and any other kind the busy station message. getString needs the fragment attached when run
 * executes.
 */
package app.recharge.args

import app.ui.base.AnalyticsNoOpAction
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.screen.fichapunto.RechargePointFragment

class ShowErrorRunnable(private val fragment: RechargePointFragment, private val errorKind: Int) :
    Runnable {
    override fun run() {
        when (errorKind) {
            0 -> fragment.showError(
                fragment.getString(R.string.generic_error),
                AnalyticsNoOpAction.UNIT_ZERO
            )
            1 -> fragment.showError(
                fragment.getString(R.string.recharge_error_express_recharge_no_ceme),
                AnalyticsNoOpAction.UNIT_ZERO
            )
            else -> fragment.showError(
                fragment.getString(R.string.recharge_error_express_recharge_busy_station),
                AnalyticsNoOpAction.UNIT_ZERO
            )
        }
    }
}
