package app.recharge

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import app.card.options.OptionsCallback

class CloseAfterDelay(private val holder: OptionsCallback) {
    /**
     * Waits 15 seconds, then fires the callback only if nothing cleared active meanwhile.
     */
    suspend fun run() {
        delay(15L * 1000)
        val holder = this.holder
        // Fire the callback only once, if it is still pending after the delay
        if (holder.active) { holder.active = false; (holder.state as () -> Unit).invoke(); (holder.holder as Job?)?.cancel(null) }
    }
}
