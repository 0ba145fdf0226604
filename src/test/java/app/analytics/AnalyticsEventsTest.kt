package app.analytics

import app.ui.base.AnalyticsBundles
import com.welnevo.xmartplace.api.models.analytic.EventModel
import com.welnevo.xmartplace.api.models.analytic.ScreenModel
import com.welnevo.xmartplace.api.models.user.UserM
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import writer.AppPreferences

@RunWith(RobolectricTestRunner::class)
class AnalyticsEventsTest {

    /** A registration event built by the Java event classes reaches the sink against the personal-data screen. */
    @Test
    fun registrationEventReachesTheSinkWithItsScreen() {
        val sent = mutableListOf<Pair<EventModel, ScreenModel>>()
        ScreenEvent.emitScreen(BackArrowEvent { e: EventModel, s: ScreenModel -> sent += e to s })

        val (event, screen) = sent.single()
        val bundle = AnalyticsBundles().createEventBundle(event)
        assertEquals("navigation", bundle.getString("event"))
        assertEquals("clic atras", bundle.getString("content_type"))
        assertEquals("\u00a1hola! registrate, solo te llevara un minuto_atras", bundle.getString("item_id"))
        assertEquals("", bundle.getString("estacion"))
        assertEquals("gow/registro/datos_personales", AnalyticsBundles().createScreenBundle(screen).getString("pageName"))

        // A tapped form field is reported under its label text.
        ScreenEvent.emitScreen(FieldClickEvent(AnalyticsField.PHONE_NUMBER) { e: EventModel, s: ScreenModel -> sent += e to s })
        assertEquals("campo_numero de telefono", AnalyticsBundles().createEventBundle(sent.last().first).getString("item_id"))
    }

    /** A guest is reported as anonymous even when the stored user has loyalty; otherwise loyalty wins over registered. */
    @Test
    fun guestIsAnonymousBeforeLoyaltyIsLookedAt() {
        val prefs = AppPreferences.init(RuntimeEnvironment.getApplication())
        prefs.saveUser(UserM().apply { isInvitado = true; hasLoyalty = true })
        assertEquals("anonimo", AnalyticsBundles().createUserBundle().getString("userType"))

        prefs.saveUser(UserM().apply { hasLoyalty = true })
        assertEquals("loyalty", AnalyticsBundles().createUserBundle().getString("userType"))
    }
}
