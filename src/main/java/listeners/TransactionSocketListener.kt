package listeners

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.payment.TransactionWebSocketConnection

/**
 * Receiver of the transaction status broadcast ("transation_status_reponse"); kind 2 hands the
 * broadcast's transaction (TransactionSocketM) to its TransactionWebSocketConnection's callback.
 */
class TransactionSocketListener(private val connection: TransactionWebSocketConnection, private val kind: Int) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        connection.onTransactionMessageCallback(intent?.getSerializableExtra("serializable_data"))
    }
}
