package app.tasks

import com.welnevo.xmartplace.ui.screen.splash.SplashFragment
import scopes.CoroutineScope
import app.pairing.handlers.ScreenCollector
import results.ResultUtils
import results.UnreachableException
import coroutines.SuspendLambda
import continuations.Continuation2
import intrinsics.CoroutineSingletons
import kotlin.Unit

/**
 * Coroutine body that collects the splash fragment's state flow with a ScreenCollector; create
 * builds a fresh instance per launch.
 */
class SplashStateCollector(
    val fragment: SplashFragment,
    completion: Continuation2?,
) : SuspendLambda(2, completion), (Any?, Any?) -> Any? {
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation2): Continuation2 =
        SplashStateCollector(fragment, completion)

    override fun invoke(value: Any?, completion: Any?): Any? =
        (create(value as CoroutineScope, completion as Continuation2) as SplashStateCollector)
            .invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        // Label 1 means the resume came after the collect call suspended; any other nonzero label
        // is a misuse.
        if (label != 0) {
            if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            ResultUtils.throwOnFailure(result)
            // Collecting never completes normally.
            throw UnreachableException(0)
        }
        ResultUtils.throwOnFailure(result)

        val flow = fragment.stateFlow
        // A null flow leaves nothing to collect, so the lambda finishes at once with Unit.
        if (flow != null) {
            val collector = ScreenCollector(fragment, 10)
            // The label is set before collect so the resume after suspension takes the label 1
            // branch.
            label = 1
            flow.collect(collector, this)
            return suspended
        }
        return Unit
    }
}
