/*
 * Receives broadcasts carrying a serialized object under "serializable_data" and passes its
 * transaction to the fragment's handleTransactionSocket. Kind 0 expects the transaction object
 * itself. Any other kind expects a remote status object and forwards its transaction only when one
 * is present.
 */
package app.refuel

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.welnevo.xmartplace.api.models.transaction.TransactionSocketM
import com.welnevo.xmartplace.api.responsemodels.remote.ResponseRemoteStatusData
import com.welnevo.xmartplace.ui.screen.fichaestacion.RefuelStationFragment
import logging.LoggerHolder

class RefuelReceiver(private val fragment: RefuelStationFragment, private val kind: Int) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        when (kind) {
            0 -> {
                LoggerHolder.logger.log()
                val transactionSocketM =
                    intent?.getSerializableExtra("serializable_data") as TransactionSocketM
                fragment.handleTransactionSocket(transactionSocketM)
            }

            1 -> {
                LoggerHolder.logger.log()
                val isRefueled =
                    intent?.getSerializableExtra("serializable_data") as ResponseRemoteStatusData

                // A status without a transaction is ignored. Kind 1 and the default branch differ
                // only in that kind 1 logs first.
                isRefueled.transaction?.let { fragment.handleTransactionSocket(it) }
            }

            else -> {
                val isRefueled =
                    intent?.getSerializableExtra("serializable_data") as ResponseRemoteStatusData

                isRefueled.transaction?.let { fragment.handleTransactionSocket(it) }
            }
        }
    }
}
