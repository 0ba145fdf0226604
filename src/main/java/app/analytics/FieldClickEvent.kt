package app.analytics

import com.welnevo.xmartplace.api.models.analytic.EventModel
import com.welnevo.xmartplace.api.models.analytic.ScreenModel

class FieldClickEvent(
    private val field: AnalyticsField,
    onEventEmitted: (EventModel, ScreenModel) -> Unit
) : ScreenEvent(onEventEmitted) {

    /**
     * The label is "campo_" plus the enum constant name, e.g. a constant EMAIL gives
     * "campo_EMAIL".
     */
    override fun buildEvent(): EventModel {
        return EventModel(
            "navigation",
            "clic boton",
            "campo_${field.name}",
        )
    }
}
