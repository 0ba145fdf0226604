/*
 * Base DialogFragment that passes loading and error UI to the host activity and sends Firebase
 * Analytics events and screen views. Both tracking methods run only when the session holds cookie
 * conditions with more than one cookie. When they run, they normalize the text fields and build
 * the event bundle with AnalyticsBundles. They then set the default parameters, user id and user
 * properties, and log the event. onCreate must run before any tracking call, because the analytics
 * instance is assigned there.
 */
package app.ui.base

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import writer.AppPreferences
import com.welnevo.xmartplace.api.models.analytic.EventModel
import com.welnevo.xmartplace.api.models.analytic.ScreenModel
import com.welnevo.xmartplace.api.models.error.Error
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import java.text.Normalizer
import java.util.Locale

open class AnalyticsBaseFragment : DialogFragment(), BaseBindingFragment {
    /**
     * Assigned in onCreate; tracking before that throws UninitializedPropertyAccessException.
     */
    private lateinit var myFirebaseAnalytics: FirebaseAnalytics

    /**
     * Matches runs of the combining accent marks that NFD normalization splits off from letters.
     */
    private val diacriticsRegex = Regex("\\p{InCombiningDiacriticalMarks}+")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        myFirebaseAnalytics = Firebase.analytics
        myFirebaseAnalytics.setAnalyticsCollectionEnabled(true)
    }

    /*
    *
    *   UI Methods
    */
    override fun showLoading() {
        // activity is null when the fragment is detached, and then nothing is shown. The cast
        // throws ClassCastException if the host activity is not a ClubGroupScreenQrComponent.
        if (activity != null) {
            (activity as ClubGroupScreenQrComponent).showLoading()
        }
    }

    override fun hideLoading() {
        if (activity != null) {
            (activity as ClubGroupScreenQrComponent).hideLoading()
        }
    }

    /**
     * Hands the error and the button listener to the host's error display; nothing happens while
     * the fragment is detached.
     */
    fun showError(error: Error?,
                  listener: () -> Unit)
    {
        if (activity != null){
            (activity as ClubGroupScreenQrComponent).showErrorCodes(
                error = error,
                onBtnClickListener = listener
            )
        }
    }

    /*
    *
    *   Firebase
    */
    companion object {
        /**
         * Builds a new bundle on each call, so adding screen fields to it in trackEvent does not
         * affect later calls.
         */
        fun createDefaultParameters(): Bundle {
            val bundle = Bundle()
            bundle.putString("tipo", "normal")
            bundle.putString("areaNegocio", "ptv")
            bundle.putString("channel", "app")
            bundle.putString("environmentType", "privado")

            return bundle
        }
    }

    /**
     * Builds the event and screen bundles; it holds no state of its own.
     */
    private val bundles = AnalyticsBundles()

    /**
     * Example: "Estación.Norte" becomes "Estacion.Norte" once NFD splits the accent and the regex
     * removes it. Removing the literal dot then gives "EstacionNorte", and lowercasing gives
     * "estacionnorte". The result is cut to 100 characters, and shorter strings keep their full
     * length.
     */
    fun normalizeText(str: String): String {
        val temp = Normalizer.normalize(str, Normalizer.Form.NFD)

        val cleanStr = temp
            .replace(diacriticsRegex, "")
            .replace(".", "")
            .lowercase(Locale.ROOT)

        val maxLen = 100

        return cleanStr.take(maxLen)
    }

    fun trackEvent(eventModel: EventModel, screenModel: ScreenModel) {
        val cookiesConditions = AppPreferences.session.cookiesConditions
        // With no cookie conditions, or with zero or one cookie, nothing is logged and the models
        // stay unchanged.
        if(cookiesConditions != null && cookiesConditions.cookies.size > 1) {
            // Normalizes the caller's eventModel in place, so its fields stay changed after the
            // call. eventModel.estacion is not normalized and goes into the bundle as is.
            eventModel.event = normalizeText(eventModel.event)
            eventModel.contentType = normalizeText(eventModel.contentType)
            eventModel.itemId = normalizeText(eventModel.itemId)

            // Read after normalization, so the logged event name is the normalized one.
            val event = eventModel.event
            val bundle = bundles.createEventBundle(eventModel)
            val defaultParameters = createDefaultParameters()

            // The screen fields are normalized into the parameters only; screenModel itself is
            // left unchanged here, unlike in trackScreenView.
            defaultParameters.putString("userLogin", normalizeText(screenModel.userLogin))
            defaultParameters.putString("pageName", normalizeText(screenModel.pageName))
            defaultParameters.putString("pageType", normalizeText(screenModel.pageType))
            defaultParameters.putString("pageHierarchy", normalizeText(screenModel.pageHierarchy))
            defaultParameters.putString("pageLevel1", normalizeText(screenModel.pageLevel1))
            defaultParameters.putString("pageLevel2", normalizeText(screenModel.pageLevel2))
            defaultParameters.putString("pageLevel3", normalizeText(screenModel.pageLevel3))
            defaultParameters.putString("estacion", normalizeText(screenModel.estacion))
            defaultParameters.putString("registeredGOW", normalizeText(screenModel.registeredGOW))
            defaultParameters.putString("errorCode", normalizeText(screenModel.errorCode))
            defaultParameters.putString("errorDescription", normalizeText(screenModel.errorDescription))

            // These parameters apply to the events logged after this call, including the logEvent
            // below.
            myFirebaseAnalytics.setDefaultEventParameters(defaultParameters)

            // Bundle.getString returns "" when the key is missing, which happens when the session
            // has no user.
            myFirebaseAnalytics.setUserId(bundle.getString("userId", ""))
            // The event bundle never holds "userLogin", so the login is taken from the screen model.
            myFirebaseAnalytics.setUserProperty("userLogin", defaultParameters.getString("userLogin", ""))
            // createUserBundle sets "userType" on every path, so the "" default is not reached
            // here.
            myFirebaseAnalytics.setUserProperty("userType", bundle.getString("userType", ""))

            myFirebaseAnalytics.logEvent(event, bundle)
        }
    }

    /**
     * Overwrites the caller's screenModel fields with their normalized values before the bundle is
     * built. pageLevel4 and pageLevel5 are not normalized but still go into the bundle.
     */
    fun trackScreenView(screenModel: ScreenModel) {
        val cookiesConditions = AppPreferences.session.cookiesConditions
        if(cookiesConditions != null && cookiesConditions.cookies.size > 1) {
            screenModel.userLogin = normalizeText(screenModel.userLogin)
            screenModel.pageName = normalizeText(screenModel.pageName)
            screenModel.pageType = normalizeText(screenModel.pageType)
            screenModel.pageHierarchy = normalizeText(screenModel.pageHierarchy)
            screenModel.pageLevel1 = normalizeText(screenModel.pageLevel1)
            screenModel.pageLevel2 = normalizeText(screenModel.pageLevel2)
            screenModel.pageLevel3 = normalizeText(screenModel.pageLevel3)
            screenModel.estacion = normalizeText(screenModel.estacion)
            screenModel.registeredGOW = normalizeText(screenModel.registeredGOW)
            screenModel.errorCode = normalizeText(screenModel.errorCode)
            screenModel.errorDescription = normalizeText(screenModel.errorDescription)

            val bundle = bundles.createScreenBundle(screenModel)
            val defaultParameters = createDefaultParameters()

            // Only the four fixed values are set as defaults here; the screen fields travel in the
            // event bundle itself.
            myFirebaseAnalytics.setDefaultEventParameters(defaultParameters)

            myFirebaseAnalytics.setUserId(bundle.getString("userId", ""))
            // Here "userLogin" comes from the screen model, as it does in trackEvent.
            myFirebaseAnalytics.setUserProperty("userLogin", bundle.getString("userLogin", ""))
            myFirebaseAnalytics.setUserProperty("userType", bundle.getString("userType", ""))

            // Logged under the fixed event name "screen_view", with the screen bundle as its
            // parameters.
            myFirebaseAnalytics.logEvent("screen_view", bundle)
        }
    }
}
