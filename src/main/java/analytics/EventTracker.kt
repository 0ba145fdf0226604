/*
 * Analytics event base: subclasses build event, and emit hands this tracker to the constructor's
 * callback.
 */
package analytics

import com.welnevo.xmartplace.api.models.analytic.EventModel
import kotlin.reflect.KClass

abstract class EventTracker(
    val scenario: KClass<*>,
    val onEventEmitted: (EventTracker) -> Unit
) {

    fun emit() = onEventEmitted.invoke(this)

    abstract val event: EventModel
}
