/*
 * Adapts a function-typed callback into a LiveData Observer: onChanged passes each value straight
 * to the callback, and equality and hashing follow the wrapped function, not the kind.
 */
package cookies

import androidx.lifecycle.Observer
import app.intro.actions.FragmentEventHandler
import kotlin.jvm.internal.FunctionAdapter
import loyalty.qr.cashier.QrStateObserver

class CallbackWrapper(
    private val kind: Int,
    private val callback: (Any?) -> Any?
) : Observer<Any?>, FunctionAdapter {
    constructor(callback: FragmentEventHandler) : this(1, callback as (Any?) -> Any?)

    constructor(callback: FragmentEventHandler, marker: Byte) : this(5, callback as (Any?) -> Any?)

    constructor(callback: CookiesFragmentCallback) : this(0, callback)

    constructor(callback: QrStateObserver) : this(11, callback as (Any?) -> Any?)

    override fun onChanged(p: Any?) {
        callback(p)
    }

    override fun getFunctionDelegate(): Function<*> {
        return callback
    }

    /**
     * Equal to any Observer that is also a FunctionAdapter whose delegate equals this callback, so
     * two wrappers of one callback with different kinds still match.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*> || other !is FunctionAdapter) return false
        if (callback != other.getFunctionDelegate()) return false
        return true
    }

    override fun hashCode(): Int {
        return callback.hashCode()
    }
}
