package app.ui2

import android.os.Handler
import android.os.Looper

/**
 * Runs action once delayMs from launch, on the main thread; with an interval it also runs every
 * interval ms before that. The finish callback runs right after the last run.
 */
class DelayedAction(private val delayMs: Long, private val action: () -> Unit) {
    var interval: Long = 0L
    private var finish: (() -> Unit)? = null

    fun onFinish(block: () -> Unit) {
        finish = block
    }

    fun launch() {
        val handler = Handler(Looper.getMainLooper())
        if (interval > 0) {
            var at = interval
            while (at < delayMs) {
                handler.postDelayed({ action() }, at)
                at += interval
            }
        }
        handler.postDelayed({
            action()
            finish?.invoke()
        }, delayMs)
    }
}

fun delay(delayMs: Long, action: () -> Unit) = DelayedAction(delayMs, action)
