/*
 * Acts as one node of a trampolined computation that builds a list, with kind fixing how it steps
 * and binds. Kinds 0, 1 and 2 step by running the parent, by evaluating a TrampolineCall's eval,
 * or by returning the parent itself. Binding a kind-0 node yields a kind-3 node that steps by
 * binding its value into the grandparent. Every other bind prepends a stored value to the incoming
 * list, which must be a List.
 */
package graphics.chain

import app.trampoline.ListResult
import app.trampoline.TrampolineBase
import app.trampoline.TrampolineCall
import app.trampoline.TrampolineResult

class StateNode(
    @JvmField val parent: TrampolineResult,
    @JvmField val value: Any?,
    @JvmField val kind: Int
) : TrampolineBase() {
    override fun bind(p1: Any?): TrampolineResult {
        return when (kind) {
            0 -> StateNode(this, p1, 3)
            1, 2 -> {
                val lhs = listOf(value)
                val rhs = (p1 as List<*>)
                ListResult(lhs + rhs)
            }
            else -> {
                val lhs = listOf((parent as StateNode).value)
                val rhs = (p1 as List<*>)
                ListResult(lhs + rhs)
            }
        }
    }

    override fun step(): TrampolineResult {
        return when (kind) {
            0 -> (parent as TrampolineBase).step()
            1 -> ((parent as TrampolineCall).eval.invoke() as TrampolineResult)
            2 -> parent as TrampolineResult
            else -> ((parent as StateNode).parent as TrampolineBase).bind(value)
        }
    }
}
