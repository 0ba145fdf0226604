package nav

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.api.models.pricinginfo.PricingInfoM
import com.welnevo.xmartplace.api.models.transaction.TransactionSocketM
import com.welnevo.xmartplace.ui.screen.dradanix.DradaNixFragment

/**
 * The finished charge screen's socket receivers: kind 0 reads the charge's pricing (a cancelled
 * charge, status 4 or 5), kind 1 its transaction (refused, status 6, 7, 8 or 12); either shows the
 * screen's error, whose button opens the rating.
 */
class StatusReceiver(private val fragment: DradaNixFragment, private val kind: Int) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        val cancelled = when (kind) {
            0 -> (intent?.getSerializableExtra("serializable_data") as PricingInfoM?)?.chargingStatus in listOf(4, 5)
            else -> (intent?.getSerializableExtra("serializable_data") as TransactionSocketM?)?.status in listOf(6, 7, 8, 12)
        }
        if (cancelled) fragment.showDialogError(fragment.getString(R.string.error_charge_canceled))
    }
}
