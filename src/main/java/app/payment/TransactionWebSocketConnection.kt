/*
 * Holds a callback and opens the transaction socket at most once per instance, guarded by the
 * started flag. At construction it creates a TransactionSocketListener given this instance and 2;
 * because property initializers run in order, the fields above are already set when the listener
 * receives it. stationID, trans, transactionStatus and transactionID are vals fixed at null or 1,
 * so equals and hashCode differ between instances only through the callback.
 */
package app.payment

import android.content.Context
import com.welnevo.xmartplace.XmartApp
import com.welnevo.xmartplace.api.models.transaction.TransactionSocketM
import listeners.TransactionSocketListener
import app.ui2.SessionManager2

class TransactionWebSocketConnection(
    val onTransactionMessageCallback: ((Any?) -> Unit),
) {
    var started = false
    val stationID: String? = null
    val trans: TransactionSocketM? = null
    val transactionStatus: Int = 1
    val transactionID: String? = null

    fun subscribeTransaction(transactionId: String) {
        // Subscribes only once per connection
        if (!started) {
            started = true
            val context: Context = XmartApp.appContext
            // Passes the SessionManager2 instance and the given id; the context local above is not
            // used.
            XmartApp.appContext.connectTransactionSocket(SessionManager2.getInstance(), transactionId)
        }
    }

    val socketListener = TransactionSocketListener(this, 2)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TransactionWebSocketConnection) return false
        if (stationID != other.stationID) return false
        if (trans != other.trans) return false
        if (transactionStatus != other.transactionStatus) return false
        if (transactionID != other.transactionID) return false
        if (onTransactionMessageCallback != other.onTransactionMessageCallback) return false
        return true
    }

    /**
     * With the fixed fields, result goes 0, 0, 1, 31 and then 31 * 31 plus the callback hash, so
     * the hash is 961 plus that hash.
     */
    override fun hashCode(): Int {
        var result = stationID?.hashCode() ?: 0
        result = result * 31 + (trans?.hashCode() ?: 0)
        result = result * 31 + transactionStatus
        result = result * 31 + (transactionID?.hashCode() ?: 0)
        result = result * 31 + onTransactionMessageCallback.hashCode()
        return result
    }

    override fun toString(): String =
        "TransactionWebSocketConnection(stationID=$stationID, trans=$trans, transactionStatus=$transactionStatus, transactionID=$transactionID, onTransactionMessageCallback=$onTransactionMessageCallback)"

}
