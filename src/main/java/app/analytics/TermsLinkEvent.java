/*
 * Screen event whose buildEvent returns a fixed "clic enlace" navigation EventModel, sharing its
 * label prefix with the other link events; the constructor only passes the callback on.
 */
package app.analytics;

import com.welnevo.xmartplace.api.models.analytic.EventModel;

import kotlin.jvm.functions.Function2;

public final class TermsLinkEvent extends ScreenEvent {
    @Override
    public final EventModel buildEvent() {
        return new EventModel("navigation", "clic enlace",
                "\u00a1hola! registrate, solo te llevara un minuto_condiciones de uso", 8);
    }

    public TermsLinkEvent(Function2 onTrackEvent) {
        super(onTrackEvent);
    }
}
