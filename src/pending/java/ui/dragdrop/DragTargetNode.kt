/*
 * Routes drag events through a tree of drag-target modifier nodes, keeping in child the descendant
 * currently under the pointer. Start and end notifications are sent across the subtree, while
 * enter, exit and drop go only to child, so each level passes the event one step further down.
 * onDragMoved keeps child current by hit-testing the event position, first against the current
 * child and then with a depth-first search of descendants, and sends exit and enter calls when the
 * hovered target changes.
 */
package ui.dragdrop

import android.view.DragEvent
import app.http.ApiCallback
import androidx.compose.ui.Modifier.Node as ModifierNode
import app.ui2.OffsetPacking
import ui.collection.NodeVector
import ui.geometry.HitTest
import ui.node.DelegatingNode
import ui.node.DragTarget
import ui.node.NodeUtils
import ui.node.TraversalAction

class DragTargetNode : ModifierNode(), DragTarget {

    /**
     * The descendant target the pointer is over, or null; set only by onDragMoved and cleared on
     * exit, end and reset.
     */
    var child: DragTargetNode? = null

    override val key = DragKey

    /**
     * Returns false without visiting anything when detached; otherwise true if some target in the
     * subtree returned true from onDragStarted.
     */
    fun startDragSession(
        event: ApiCallback,
    ): Boolean {
        if (!isAttached) {
            return false
        }
        var foundIncomingEvent = false
        NodeUtils.visitSubtree(this) { target ->
            foundIncomingEvent = foundIncomingEvent || target.onDragStarted(event)
            TraversalAction.ContinueTraversal
        }
        return foundIncomingEvent
    }

    override fun onDragStarted(event: ApiCallback): Boolean {
        // child is set only during moves, so before the first move of a drag this returns false.
        return child?.onDragStarted(event) ?: false
    }

    override fun onDragEnded(event: ApiCallback) {
        if (!node.isAttached) {
            return
        }
        NodeUtils.visitSubtree(this) { target ->
            target.onDragEnded(event)
            TraversalAction.ContinueTraversal
        }
        // Cleared after the subtree is notified, so the next drag starts with no hovered target.
        child = null
    }

    override fun onDragEntered(event: ApiCallback) {
        child?.onDragEntered(event)
    }

    override fun onDragExited(event: ApiCallback) {
        // The exit reaches child's own child through this same method, so the whole hovered chain
        // is cleared.
        child?.onDragExited(event)
        child = null
    }

    override fun onDragMoved(event: ApiCallback) {
        val current = child
        // The current child is kept without a search as long as the event's x and y still hit it.
        var newTarget = current?.takeIf {
            val dragEvent = event.dragEvent as DragEvent
            HitTest.hits(it, OffsetPacking.packFloats(dragEvent.x, dragEvent.y))
        }
        // A detached node skips the search and leaves newTarget null, which sends an exit to
        // current below.
        if (newTarget == null) {
            val root = node
            val attached = root.isAttached
            if (attached) {
                var found: DragTargetNode? = null
                val traverseKey = DragKey
                val visitor: (DragTargetNode) -> TraversalAction = { candidate ->
                    val dragEvent = event.dragEvent as DragEvent
                    if (HitTest.hits(candidate, OffsetPacking.packFloats(dragEvent.x, dragEvent.y))) {
                        found = candidate
                        TraversalAction.CancelTraversal
                    } else {
                        TraversalAction.ContinueTraversal
                    }
                }
                check(attached) { "visitSubtreeIf called on an unattached node" }
                // Depth-first walk over the descendants (0x40000 marks drag target nodes),
                // including nodes reached through delegating nodes.
                val stack = NodeVector(arrayOfNulls<ModifierNode>(16))
                val firstChild = root.childNode
                if (firstChild == null) {
                    NodeUtils.addChildNodes(stack, root)
                } else {
                    stack.add(firstChild)
                }
                // Taking from the end makes this depth-first, and the search stops at the first
                // node that hits, so among overlapping targets the one reached first wins.
                outer@ while (stack.isNotEmpty()) {
                    val branch = stack.removeAt(stack.size - 1)
                    // Branches without this bit in their aggregate set are not examined, though
                    // their children are still pushed below.
                    if ((branch.aggregateChildKindSet and 0x40000) != 0) {
                        var entry: ModifierNode? = branch
                        while (entry != null) {
                            if ((entry.kindSet and 0x40000) != 0) {
                                var delegated: ModifierNode? = entry
                                var pending: NodeVector<ModifierNode>? = null
                                while (delegated != null) {
                                    if (delegated is DragTargetNode) {
                                        val action = if (traverseKey == delegated.key) {
                                            visitor(delegated)
                                        } else {
                                            TraversalAction.ContinueTraversal
                                        }
                                        if (action == TraversalAction.CancelTraversal) {
                                            break@outer
                                        }
                                        if (action == TraversalAction.SkipSubtreeAndContinueTraversal) {
                                            continue@outer
                                        }
                                    } else if ((delegated.kindSet and 0x40000) != 0 && delegated is DelegatingNode) {
                                        // A delegating node is unwrapped: exactly one matching
                                        // delegate is followed directly through the continue
                                        // below, while two or more are all queued in pending
                                        // together with the first one found.
                                        var delegate = delegated.delegate
                                        var count = 0
                                        while (delegate != null) {
                                            if ((delegate.kindSet and 0x40000) != 0) {
                                                count++
                                                if (count == 1) {
                                                    delegated = delegate
                                                } else {
                                                    if (pending == null) {
                                                        pending = NodeVector(arrayOfNulls<ModifierNode>(16))
                                                    }
                                                    if (delegated != null) {
                                                        pending.add(delegated)
                                                        delegated = null
                                                    }
                                                    pending.add(delegate)
                                                }
                                            }
                                            delegate = delegate.childNode
                                        }
                                        if (count == 1) {
                                            continue
                                        }
                                    }
                                    // Moves to the next queued delegate, and ends this entry's
                                    // delegate walk once pending yields nothing.
                                    delegated = NodeUtils.popNode(pending)
                                }
                            }
                            entry = entry.childNode
                        }
                    }
                    NodeUtils.addChildNodes(stack, branch)
                }
                newTarget = found
            }
        }
        when {
            // Example: the pointer moves from target A to target B, so current is A and the search
            // finds B; the third branch sends A an exit, then B an enter and a move, and child
            // becomes B. When both are null, no branch runs.
            newTarget != null && current == null -> {
                newTarget.onDragEntered(event)
                newTarget.onDragMoved(event)
            }
            newTarget == null && current != null -> {
                current.onDragExited(event)
            }
            newTarget != current -> {
                current?.onDragExited(event)
                newTarget?.let {
                    it.onDragEntered(event)
                    it.onDragMoved(event)
                }
            }
            newTarget != null -> newTarget.onDragMoved(event)
        }

        child = newTarget
    }

    override fun onDragDropped(event: ApiCallback) {
        child?.onDragDropped(event)
    }

    override fun onReset() {
        child = null
    }
}
