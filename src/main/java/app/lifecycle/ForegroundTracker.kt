/*
 * Turns activity lifecycle events into app-wide callbacks by counting started and resumed
 * activities. Resume and pause drive onEnterForeground and onEnterBackground through resumedCount
 * and inBackground. Start and stop drive onFirstActivityStarted and onLastActivityStopped through
 * startedCount and wasStopped. Both flags start true, so the first launch fires both start
 * callbacks. The counts stay balanced only if every activity's events reach this object.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

class ForegroundTracker(private val callback: ForegroundCallback) : Application.ActivityLifecycleCallbacks {
    private val resumedCount = AtomicInteger(0)
    private val startedCount = AtomicInteger(0)
    private val inBackground = AtomicBoolean(true)
    private val wasStopped = AtomicBoolean(true)

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

    }

    override fun onActivityStarted(activity: Activity) {
        // getAndSet(false) lets this fire once per stop cycle; wasStopped becomes true again only
        // in onActivityStopped.
        if (startedCount.incrementAndGet() == 1 && wasStopped.getAndSet(false)) {
            callback.onFirstActivityStarted()
        }
    }

    override fun onActivityResumed(activity: Activity) {
        if (resumedCount.incrementAndGet() == 1 && inBackground.getAndSet(false)) {
            callback.onEnterForeground()
        }
    }

    override fun onActivityPaused(activity: Activity) {
        // Paired with onActivityResumed, inBackground flips so enter and leave callbacks alternate
        // and never repeat.
        if (resumedCount.decrementAndGet() == 0 && !inBackground.getAndSet(true)) {
            callback.onEnterBackground()
        }
    }

    override fun onActivityStopped(activity: Activity) {
        // Last-stopped needs the app to also count as backgrounded, so a stop while inBackground
        // is false leaves wasStopped false.
        if (startedCount.decrementAndGet() == 0 && inBackground.get()) {
            callback.onLastActivityStopped()
            wasStopped.set(true)
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {

    }
}
