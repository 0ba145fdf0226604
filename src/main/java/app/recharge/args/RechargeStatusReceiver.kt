/*
 * Broadcast receiver that reads the "serializable_data" extra and, by kind, forwards socket
 * payloads to the fragment. Kind 1 passes a TransactionSocketM with the alliance flag false. Other
 * kinds above 0 unwrap ResponseRemoteStatusData and pass its transaction with the flag taken from
 * allianceEndesa.
 */
package app.recharge.args

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.welnevo.xmartplace.api.models.evse.EvseSocketM
import com.welnevo.xmartplace.api.models.transaction.TransactionSocketM
import com.welnevo.xmartplace.api.responsemodels.remote.ResponseRemoteStatusData
import com.welnevo.xmartplace.ui.screen.fichapunto.RechargePointFragment

class RechargeStatusReceiver(private val fragment: RechargePointFragment, private val kind: Int) :
    BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        when (kind) {
            0 -> {
                // The socket payload is read but not acted on.
                intent?.getSerializableExtra("serializable_data") as EvseSocketM?
            }
            1 -> {
                // The cast is to a non-null type, so a null intent or a missing extra throws
                // instead of returning.
                val transaction = intent?.getSerializableExtra("serializable_data") as TransactionSocketM
                fragment.onTransactionSocketEvent(transaction, false)
            }
            else -> {
                val remoteState = intent?.getSerializableExtra("serializable_data") as ResponseRemoteStatusData
                // A missing allianceEndesa or hasAlliance counts as false, and a null transaction
                // skips the call.
                val isAlliance = remoteState.allianceEndesa?.hasAlliance ?: false
                remoteState.transaction?.let { transaction ->
                    fragment.onTransactionSocketEvent(transaction, isAlliance)
                }
            }
        }
    }
}
