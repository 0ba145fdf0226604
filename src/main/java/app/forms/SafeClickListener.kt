/*
 * Drops any click that comes within 2200 ms of the last accepted click and passes the rest on to
 * the wrapped callback.
 */
package app.forms

import android.os.SystemClock
import android.view.View

class SafeClickListener(private val onSafeCLick: (View) -> Unit) : View.OnClickListener {

    // Clicks closer together than this many milliseconds are ignored
    private val minClickInterval = 2200
    private var lastClickTime: Long = 0

    override fun onClick(v: View) {
        val currentTime = SystemClock.elapsedRealtime()

        // A click accepted at 10000 ms blocks one at 11500 ms; one at 12300 ms passes. Dropped
        // clicks do not reset the timer.
        if (currentTime - lastClickTime < minClickInterval) {
            return
        }

        lastClickTime = SystemClock.elapsedRealtime()
        onSafeCLick(v)
    }
}
