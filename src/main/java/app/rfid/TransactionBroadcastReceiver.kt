/*
 * Two broadcast receivers feed charge-status updates into RfidStatusInformationFragment. Each
 * reads the serializable_data extra and stores the transaction status in the fragment's
 * statusCode, which defaults to 1 when absent. It then calls handleChargeStatus.
 */
package app.rfid

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.welnevo.xmartplace.api.models.transaction.TransactionSocketM
import com.welnevo.xmartplace.api.responsemodels.remote.ResponseRemoteStatusData
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.RfidStatusInformationFragment

class TransactionBroadcastReceiver(private val fragment: RfidStatusInformationFragment) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        val transactionSocket: TransactionSocketM? =
            intent?.getSerializableExtra("serializable_data") as TransactionSocketM?
        // Update statusCode
        fragment.statusCode = transactionSocket?.status ?: 1
        RfidStatusInformationFragment.handleChargeStatus(fragment, fragment.statusCode)
    }
}

class RemoteStatusBroadcastReceiver(private val fragment: RfidStatusInformationFragment) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // The cast is non-nullable, so a broadcast without this extra, or with another type,
        // throws here.
        val data = intent?.getSerializableExtra("serializable_data") as ResponseRemoteStatusData
        // Update statusCode
        fragment.statusCode = data.transaction?.status ?: 1
        // This call receives the raw, possibly null status, not the defaulted statusCode.
        RfidStatusInformationFragment.handleChargeStatus(fragment, data.transaction?.status)
    }
}
