package app.analytics

import app.navigation.SetupEventAnalyticsReference
import com.welnevo.xmartplace.api.models.analytic.EventModel

class PasswordToggleEvent(
    private val passwordVisible: Boolean,
    onEventEmitted: SetupEventAnalyticsReference
) : ScreenEvent(onEventEmitted::invoke) {

    /**
     * The password field's label with the visibility state as its suffix: shown sends "..._on", hidden "..._off".
     */
    override fun buildEvent(): EventModel {
        return EventModel(
            "navigation",
            "clic mostrar contraseña",
            if (passwordVisible) "campo_contraseña_on" else "campo_contraseña_off",
        )
    }
}
