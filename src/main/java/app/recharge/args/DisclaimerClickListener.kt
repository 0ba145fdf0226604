/*
 * Click handler that passes the binding's disclaimer container to hideView; every variant value,
 * including 0, ends in that same call.
 */
package app.recharge.args

import android.view.View
import app.dialog.hideView
import app.ui.binding.RechargePointBinding

class DisclaimerClickListener(private val binding: RechargePointBinding, private val variant: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (variant) {
            0 -> hideView(binding.clFichaPuntoDisclaimer)
            else -> hideView(binding.clFichaPuntoDisclaimer)
        }
    }
}
