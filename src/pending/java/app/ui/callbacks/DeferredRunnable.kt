/*
 * Runs one of three deferred actions fixed by the constructor used, which sets kind and decides
 * how target, argument and posted are filled; run casts them back by kind.
 */
package app.ui.callbacks

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import app.exec.ExecutionTarget
import app.view.ViewHelpers
import com.google.android.material.behavior.SwipeDismissBehavior
import java.util.concurrent.Executor

/**
 * Runnable de varios usos según [kind]: seguir asentando el arrastre del swipe-dismiss (`0`),
 * despachar un evento de ciclo de vida una sola vez (`1`) o reenviar el trabajo a un [Executor] (`2`).
 */
class DeferredRunnable : Runnable {

    val kind: Int
    val argument: Any?
    val target: Any?
    var posted: Boolean = false

    constructor(registry: LifecycleRegistry, event: Lifecycle.Event) {
        kind = 1
        this.argument = registry
        this.target = event
    }

    /**
     * Here posted carries the dismiss request rather than a done flag.
     */
    constructor(behavior: SwipeDismissBehavior<*>, view: View, dismiss: Boolean) {
        kind = 0
        this.target = behavior
        this.argument = view
        posted = dismiss
    }

    constructor(owner: ExecutionTarget, executor: Executor) {
        kind = 2
        this.target = owner
        posted = false
        this.argument = executor
    }

    override fun run() {
        val target = this.target
        val argument = this.argument
        when (kind) {
            0 -> {
                val behavior = target as SwipeDismissBehavior<*>
                val dragHelper = behavior.viewDragHelper
                val view = argument as View
                // While the drag helper is still settling, this runnable reposts itself for the
                // next animation frame; once settling stops, the dismiss flag decides whether the
                // listener hears onDismiss.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    val animatorMap = ViewHelpers.animatorMap
                    view.postOnAnimation(this)
                } else if (posted) {
                    val listener = behavior.listener
                    if (listener != null) {
                        listener.onDismiss(view)
                    }
                }
            }

            1 -> {
                // The posted flag makes the lifecycle event dispatch once; later runs of the same
                // instance do nothing.
                if (!posted) {
                    (argument as LifecycleRegistry).handleLifecycleEvent(target as Lifecycle.Event)
                    posted = true
                }
            }

            else -> {
                // This instance is wrapped and passed to the executor, so execution happens on
                // whatever thread the executor uses.
                val task = com.google.firebase.installations.PostedRunnable(this, 23)
                (argument as Executor).execute(task)
            }
        }
    }
}
