/*
 * Sends screen views and events through Firebase Analytics, but only when the stored cookie
 * conditions allow it. trackScreen and logEvent first normalize the text fields of their models
 * and build the payload through AnalyticsBundles. They then pass it to send together with a base
 * bundle of fixed parameters. send sets those defaults and the user properties before logging, so
 * every call sets them again from its own models.
 */
package app.milestones.detail

import android.os.Bundle
import app.ui.base.AnalyticsBundles
import com.google.firebase.analytics.FirebaseAnalytics
import com.welnevo.xmartplace.api.models.analytic.EventModel
import com.welnevo.xmartplace.api.models.analytic.ScreenModel
import java.text.Normalizer
import java.util.Locale
import writer.AppPreferences

/**
 * The view models' analytics use case (ViewModelComponent hands it the app's FirebaseAnalytics and
 * AnalyticsBundles): the same screen_view and event rules as the fragments' AnalyticsHelper.
 */
class FirebaseAnalyticsUseCase(
    private val firebaseAnalytics: FirebaseAnalytics,
    private val bundles: AnalyticsBundles
) {
    /**
     * Matches runs of combining marks, which NFD splits off accented letters, so removing them
     * leaves only the base letters.
     */
    private val regex = Regex("\\p{InCombiningDiacriticalMarks}+")

    /** Nothing is sent unless the stored cookie conditions hold more than one entry. */
    private fun allowed(): Boolean = (AppPreferences.instance.cookiesConditions?.cookies?.size ?: 0) > 1

    /**
     * Decomposes, strips accents and dots, lowercases with the root locale so the device language
     * can't change letters, and keeps at most 100 characters. For example, "Pág. Inicio" becomes
     * "Pag. Inicio", then "Pag Inicio", then "pag inicio". Running it again on its own output
     * changes nothing.
     */
    fun normalizeText(text: String): String =
        regex.replace(Normalizer.normalize(text, Normalizer.Form.NFD), "").replace(".", "").lowercase(Locale.ROOT).take(100)

    /**
     * Fixed parameters that go out as defaults with every call; only "tipo" depends on isError.
     */
    private fun baseBundle(isError: Boolean) = Bundle().apply {
        putString("tipo", if (isError) "error" else "normal")
        putString("areaNegocio", "ptv")
        putString("channel", "app")
        putString("environmentType", "privado")
    }

    private fun send(name: String, bundle: Bundle, defaults: Bundle) {
        // The defaults are set before logEvent so that they already apply to this event.
        firebaseAnalytics.setDefaultEventParameters(defaults)
        // A bundle without "userId" sets the user id to an empty string, not to null.
        firebaseAnalytics.setUserId(bundle.getString("userId", ""))
        // An event's bundle holds no "userLogin"; its login comes from the screen fields in defaults.
        firebaseAnalytics.setUserProperty("userLogin", bundle.getString("userLogin", defaults.getString("userLogin", "")))
        firebaseAnalytics.setUserProperty("userType", bundle.getString("userType", ""))
        firebaseAnalytics.logEvent(name, bundle)
    }

    /** screen_view with the normalized screen fields (written back into [screenModel]). */
    fun trackScreen(screenModel: ScreenModel, isError: Boolean = false) {
        // The check comes first, so when sending is not allowed the caller's model is left
        // unnormalized.
        if (!allowed()) return
        // The model is changed in place, so the caller's ScreenModel keeps the normalized values
        // after the call.
        screenModel.apply {
            userLogin = normalizeText(userLogin)
            pageName = normalizeText(pageName)
            pageType = normalizeText(pageType)
            pageHierarchy = normalizeText(pageHierarchy)
            pageLevel1 = normalizeText(pageLevel1)
            pageLevel2 = normalizeText(pageLevel2)
            pageLevel3 = normalizeText(pageLevel3)
            estacion = normalizeText(estacion)
            registeredGOW = normalizeText(registeredGOW)
            errorCode = normalizeText(errorCode)
            errorDescription = normalizeText(errorDescription)
        }
        send("screen_view", bundles.createScreenBundle(screenModel), baseBundle(isError))
    }

    /** The event under its normalized name; the screen's fields go with it as default parameters. */
    fun logEvent(eventModel: EventModel, screenModel: ScreenModel, isError: Boolean = false) {
        if (!allowed()) return
        // The caller's EventModel is rewritten in place. Its normalized event becomes the Firebase
        // event name; for example, "Pulsar.Botón" is logged as "pulsarboton".
        eventModel.apply {
            event = normalizeText(event)
            contentType = normalizeText(contentType)
            itemId = normalizeText(itemId)
            estacion = normalizeText(estacion)
        }
        // Unlike trackScreen, this leaves screenModel unchanged; its normalized values go only
        // into the defaults bundle.
        val defaults = baseBundle(isError).apply {
            putString("userLogin", normalizeText(screenModel.userLogin))
            putString("pageName", normalizeText(screenModel.pageName))
            putString("pageType", normalizeText(screenModel.pageType))
            putString("pageHierarchy", normalizeText(screenModel.pageHierarchy))
            putString("pageLevel1", normalizeText(screenModel.pageLevel1))
            putString("pageLevel2", normalizeText(screenModel.pageLevel2))
            putString("pageLevel3", normalizeText(screenModel.pageLevel3))
            putString("estacion", normalizeText(screenModel.estacion))
            putString("registeredGOW", normalizeText(screenModel.registeredGOW))
            putString("errorCode", normalizeText(screenModel.errorCode))
            putString("errorDescription", normalizeText(screenModel.errorDescription))
        }
        send(eventModel.event, bundles.createEventBundle(eventModel), defaults)
    }
}
