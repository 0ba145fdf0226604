/*
 * Feeds a PlugInFragment from a serialized "serializable_data" extra, with the constructor's type
 * choosing which payload is expected. Type 0 stores pricing info and navigates with it. Type 1
 * raises the pending flag for an RFID EVSE, and type 2 updates the transaction status. Any other
 * type reads a combined remote status and applies all three steps.
 */
package app.plugin

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.welnevo.xmartplace.api.models.evse.EvseSocketM
import com.welnevo.xmartplace.api.models.pricinginfo.PricingInfoM
import com.welnevo.xmartplace.api.models.transaction.TransactionSocketM
import com.welnevo.xmartplace.api.responsemodels.remote.ResponseRemoteStatusData
import com.welnevo.xmartplace.ui.screen.plugin.PlugInFragment

class PlugInReceiver(
    val fragment: PlugInFragment,
    val type: Int
) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        when (type) {
            0 -> {
                fragment.pricingInfo = (intent?.getSerializableExtra("serializable_data") as PricingInfoM?)
                fragment.nav(pricingInfo = fragment.pricingInfo)
            }
            1 -> {
                val evse = (intent?.getSerializableExtra("serializable_data") as EvseSocketM?)
                // Only a true isRfid sets pending; a missing or non-RFID EVSE leaves the earlier
                // value.
                if (evse?.isRfid == true) fragment.pending.value = true
            }
            2 -> {
                val transaction = (intent?.getSerializableExtra("serializable_data") as TransactionSocketM?)
                // A missing transaction or status falls back to status 1.
                fragment.status = transaction?.status ?: 1
            }
            else -> {
                // This cast has no nullable type, so a missing extra throws instead of being
                // skipped as in the other branches.
                val data = (intent?.getSerializableExtra("serializable_data") as ResponseRemoteStatusData)

                val transaction = data.transaction
                fragment.status = transaction?.status ?: 1

                fragment.nav(pricingInfo = data.pricingInfo)

                val evse = data.evse
                if (evse?.isRfid == true) fragment.pending.value = true
            }
        }
    }
}
