/*
 * Screen event building a constant "clic boton" navigation EventModel on every buildEvent call;
 * the constructor does nothing beyond handing its tracking callback to ScreenEvent.
 */
package app.analytics;

import com.welnevo.xmartplace.api.models.analytic.EventModel;

import kotlin.jvm.functions.Function2;

public final class RegisterButtonEvent extends ScreenEvent {
    @Override
    public final EventModel buildEvent() {
        return new EventModel("navigation", "clic boton", "\u00a1hola! registrate, solo te llevara un minuto_registrar",
                8);
    }

    public RegisterButtonEvent(Function2 onTrackEvent) {
        super(onTrackEvent);
    }
}
