/*
 * A one-argument function object whose kind picks one of two jobs. Kind 0 is built with a focus
 * node, a controller, a direction and a cancel holder. It takes a focus node and walks up through
 * modifier chains and layout nodes to find the nearest FocusNode ancestor. It then runs a custom
 * focus request for the direction inside a transaction on the controller's manager. Kind 1 is
 * built for a derived state with a nesting counter and a read map, and records each TrackedState
 * it receives in that map together with the smaller of its current depth and any depth already
 * stored.
 */
package app.state

import app.collections.NodeVector
import app.core.UnmatchedBranchException
import app.counter.NestingCounter
import app.focus.FocusTransactions
import app.modifier.ChainNode
import app.node.DelegatingChainNode
import app.node.NodeChains
import app.node.TailNode
import app.snapshot.TrackedState
import app.ui2.FocusSearch
import app.util.Ordinals

import kotlin.jvm.internal.Lambda

/**
 * index holds the focus direction for kind 0 and the nesting level at creation for kind 1; state
 * holds the cancel holder or the read map.
 */
class AncestorVisitor private constructor(
    @JvmField val kind: Int,
    @JvmField val owner: Any?,
    @JvmField val source: Any?,
    @JvmField val index: Int,
    @JvmField val state: Any?,
) : Lambda<Any>(1), Function1<Any?, Any> {

    constructor(
        owner: FocusNode,
        controller: FocusController,
        direction: Int,
        cancelled: kotlin.jvm.internal.u_2,
    ) : this(0, owner, controller, direction, cancelled)

    constructor(
        owner: DerivedState,
        counter: NestingCounter,
        reads: androidx.collection.q_2<Any?>,
        nesting: Int,
    ) : this(1, owner, counter, nesting, reads)

    override fun invoke(value: Any?): Any {
        return when (kind) {
            0 -> {
                val modifier = value as FocusNode
                // Visiting the owner itself returns false without any search.
                if (modifier == this.owner) {
                    false
                } else {
                    val self = modifier.node
                    // A detached node fails here with IllegalStateException before any chain is
                    // read.
                    check(self.isAttached) { "visitAncestors called on an unattached node" }
                    var current: ChainNode? = self.parent
                    var layoutNode: androidx.compose.ui.node.a_2? = NodeChains.layoutNodeOf(modifier)
                    var result = true
                    var ancestor: ChainNode? = null
                    // Walk up the ancestors until the nearest focus node is found
                    search@ while (true) {
                        // These are reset on each pass, so running out of layout nodes leaves
                        // ancestor null.
                        result = true
                        ancestor = null
                        if (layoutNode == null) {
                            break
                        }
                        // A layout node's chain is scanned only when its head's aggregated child
                        // kinds include the 0x400 bit; otherwise the walk skips straight to the
                        // next layout node.
                        if (((layoutNode.y_3.head as ChainNode).aggregateChildKindSet and 0x400) != 0) {
                            while (current != null) {
                                if ((current.kindSet and 0x400) != 0) {
                                    ancestor = current
                                    var stack: NodeVector? = null
                                    // Visits a matching node and, through delegating nodes, their
                                    // matching delegates; meeting a FocusNode ends the whole
                                    // search with ancestor set to it.
                                    while (ancestor != null) {
                                        if (ancestor is FocusNode) {
                                            break@search
                                        }
                                        if ((ancestor.kindSet and 0x400) != 0 && ancestor is DelegatingChainNode) {
                                            var delegate: ChainNode? = ancestor.delegate
                                            // A single matching delegate is followed in place.
                                            // With two or more, the current candidate and every
                                            // further match are pushed on a stack created with
                                            // capacity 16, and they are visited by popping.
                                            var count = 0
                                            while (delegate != null) {
                                                if ((delegate.kindSet and 0x400) != 0) {
                                                    count++
                                                    if (count == 1) {
                                                        ancestor = delegate
                                                    } else {
                                                        if (stack == null) {
                                                            stack = NodeVector(arrayOfNulls<ChainNode>(16))
                                                        }
                                                        if (ancestor != null) {
                                                            stack.add(ancestor)
                                                            ancestor = null
                                                        }
                                                        stack.add(delegate)
                                                    }
                                                }
                                                delegate = delegate.child
                                            }
                                            if (count == 1) {
                                                continue
                                            }
                                        }
                                        // Takes the next pending delegate, or null when the stack
                                        // is empty or was never created, which ends the scan of
                                        // this chain node.
                                        ancestor = NodeChains.popOrNull(stack)
                                    }
                                }
                                current = current.parent
                            }
                        }
                        // Moves to the layout node returned by q() and resumes from the tail of
                        // its chain; when there is none, current is cleared and the next pass
                        // breaks.
                        layoutNode = layoutNode.q()
                        if (layoutNode != null) {
                            val chain = layoutNode.y_3
                            if (chain != null) {
                                current = chain.tail as TailNode
                                continue
                            }
                        }
                        current = null
                    }
                    // This is reached with null only when the layout nodes ran out, never through
                    // break@search.
                    if (ancestor == null) {
                        throw IllegalStateException("Focus search landed at the root.")
                    }
                    val manager = (this.source as FocusController).transactionManager as FocusTransactions
                    val direction = this.index
                    val cancelled = this.state as kotlin.jvm.internal.u_2
                    try {
                        // A transaction still marked ongoing is cancelled before the new one is
                        // started.
                        if (manager.ongoing) {
                            FocusTransactions.cancel(manager)
                        }
                        manager.ongoing = true
                        // Branches on the ordinal of the custom request: 0 requests focus on the
                        // node and returns that outcome, 1 and 3 set d on the cancel holder and
                        // keep result true, and 2 keeps true.
                        when (Ordinals.indexOf(FocusSearch.customRequest(modifier, direction))) {
                            0 -> result = FocusSearch.requestFocus(modifier)
                            1 -> cancelled.d = true
                            2 -> {}
                            3 -> cancelled.d = true
                            else -> throw UnmatchedBranchException(0)
                        }
                        result
                    } finally {
                        // Because this runs in finally, the manager is committed even when a
                        // branch throws, including UnmatchedBranchException.
                        FocusTransactions.commit(manager)
                    }
                }
            }
            else -> {
                // Identity, not equality, detects a derived state reading itself.
                if (value === owner) {
                    throw IllegalStateException("A derived state calculation cannot read itself")
                }
                if (value is TrackedState) {
                    // Gives the depth of this read relative to creation; a counter at 5 with
                    // nesting 3 gives 2.
                    val readIndex = (source as NestingCounter).count - index
                    val s = state as androidx.collection.q_2<Any?>
                    val valueIndex = s.c(value)
                    // Int.MAX_VALUE stands in when the value is not yet recorded, so the new depth
                    // wins; if 4 were stored and readIndex were 2, then 2 is kept.
                    val readCount = if (valueIndex >= 0) s.c[valueIndex] else Int.MAX_VALUE
                    val count = minOf(readIndex, readCount)
                    var mapIndex = s.b(value)
                    if (mapIndex < 0) {
                        // A negative index from b is turned non-negative by bit inversion, for
                        // example -3 becomes 2, before both arrays are written at that index.
                        mapIndex = mapIndex.inv()
                    }
                    s.b[mapIndex] = value
                    s.c[mapIndex] = count
                }
                // Every kind other than 0 lands in this branch, and values that are not
                // TrackedState are ignored; it always returns Unit.
                Unit
            }
        }
    }
}
