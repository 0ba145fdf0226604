package app.analytics

import app.navigation.SetupEventAnalyticsReference
import com.welnevo.xmartplace.api.models.analytic.EventModel

class PasswordToggleEvent(
    private val passwordVisible: Boolean,
    onEventEmitted: SetupEventAnalyticsReference
) : ScreenEvent(onEventEmitted::invoke) {

    /**
     * Each visibility state sends its own fixed label, not an on/off suffix.
     */
    override fun buildEvent(): EventModel {
        return EventModel(
            "navigation",
            "clic mostrar contraseña",
            if (passwordVisible) "¡bien hecho! ahora, hablemos de tu ahorro con acme_atras" else "campo_tipo de documento",
        )
    }
}
