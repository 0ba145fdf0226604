/*
 * Combines a value p1 with a result p2 into a new TrampolineResult. EMPTY ignores both and returns
 * TrampolineResult.UNIT. WRAP builds a StateNode holding p1 whose kind is 0 when p2 is a
 * TrampolineBase, 1 when it is a TrampolineCall and 2 otherwise, with the TrampolineBase test
 * checked first.
 */
package graphics.chain

import app.trampoline.TrampolineBase
import app.trampoline.TrampolineCall
import app.trampoline.TrampolineResult
import kotlin.jvm.internal.Lambda

class StepFunction(arity: Int, @JvmField val kind: Int) : Lambda<TrampolineResult>(arity),
    (Any?, TrampolineResult) -> TrampolineResult {

    override fun invoke(p1: Any?, p2: TrampolineResult): TrampolineResult {
        return when (kind) {
            0 -> TrampolineResult.UNIT
            // Wraps the accumulator in a node that remembers how to evaluate it
            else -> when (p2) {
                is TrampolineBase -> StateNode(p2, p1, 0)
                is TrampolineCall -> StateNode(p2, p1, 1)
                else -> StateNode(p2, p1, 2)
            }
        }
    }

    companion object {
        @JvmField
        val EMPTY = StepFunction(2, 0)

        @JvmField
        val WRAP = StepFunction(2, 1)
    }
}
