/*
 * Screen event whose buildEvent returns a "clic enlace" navigation EventModel with the same label
 * prefix as the other link events; the constructor only passes its callback to ScreenEvent.
 */
package app.analytics;

import com.welnevo.xmartplace.api.models.analytic.EventModel;

import kotlin.jvm.functions.Function2;

public final class PrivacyPolicyLinkEvent extends ScreenEvent {
    @Override
    public final EventModel buildEvent() {
        return new EventModel("navigation", "clic enlace",
                "\u00a1hola! registrate, solo te llevara un minuto_politica de privacidad de la aplicaci\u00f3n", 8);
    }

    public PrivacyPolicyLinkEvent(Function2 onTrackEvent) {
        super(onTrackEvent);
    }
}
