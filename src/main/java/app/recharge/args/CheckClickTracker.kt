/*
 * Builds a navigation analytics event whose item id is the argument, cast to String.
 */
package app.recharge.args

import util.EventModelFactory

object CheckClickTracker : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val p0 = value as String
        EventModelFactory.create(group = "navigation").apply {
            contentType = "clic check"
            itemId = p0
        }
    }
}
