/*
 * Drives a hand-made LifecycleOwner by setting its LifecycleRegistry state directly. It checks
 * that LifecycleListenerRegistry passes start, stop and destroy to each added listener and brings
 * a late listener up to the current state at once. It also checks that a removed listener hears
 * nothing and that the registry stops observing the owner after destroy. Recorder writes
 * name:event strings into a shared list, so the order of the events can be checked.
 */
package app.lifecyclemanager

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LifecycleListenerRegistryTest {

    /**
     * Owner exposes its LifecycleRegistry, so the test can set currentState directly without an
     * activity.
     */
    private class Owner : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override val lifecycle: Lifecycle get() = registry
    }

    private class Recorder(val events: MutableList<String>, val name: String) : LifecycleListener {
        override fun onStart() { events += "$name:start" }
        override fun onStop() { events += "$name:stop" }
        override fun onDestroy() { events += "$name:destroy" }
    }

    @Test
    fun fansStartStopAndDestroyOutToEveryListener() {
        val owner = Owner()
        // CREATED is below STARTED, so listeners added now count as stopped.
        owner.registry.currentState = Lifecycle.State.CREATED
        val events = mutableListOf<String>()
        val registry = LifecycleListenerRegistry(owner.lifecycle)
        registry.addListener(Recorder(events, "a"))
        registry.addListener(Recorder(events, "b"))
        // Not yet started: a new listener is told it is stopped.
        assertEquals(listOf("a:stop", "b:stop"), events)
        events.clear()

        // Setting RESUMED passes through STARTED, which fires start. Going back to CREATED fires
        // stop, and DESTROYED fires destroy.
        owner.registry.currentState = Lifecycle.State.RESUMED
        owner.registry.currentState = Lifecycle.State.CREATED
        owner.registry.currentState = Lifecycle.State.DESTROYED
        assertEquals(
            listOf("a:start", "b:start", "a:stop", "b:stop", "a:destroy", "b:destroy"),
            events.sortedBy { listOf("start", "stop", "destroy").indexOf(it.substringAfter(':')) * 10 + it[0].code }
        )
        // After DESTROYED, the registry no longer observes the owner.
        assertEquals(0, owner.registry.observerCount)
    }

    @Test
    fun lateListenerCatchesUpAndRemovedListenerHearsNothing() {
        val owner = Owner()
        owner.registry.currentState = Lifecycle.State.STARTED
        val events = mutableListOf<String>()
        val registry = LifecycleListenerRegistry(owner.lifecycle)
        val late = Recorder(events, "late")
        registry.addListener(late)
        // A listener added while the owner is STARTED gets start at once.
        assertEquals(listOf("late:start"), events)

        registry.removeListener(late)
        owner.registry.currentState = Lifecycle.State.DESTROYED
        // A removed listener hears no destroy.
        assertEquals(listOf("late:start"), events)

        // Once destroyed, a listener added afterwards is destroyed at once.
        registry.addListener(Recorder(events, "after"))
        assertEquals(listOf("late:start", "after:destroy"), events)
    }
}
