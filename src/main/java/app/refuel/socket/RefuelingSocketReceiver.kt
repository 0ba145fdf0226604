/*
 * Forwards socket messages carried in broadcast intents to a RepostajeVehiculoFragment. The flag
 * given at construction fixes which message type an instance handles. Every branch reads its
 * payload from the serializable_data extra. It then either sets the fragment's fuelingStep or
 * passes refueling data to onRefuelingSocketMessage.
 */
package app.refuel.socket

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.welnevo.xmartplace.api.models.fueling.RefuelingSocketM
import com.welnevo.xmartplace.api.models.transaction.TransactionSocketM
import com.welnevo.xmartplace.api.responsemodels.remote.ResponseRemoteStatusData
import com.welnevo.xmartplace.ui.screen.repostajevehiculo.RepostajeVehiculoFragment
import logging.LoggerHolder

/**
 * Receptor de difusión de los mensajes del socket para [RepostajeVehiculoFragment].
 */
class RefuelingSocketReceiver(val fragment: RepostajeVehiculoFragment, val flag: Int): BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {

        // 0: datos de repostaje, 1: transacción, resto: estado remoto completo
        when (flag) {
            0 -> {
                // The nullable cast lets a missing intent or extra through as null, so
                // onRefuelingSocketMessage must accept null.
                val m = intent?.getSerializableExtra("serializable_data") as RefuelingSocketM?
                LoggerHolder.logger.log("depuro", "onReceive socket: $m")
                fragment.onRefuelingSocketMessage(m)
            }

            1 -> {
                LoggerHolder.logger.trace()
                val m = intent?.getSerializableExtra("serializable_data") as TransactionSocketM
                fragment.fuelingStep = m.status
            }

            else -> {
                val transactionM =
                    intent?.getSerializableExtra("serializable_data") as ResponseRemoteStatusData

                LoggerHolder.logger.trace()
                // Each part of the full status is applied only if present. The transaction status
                // is set before the refueling data is forwarded, so a message with both updates
                // fuelingStep first.
                val transaction = transactionM.transaction
                if (transaction != null) {
                    fragment.fuelingStep = transaction.status
                }
                val refueling = transactionM.refueling
                if (refueling != null) {
                    fragment.onRefuelingSocketMessage(refueling)
                }
            }
        }
    }
}
