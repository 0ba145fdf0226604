package listeners

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import app.payment.TransactionWebSocketConnection
import com.google.gson.Gson
import com.welnevo.xmartplace.XmartApp
import com.welnevo.xmartplace.api.models.transaction.PaymentWSResponse
import com.welnevo.xmartplace.api.models.transaction.TransactionSocketM

/**
 * Hears a status socket event (the app hands each one on as a broadcast of its name) for a
 * [TransactionWebSocketConnection] (kind 2): the transaction's state reaches the connection's
 * callback as a [PaymentWSResponse].
 */
class TransactionSocketListener(private val connection: TransactionWebSocketConnection, private val kind: Int) : BroadcastReceiver() {

    private var subscribed = false

    /** Starts hearing [event] in the app. */
    fun subscribeTo(event: String) {
        ContextCompat.registerReceiver(XmartApp.appContext, this, IntentFilter(event), ContextCompat.RECEIVER_NOT_EXPORTED)
        subscribed = true
    }

    fun unsubscribeFrom() {
        if (subscribed) XmartApp.appContext.unregisterReceiver(this)
        subscribed = false
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // Only a connection that subscribed to its transaction hears it.
        val transaction = intent?.getSerializableExtra("serializable_data") as? TransactionSocketM ?: return
        if (!connection.started) return
        // The same fields under the same keys (id, amount, status, html).
        val gson = Gson()
        val data = PaymentWSResponse.Data(gson.fromJson(gson.toJson(transaction), PaymentWSResponse.Data.Transaction::class.java))
        connection.onTransactionMessageCallback(PaymentWSResponse(data))
    }
}
