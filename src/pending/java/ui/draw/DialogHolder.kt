/*
 * Modifier node that caches a draw result and replays it on each draw. The cache is linked back to
 * this node at construction. draw rebuilds cache.drawResult at most once, until invalidate clears
 * it on reset, on detach or by a direct call. A rebuild runs a NodeTask through
 * NodeUtils.runObserved, and an error is thrown if no result was set.
 */
package ui.draw

import androidx.compose.ui.Modifier.Node as ModifierNode
import drawcache.BuildCacheBlock
import node.BaseFragment
import node.DrawingNode
import node.NodeUtils
import node.PlaceViewHolder
import tasks.NodeTask
import unit.Density
import unit.LayoutConstraints
import util.SizeConversions

class DialogHolder(
    val cache: DialogEvent,
    buildBlock: BuildCacheBlock
) : ModifierNode(), DrawingNode, PaymentView, PlaceViewHolder {
    /**
     * False means the next draw must rebuild drawResult.
     */
    var drawResultInitialized = false
    val buildBlock: Function1<*, *> = buildBlock

    init {
        cache.owner = this
    }

    override val density: Density
        get() = NodeUtils.layoutOf(this).density
    override val size: Long
        get() = SizeConversions.toSize(NodeUtils.coordinatorOf(this, 128).measuredSize)
    override val layoutDirection: LayoutConstraints
        get() = NodeUtils.layoutOf(this).layoutDirection

    override fun onReset() {
        invalidate()
    }

    override fun onDetach() {
        invalidate()
    }

    /**
     * Clears both the flag and the cached result before requesting a redraw, so the next draw runs
     * the build task again.
     */
    fun invalidate() {
        drawResultInitialized = false
        cache.drawResult = null
        NodeUtils.invalidateDrawing(this)
    }

    override fun draw(fillerCtx: BaseFragment) {
        if (!drawResultInitialized) {
            // Rebuild the cached result; the task is expected to set cache.drawResult
            cache.drawResult = null
            NodeUtils.runObserved(this, NodeTask(3, this, cache))
            if (cache.drawResult == null) {
                kotlin.error(
                    "DrawResult not defined, did you forget to call onDraw?"
                )
            }
            // Set only after a successful build, so a thrown error leaves the next draw to retry.
            drawResultInitialized = true
        }
        val pendingCache = cache.drawResult!!
        // The cached producer runs with the drawing context on every draw, whether or not a
        // rebuild happened.
        pendingCache.producer(fillerCtx)
    }
}
