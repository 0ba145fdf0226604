/*
 * Screen event that builds a fixed "clic desplegable" EventModel labelled "campo_prefijo"; its
 * tracking callback goes unchanged to ScreenEvent.
 */
package app.analytics;

import com.welnevo.xmartplace.api.models.analytic.EventModel;

import kotlin.jvm.functions.Function2;

public final class PhonePrefixDropdownEvent extends ScreenEvent {
    @Override
    public final EventModel buildEvent() {
        return new EventModel("navigation", "clic desplegable", "campo_prefijo", 8);
    }

    public PhonePrefixDropdownEvent(Function2 onTrackEvent) {
        super(onTrackEvent);
    }
}
