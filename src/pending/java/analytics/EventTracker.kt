package analytics

import com.welnevo.xmartplace.api.models.analytic.EventModel
import kotlin.jvm.internal.e_2

abstract class EventTracker(
    val scenario: e_2,
    val onEventEmitted: (EventTracker) -> Unit
) {

    fun emit() = onEventEmitted.invoke(this)

    abstract val event: EventModel
}
