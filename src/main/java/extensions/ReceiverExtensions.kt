package extensions

import android.content.BroadcastReceiver
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/** Listens, while the screen wants it, for the app's own broadcasts of this action (not exported). */
fun Fragment.registerReceiver(receiver: BroadcastReceiver, action: String) {
    ContextCompat.registerReceiver(requireContext(), receiver, IntentFilter(action), ContextCompat.RECEIVER_NOT_EXPORTED)
}

/** Stops listening; a receiver that is no longer registered is left as it is. */
fun Fragment.unregisterReceiver(receiver: BroadcastReceiver) {
    try {
        requireContext().unregisterReceiver(receiver)
    } catch (e: IllegalArgumentException) {
        // already unregistered on an earlier exit path
    }
}
