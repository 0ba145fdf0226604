/*
 * Binds a SavedStateHandle to a lifecycle and a SavedStateRegistry. attachToLifecycle may run only
 * while detached, and a second call throws IllegalStateException; it observes the lifecycle and
 * registers the handle's provider under key. ON_DESTROY clears attached and removes the observer,
 * and close does nothing.
 */
package androidx.lifecycle

import androidx.savedstate.SavedStateRegistry
import java.io.Closeable

class SavedStateHandleController(key: String, handle: SavedStateHandle) :
    LifecycleEventObserver,
    Closeable {
    val key: String = key
    val handle: SavedStateHandle = handle
    var attached = false

    fun attachToLifecycle(registry: SavedStateRegistry, lifecycle: Lifecycle) {
        check(!attached) { "Already attached to lifecycleOwner" }

        attached = true
        lifecycle.addObserver(this)
        registry.registerSavedStateProvider(key, handle.savedStateProvider())
    }

    override fun close() { }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            attached = false
            source.lifecycle.removeObserver(this)
        }
    }
}
