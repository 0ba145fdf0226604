/*
 * Screen event that builds the same navigation EventModel as BackArrowEvent, with identical
 * literals, on each call; the constructor passes its callback to ScreenEvent.
 */
package app.analytics;

import com.welnevo.xmartplace.api.models.analytic.EventModel;

import kotlin.jvm.functions.Function2;

public final class BackNavigationEvent extends ScreenEvent {
    @Override
    public final EventModel buildEvent() {
        return new EventModel("navigation", "clic atras", "\u00a1hola! registrate, solo te llevara un minuto_atras", 8);
    }

    public BackNavigationEvent(Function2 onTrackEvent) {
        super(onTrackEvent);
    }
}
