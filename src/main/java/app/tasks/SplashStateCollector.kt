// The lowered coroutine extends the stdlib's SuspendLambda, internal to Kotlin callers.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.tasks

import com.welnevo.xmartplace.ui.screen.splash.SplashFragment
import kotlinx.coroutines.CoroutineScope
import app.pairing.handlers.ScreenCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.Unit

/**
 * A two-argument suspend lambda whose body collects the fragment's state flow, with label
 * recording how far invokeSuspend has run.
 */
class SplashStateCollector(
    val fragment: SplashFragment,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), (Any?, Any?) -> Any? {
    /**
     * 0 means not yet started and 1 means suspended inside collect; any other value is rejected
     * when resumed.
     */
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        SplashStateCollector(fragment, completion as Continuation<Any?>) as Continuation<Unit>

    /**
     * Each call builds a fresh instance and starts it with a successful Unit result, so this
     * instance's label stays untouched.
     */
    override fun invoke(value: Any?, completion: Any?): Any? =
        (create(value as CoroutineScope, completion as Continuation<*>) as SplashStateCollector)
            .invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        if (label != 0) {
            if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            // Rethrows a failure delivered when collect resumes exceptionally.
            result.getOrThrow()
            // Collecting never completes normally.
            throw IllegalStateException("This code is supposed to be unreachable.")
        }
        result.getOrThrow()

        val flow = fragment.stateFlow
        if (flow != null) {
            val collector = ScreenCollector(fragment, 10)
            // Set before collect starts so that a later resume takes the label 1 path.
            label = 1
            val collected = suspend { flow.collect(collector) }
                .startCoroutineUninterceptedOrReturn(this as Continuation<Unit>)
            // COROUTINE_SUSPENDED is passed straight up so the caller suspends too; a direct
            // return from collect is treated as impossible.
            if (collected === suspended) return suspended
            throw IllegalStateException("This code is supposed to be unreachable.")
        }
        // A null flow ends the coroutine at once with Unit.
        return Unit
    }
}
