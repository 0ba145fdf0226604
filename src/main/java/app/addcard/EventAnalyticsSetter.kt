package app.addcard

import com.welnevo.xmartplace.api.models.analytic.EventModel
import com.welnevo.xmartplace.ui.screen.agregartarjeta.AddIngenicoCardFragment
import com.welnevo.xmartplace.ui.screen.informacion.InformationErrorFragment

/**
 * Paired with [ScreenAnalyticsSetter]: sets up the event analytics of [eventEntry] on the
 * fragment for the error screen mapped to the given mode.
 */
class EventAnalyticsSetter(
    val analyticsHost: CardErrorContent,
    val fragment: AddIngenicoCardFragment,
    val eventEntry: Map.Entry<*, *>
) : Function1<InformationErrorFragment.Modes, kotlin.Unit> {
    /**
     * A mode with no mapped screen skips the event, so the event is recorded only where the screen
     * is recorded too.
     */
    override fun invoke(mode: InformationErrorFragment.Modes) {
        analyticsHost.errorScreens[mode]?.let { screen ->
            val event = eventEntry.value as EventModel
            fragment.setupEventAnalytics(event, screen)
        }
    }
}
