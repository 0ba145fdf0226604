package app.util

import android.content.BroadcastReceiver
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import app.ui2.SessionManager2

/** Registers this receiver for the app's broadcasts of [action]: a status socket event as XmartApp hands it on. */
fun BroadcastReceiver.observeEvent(action: String) {
    ContextCompat.registerReceiver(SessionManager2.getInstancia().appContext, this, IntentFilter(action), ContextCompat.RECEIVER_NOT_EXPORTED)
}
