/*
 * A ReducerEvent callback that discards every event it receives.
 */
package app.rfid

import app.ui.textfield.ReducerEvent

object IgnoreResultCallback : (ReducerEvent) -> Unit {
    override fun invoke(result: ReducerEvent) {
        // Ignore result
    }
}
