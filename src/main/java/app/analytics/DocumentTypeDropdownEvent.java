/*
 * Screen event that builds a fixed "clic desplegable" EventModel labelled "campo_tipo de
 * documento"; the callback goes unchanged to ScreenEvent.
 */
package app.analytics;

import com.welnevo.xmartplace.api.models.analytic.EventModel;

import kotlin.jvm.functions.Function2;

public final class DocumentTypeDropdownEvent extends ScreenEvent {
    @Override
    public final EventModel buildEvent() {
        return new EventModel("navigation", "clic desplegable", "campo_tipo de documento", 8);
    }

    public DocumentTypeDropdownEvent(Function2 onTrackEvent) {
        super(onTrackEvent);
    }
}
