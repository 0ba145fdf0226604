/*
 * Holds a station's transaction state together with a callback that takes payment responses. Its
 * receiver, built with the connection, passes each broadcast intent to dispatchTransactionStatus.
 * That function pulls the remote status out of the intent and hands it to the callback as a
 * PaymentWSResponse.
 */
package com.welnevo.xmartplace.new_architecture.features.rfid.presentation.model

import android.content.Intent

import com.welnevo.xmartplace.api.models.transaction.PaymentWSResponse
import com.welnevo.xmartplace.api.models.transaction.TransactionSocketM
import com.welnevo.xmartplace.api.responsemodels.remote.ResponseRemoteStatus
import com.google.gson.Gson

data class RfidWebSocketConnection(
    private var stationID: String?,
    private var trans: TransactionSocketM? = null,
    private var transactionStatus: Int = 0,
    private var transactionID: String? = null,
    private var onTransactionMessageCallback: (PaymentWSResponse) -> Unit
) {

    companion object {

        // Converts a broadcast remote status into a payment response and hands it to the callback.
        fun dispatchTransactionStatus(connection: RfidWebSocketConnection, intent: Intent?) {
            // With the as? cast, a null intent, a missing extra or a value of another type all
            // yield null, and the callback is then skipped.
            val response = intent?.getSerializableExtra("serializable_data") as? ResponseRemoteStatus
            response?.let {
                // Converts by round-tripping through JSON. Fields whose names match
                // PaymentWSResponse carry over, and the rest are dropped.
                val paymentWSResponse = Gson().let {
                    val jsonElement = it.toJson(response)
                    it.fromJson(jsonElement, PaymentWSResponse::class.java)
                }
                connection.onTransactionMessageCallback(paymentWSResponse)
            }
        }
    }

    /**
     * Built with this, so the receiver dispatches to this same instance. Being a body property, it
     * sits outside equals and hashCode.
     */
    private var transactionStatusReceiver = RfidWebSocketConnectionTransactionStatusReceiver(this)
    private var transactionAlreadyInit: Boolean = false

}
