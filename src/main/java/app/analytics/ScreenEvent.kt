package app.analytics

import com.welnevo.xmartplace.api.models.analytic.EventModel
import com.welnevo.xmartplace.api.models.analytic.ScreenModel

/**
 * Base for registration analytics events. Subclasses supply only the event, and the callback
 * receives it paired with a screen model.
 */
abstract class ScreenEvent(
    protected val onEventEmitted: (EventModel, ScreenModel) -> Unit
) {

    protected abstract fun buildEvent(): EventModel

    companion object {
        val personalDataScreen = ScreenModel(
            "no",
            "gow/registro/datos_personales",
            "fragment",
            "registro - datos personales",
            "registro",
            "datos personales"
        )
        val emailExistsScreen = ScreenModel(
            "no",
            "gow/registro/datos_personales/email_ya_registrado",
            "fragment",
            "registro - datos personales - email ya registrado",
            "registro",
            "datos personales",
            "email ya registrado"
        )

        fun emitScreen(event: ScreenEvent) {
            // buildEvent runs at emit time, so it reflects the subclass state at that moment.
            // Every event is reported against personalDataScreen.
            event.onEventEmitted(event.buildEvent(), personalDataScreen)
        }

        /** The same, under the name the register screen's callbacks call it by. */
        fun emit(event: ScreenEvent) = emitScreen(event)

        /** The email-exists dialog's screen, under the name the register screen's dialog callbacks read it by. */
        val screenModel get() = emailExistsScreen
    }
}
