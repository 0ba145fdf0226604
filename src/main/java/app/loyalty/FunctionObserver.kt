/*
 * Adapts any one-argument function into a lifecycle Observer, calling it with each changed value.
 * The secondary constructors only pick a fixed kind tag for each source type. Equality and hashing
 * go through the wrapped function, so two adapters around the same function match whatever their
 * kind.
 */
package app.loyalty

import androidx.lifecycle.Observer
import app.hilt.DispatchLambda
import app.hilt.ScreenEventRouter
import app.login.MActivityObserver
import app.saving.SavingCallbacks
import app.ui.dispatch.FragmentCallbackDispatcher
import app.ui.dispatch.RegisterStateMapper
import kotlin.jvm.internal.FunctionAdapter

// Observer that forwards every change to a wrapped function; kind only tags where it was created.
class FunctionObserver(@JvmField val kind: Int, function: Function1<*, *>) : Observer<Any?>, FunctionAdapter {
    constructor(function: ScreenEventRouter) : this(10, function)
    constructor(function: SavingCallbacks) : this(1, function)
    constructor(function: DispatchLambda) : this(2, function)
    constructor(function: MActivityObserver) : this(5, function)
    constructor(function: RegisterStateMapper) : this(24, function)
    constructor(function: FragmentCallbackDispatcher) : this(29, function)

    // The extra parameter only tells the overloads apart.
    constructor(function: DispatchLambda, marker: Byte) : this(4, function)
    constructor(function: DispatchLambda, marker: Char) : this(11, function)

    // Any other one-argument function: a lambda.
    constructor(function: (Any?) -> Any?) : this(5, function)

    @JvmField
    val callback: Function1<*, *> = function

    /**
     * The cast is unchecked, so a value of the wrong type fails only inside the wrapped function's
     * call.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        (callback as Function1<Any?, Any?>).invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = callback

    override fun equals(other: Any?): Boolean {
        // Any Observer that is also a FunctionAdapter qualifies, and kind is ignored, so tags 5
        // and 10 around one function compare equal.
        if (other is Observer<*> && other is FunctionAdapter) {
            return callback == other.functionDelegate
        }
        return false
    }

    /**
     * Hashes the same function that equals compares, keeping equal adapters in one bucket.
     */
    override fun hashCode(): Int = callback.hashCode()
}
