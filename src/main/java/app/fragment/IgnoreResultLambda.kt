/*
 * A ReducerEvent handler that discards each event; instance is one shared copy.
 */
package app.fragment

import app.ui.textfield.ReducerEvent

class IgnoreResultLambda : (ReducerEvent) -> Unit {
    override fun invoke(value: ReducerEvent) {
        // Ignores the event.
    }

    companion object {
        val instance = IgnoreResultLambda()
    }
}
