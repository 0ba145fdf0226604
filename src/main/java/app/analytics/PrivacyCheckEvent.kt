/*
 * Reports a tap on the privacy-policy checkbox, sending the box's new state as an "_on" or "_off"
 * suffix on the field label.
 */
package app.analytics

import app.navigation.SetupEventAnalyticsReference
import com.welnevo.xmartplace.api.models.analytic.EventModel

class PrivacyCheckEvent(
    private val checked: Boolean,
    onEventEmitted: SetupEventAnalyticsReference
) : ScreenEvent(onEventEmitted::invoke) {

    override fun buildEvent(): EventModel {
        return EventModel(
            "navigation",
            "clic check",
            "campo_politica de privacidad_${if (checked) "on" else "off"}",
        )
    }
}
