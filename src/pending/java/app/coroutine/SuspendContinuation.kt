/*
 * Holds the state of a suspending lifecycle wait: the label, lifecycle, reference and last result.
 */
package app.coroutine

import androidx.lifecycle.Lifecycle
import coroutineimpl.BaseContinuation
import kotlin.jvm.internal.Ref
import support.WaitingMbwayDialogArgs
import suspension.Continuation2

class SuspendContinuation(continuation: Continuation2) : BaseContinuation(continuation) {
    var ref: Ref.ObjectRef<*>? = null
    var label = 0
    var lifecycle: Lifecycle? = null
    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sets the sign bit of label and keeps its lower bits, then re-enters awaitLifecycle with
        // this object so that it can read label and result.
        this.label = label or Int.MIN_VALUE
        return WaitingMbwayDialogArgs.awaitLifecycle(null, this)
    }
}
