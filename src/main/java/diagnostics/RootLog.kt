package diagnostics

import android.util.Log

/** Log lines of the splash's root check. */
object RootLog {
    private const val TAG = "RootCheck"

    /** A check that found a sign of root. */
    @JvmStatic
    fun logDetection(message: String) {
        Log.w(TAG, message)
    }

    @JvmStatic
    fun logVerbose(message: String) {
        Log.v(TAG, message)
    }
}
