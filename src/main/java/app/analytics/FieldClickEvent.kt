package app.analytics

import com.welnevo.xmartplace.api.models.analytic.EventModel
import com.welnevo.xmartplace.api.models.analytic.ScreenModel

class FieldClickEvent(
    private val field: AnalyticsField,
    onEventEmitted: (EventModel, ScreenModel) -> Unit
) : ScreenEvent(onEventEmitted) {

    /**
     * The label is "campo_" plus the field's label text, e.g. EMAIL gives "campo_email".
     */
    override fun buildEvent(): EventModel {
        return EventModel(
            "navigation",
            "clic boton",
            "campo_${field.label}",
        )
    }
}
