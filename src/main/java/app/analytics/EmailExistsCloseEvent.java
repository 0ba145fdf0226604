/*
 * Screen event whose buildEvent returns a new "clic icono" navigation EventModel from constant
 * strings; the constructor only passes the tracking callback to ScreenEvent.
 */
package app.analytics;

import com.welnevo.xmartplace.api.models.analytic.EventModel;

import kotlin.jvm.functions.Function2;

public final class EmailExistsCloseEvent extends ScreenEvent {
    @Override
    public final EventModel buildEvent() {
        return new EventModel("navigation", "clic icono", "ya ten\u00edamos tu email registrado_aspa cierre", 8);
    }

    public EmailExistsCloseEvent(Function2 onTrackEvent) {
        super(onTrackEvent);
    }
}
