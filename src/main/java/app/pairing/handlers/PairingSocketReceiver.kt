/*
 * Applies charging broadcasts to a PairingFragment. The eventType, fixed at construction, decides
 * how the intent's "serializable_data" extra is read. Each branch then updates the fragment's
 * status or loadingState, or navigates through PairingFragment.navigateByChargeStatus.
 */
package app.pairing.handlers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.welnevo.xmartplace.api.models.evse.EvseSocketM
import com.welnevo.xmartplace.api.models.pricinginfo.PricingInfoM
import com.welnevo.xmartplace.api.models.transaction.TransactionSocketM
import com.welnevo.xmartplace.api.responsemodels.remote.ResponseRemoteStatusData
import com.welnevo.xmartplace.ui.screen.pairing.PairingFragment

class PairingSocketReceiver(private val fragment: PairingFragment, private val eventType: Int) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        when(eventType) {
            0 -> {
                // A null intent or missing extra gives null, which is passed on as is; an extra of
                // another type throws ClassCastException.
                val pricingInfo = intent?.getSerializableExtra("serializable_data") as PricingInfoM?
                PairingFragment.navigateByChargeStatus(fragment, pricingInfo)
            }

            1 -> {
                val evse = intent?.getSerializableExtra("serializable_data") as EvseSocketM?
                if(evse?.isRfid() == true){
                    fragment.loadingState.value = true
                }
            }

            2 -> {
                // A missing extra leaves status unchanged.
                intent?.getSerializableExtra("serializable_data")?.let { it as TransactionSocketM }?.let {
                    fragment.status = it.status
                }
            }

            else -> {
                // Any eventType above 2 needs the extra present, since casting null to the
                // non-null type throws; status falls back to 1 when transaction or its status is
                // null.
                val response = intent?.getSerializableExtra("serializable_data") as ResponseRemoteStatusData
                fragment.status = response.transaction?.status ?: 1
                PairingFragment.navigateByChargeStatus(fragment, response.pricingInfo)

                if(response.evse?.isRfid() == true){
                    fragment.loadingState.value = true
                }
            }
        }
    }
}
