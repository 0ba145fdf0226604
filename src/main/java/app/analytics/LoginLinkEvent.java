/*
 * Screen event building a constant "clic enlace" navigation EventModel each time buildEvent runs;
 * the constructor does nothing beyond handing its callback to ScreenEvent.
 */
package app.analytics;

import com.welnevo.xmartplace.api.models.analytic.EventModel;

import kotlin.jvm.functions.Function2;

public final class LoginLinkEvent extends ScreenEvent {
    @Override
    public final EventModel buildEvent() {
        return new EventModel("navigation", "clic enlace",
                "\u00a1hola! registrate, solo te llevara un minuto_entrar en tu cuenta", 8);
    }

    public LoginLinkEvent(Function2 onTrackEvent) {
        super(onTrackEvent);
    }
}
