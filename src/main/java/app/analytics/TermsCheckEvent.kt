/*
 * Reports a tap on the terms-of-use checkbox: checked sends "campo_condiciones de uso_on", and
 * unchecked sends the same label ending in "_off".
 */
package app.analytics

import app.navigation.SetupEventAnalyticsReference
import com.welnevo.xmartplace.api.models.analytic.EventModel

class TermsCheckEvent(
    private val checked: Boolean,
    onEventEmitted: SetupEventAnalyticsReference
) : ScreenEvent(onEventEmitted::invoke) {

    override fun buildEvent(): EventModel {
        return EventModel(
            "navigation",
            "clic check",
            "campo_condiciones de uso_${if (checked) "on" else "off"}",
        )
    }
}
