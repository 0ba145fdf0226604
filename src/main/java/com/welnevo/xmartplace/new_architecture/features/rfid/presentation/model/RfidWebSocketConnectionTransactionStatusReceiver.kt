/*
 * Broadcast receiver bound to one RfidWebSocketConnection. It hands every received intent, even a
 * null one, to that connection's dispatchTransactionStatus.
 */
package com.welnevo.xmartplace.new_architecture.features.rfid.presentation.model

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class RfidWebSocketConnectionTransactionStatusReceiver(private val connection: RfidWebSocketConnection) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        RfidWebSocketConnection.dispatchTransactionStatus(this.connection, intent)
    }
}
