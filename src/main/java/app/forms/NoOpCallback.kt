/*
 * Two shared callbacks that ignore their argument, apart from casting it to String? or to
 * ReducerEvent.
 */
package app.forms

import app.ui.textfield.ReducerEvent

class NoOpCallback private constructor(private val discriminator: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (discriminator) {
            0 -> p1 as String?
            else -> p1 as ReducerEvent
        }
    }

    companion object {
        val ignoreText: NoOpCallback = NoOpCallback(0)
        val ignoreEvent: NoOpCallback = NoOpCallback(1)
    }
}
