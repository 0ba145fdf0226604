/*
 * Screen event whose buildEvent returns a new EventModel built from fixed literals on every call;
 * the constructor only passes the tracking callback to ScreenEvent.
 */
package app.analytics;

import com.welnevo.xmartplace.api.models.analytic.EventModel;

import kotlin.jvm.functions.Function2;

public final class BackArrowEvent extends ScreenEvent {
    @Override
    public final EventModel buildEvent() {
        return new EventModel("navigation", "clic atras", "\u00a1hola! registrate, solo te llevara un minuto_atras", 8);
    }

    public BackArrowEvent(Function2 onTrackEvent) {
        super(onTrackEvent);
    }
}
