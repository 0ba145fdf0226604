package support

import android.content.Intent

/** The sign-in response intent that reached the activity and has not been processed yet. */
object PendingAuthIntent {
    @JvmField
    var intent: Intent? = null
}
