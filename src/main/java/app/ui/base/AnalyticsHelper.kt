/*
 * A base Fragment that owns a view binding, a reusable loading dialog, error dialogs and toasts,
 * and sends Firebase Analytics screen views, events and user properties. Subclasses supply
 * getViewBinding and init: onCreateView stores the binding, onViewCreated marks the screen secure
 * and then calls init, and onDestroy hides the loader and clears the binding. Every analytics
 * method first checks that the stored cookie conditions hold more than one entry, and sends
 * nothing otherwise. Text values are normalised before they go into bundles, and a base bundle of
 * default parameters is set before each screen or event log. The analytics handle is assigned in
 * onCreate, so no analytics method may run before that.
 */
package app.ui.base

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment

import androidx.appcompat.app.AlertDialog
import app.annotations.AnalyticsCall
import app.backpress.BackPressCallback
import androidx.viewbinding.ViewBinding
import app.card.options.ClickDispatcher
import app.dialog.showView
import app.dialog.tintInputLayout
import app.dialog2.MessageDialog
import com.google.android.material.textfield.TextInputEditText
import app.login.BooleanSignal
import app.navigation.FocusListenerAdapter
import app.ui2.SessionManager2

import com.airbnb.lottie.LottieAnimationView
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.XmartApp
import com.welnevo.xmartplace.api.models.analytic.EventModel
import com.welnevo.xmartplace.api.models.analytic.ScreenModel
import com.welnevo.xmartplace.api.models.error.Error
import com.welnevo.xmartplace.ui.screen.MActivity
import com.welnevo.xmartplace.ui.screen.webautoricecard.WebAutoriceCardFragment
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

import errors.AppError
import errors.NetworkError
import errors.ParseError
import errors.ServerError
import errors.UnknownError

import java.text.Normalizer
import java.util.Locale

import writer.AppPreferences

/**
 * V is the concrete binding type, which the subclass produces through getViewBinding.
 */
abstract class AnalyticsHelper<V : ViewBinding>() : Fragment(), LoadingView {

    /**
     * Assigned in onCreate; any analytics call made before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var myFirebaseAnalytics: FirebaseAnalytics
    /**
     * Holds a value only between onCreateView and onDestroy; the binding getter throws a plain
     * Exception outside that window.
     */
    open var _binding: V? = null
    open val binding: V
        get() = this._binding ?: throw Exception()

    /**
     * Set to true when the loading dialog is shown and to false when it is hidden or deleted.
     */
    var loading = false
    /**
     * Built on the first showLoading call and reused after that; only deleteLoading drops it.
     */
    var showLoading: AlertDialog? = null

    /**
     * Called at the end of onViewCreated, once the binding is set.
     */
    abstract fun init()
    /**
     * Called from onCreateView; the result is cast to V there.
     */
    abstract fun getViewBinding(): ViewBinding

    /**
     * Wires a field in this order: the layout is tinted, a focus listener reports focus changes to
     * the given listener, and a MaskTextWatcher is added with the given mask, which may be null.
     */
    fun asignaWatcher(
        edtText: TextInputEditText,
        til: TextInputLayout,
        mask: String? = null,
        listener: (Boolean) -> Unit = {}
    ) {
        til.tintInputLayout()
        edtText.setOnFocusChangeListener(FocusListenerAdapter(edtText, listener, til, 2))
        edtText.addTextChangedListener(MaskTextWatcher(mask, til, edtText, 0))
    }

    /**
     * Returns false when no cookie conditions are stored and true only for two or more entries;
     * with one entry every analytics method here returns without sending anything.
     */
    private fun hasMultipleCookieConditions(): Boolean {
        val cookieConditionsData = AppPreferences.instance.cookiesConditions ?: return false
        return cookieConditionsData.cookies.size > 1
    }

    /**
     * Sets the "login" user property to the given method.
     */
    fun loginPropertyAnalytics(method: String) {
        if (hasMultipleCookieConditions()) {
            val bundle = Bundle().apply { putString("method", method) }
            myFirebaseAnalytics.setUserProperty("login", method)
        }
    }

    /**
     * Sets the "registeredGOW" user property to the given value.
     */
    fun registeredGoPropertyAnalytics(registeredGo: String) {
        if (hasMultipleCookieConditions()) {
            val bundle = Bundle().apply { putString("registeredGOW", registeredGo) }
            myFirebaseAnalytics.setUserProperty("registeredGOW", registeredGo)
        }
    }

    /**
     * Logs the "recarga_finalizada" event, with a "method" parameter holding the same name.
     */
    fun rechargeFinishedEventAnalytics() {
        if (hasMultipleCookieConditions()) {
            val bundle = Bundle().apply { putString("method", "recarga_finalizada") }
            myFirebaseAnalytics.logEvent("recarga_finalizada", bundle)
        }
    }

    /**
     * Logs the "loyalty" event, with the given value under "registeredGOW".
     */
    fun registeredGoEventAnalytics(registeredGo: String) {
        if (hasMultipleCookieConditions()) {
            val bundle = Bundle().apply { putString("registeredGOW", registeredGo) }
            myFirebaseAnalytics.logEvent("loyalty", bundle)
        }
    }

    /**
     * Logs a "sign_up" event with the fixed method "user-pass".
     */
    fun signUpEventAnalytics() {
        if (hasMultipleCookieConditions()) {
            val bundle = Bundle().apply { putString("method", "user-pass") }
            myFirebaseAnalytics.logEvent("sign_up", bundle)
        }
    }

    /**
     * Logs the "repostaje_finalizado" event, with a "method" parameter holding the same name.
     */
    fun refuelingFinishedEventAnalytics() {
        if (hasMultipleCookieConditions()) {
            val bundle = Bundle().apply { putString("method", "repostaje_finalizado") }
            myFirebaseAnalytics.logEvent("repostaje_finalizado", bundle)
        }
    }

    @AnalyticsCall
    fun setupScreenAnalytics(screenModel: ScreenModel, isError: Boolean = false) {
        if (hasMultipleCookieConditions()) {
            // Normalises the caller's ScreenModel in place, so the caller sees the changed values
            // after this call.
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

            // analytic is declared further down, but property initialisers run when the fragment
            // is constructed, so it exists by now.
            val bundle: Bundle = analytic.createScreenBundle(screenModel)

            myFirebaseAnalytics.setDefaultEventParameters(buildBaseBundle(isError))
            myFirebaseAnalytics.setUserId(bundle.getString("userId", ""))
            myFirebaseAnalytics.setUserProperty(
                "userLogin",
                bundle.getString("userLogin", "")
            )
            myFirebaseAnalytics.setUserProperty("userType", bundle.getString("userType", ""))
            myFirebaseAnalytics.logEvent("screen_view", bundle)
        }
    }

    /**
     * The event model is normalised in place, but the screen model is only read: its normalised
     * values go into the default parameters and the object itself stays unchanged.
     */
    @AnalyticsCall
    fun setupEventAnalytics(
        eventModel: EventModel,
        screenModel: ScreenModel,
        isError: Boolean = false
    ) {
        if (hasMultipleCookieConditions()) {
            eventModel.apply {
                event = normalizeText(event)
                contentType = normalizeText(contentType)
                itemId = normalizeText(itemId)
                estacion = normalizeText(estacion)
            }

            // Read after normalising, so the logged name is lower case with accents and dots
            // removed, e.g. "Pulsar.Botón" becomes "pulsarboton".
            val eventName = eventModel.event
            val bundle: Bundle = analytic.createEventBundle(eventModel)
            val baseBundle = buildBaseBundle(isError)
            // The screen context goes into the default parameters, so it is attached to this event
            // and to later events until the next setDefaultEventParameters call.
            baseBundle.apply {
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
            myFirebaseAnalytics.setDefaultEventParameters(baseBundle)
            myFirebaseAnalytics.setUserId(bundle.getString("userId", ""))
            myFirebaseAnalytics.setUserProperty(
                "userLogin",
                bundle.getString("userLogin", "")
            )
            myFirebaseAnalytics.setUserProperty("userType", bundle.getString("userType", ""))
            myFirebaseAnalytics.logEvent(eventName, bundle)
        }
    }

    /**
     * Builds the screen and event bundles from their models.
     */
    private val analytic = AnalyticsBundles()
    ////////BORRADO DE TOKEN Y LIMPIEZA DE INFORMACION
    fun welnevoLogout(listener: (Boolean) -> Unit) {
        val appContext = XmartApp.appContext
        val welnevoUserAuthManager = SessionManager2.getInstance().authManager
        welnevoUserAuthManager?.signOut(requireContext(), BooleanSignal(listener))
    }

    /**
     * The host activity must be an MActivity, or the cast throws. Secure mode and obscured-touch
     * filtering are set before init runs.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as MActivity).setSecureScreen(true)
        view.filterTouchesWhenObscured = true
        init()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The cast to V is unchecked, so a binding of the wrong type only fails where binding is
        // used as V.
        _binding = getViewBinding() as V
        return binding.root
    }

    /**
     * The loader is left as it is for WebAutoriceCardFragment. The binding is cleared here in
     * onDestroy rather than in onDestroyView, so it outlives a destroyed view until the fragment
     * itself is destroyed.
     */
    override fun onDestroy() {
        if (this !is WebAutoriceCardFragment) {
            hideLoading()
        }
        this._binding = null
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Collection is switched on each time a fragment of this type is created.
        myFirebaseAnalytics = Firebase.analytics
        myFirebaseAnalytics.setAnalyticsCollectionEnabled(true)
    }

    /**
     * Builds a non-cancelable dialog with the loading layout on first use and shows it only if it
     * is not already showing. Any exception, such as requireContext failing on a detached
     * fragment, is swallowed, and the call then does nothing.
     */
    override fun showLoading() {
        try {
            if (this.showLoading == null) {
                val builder = AlertDialog.Builder(requireContext(), R.style.dialog_cepsaapp)
                builder.setCancelable(false)
                builder.setView(R.layout.dialog_loading)
                this.showLoading = builder.create()
            }
            this.showLoading?.let {
                if (!it.isShowing) {
                    this.loading = true
                    it.show()
                } else
                    loading = false
            }
        } catch (throwable: Exception) {

        }
    }

    /**
     * Dismisses the dialog but keeps the instance, so the next showLoading reuses it.
     */
    override fun hideLoading() {
        try {
            this.showLoading?.dismiss()
            this.loading = false
        } catch (e: Exception) {

        }
    }

    /**
     * Unlike hideLoading, this drops the dialog instance, so the next showLoading builds a new one
     * from the current context.
     */
    fun deleteLoading() {
        this.showLoading?.dismiss()
        this.showLoading = null
        loading = false
    }

    /** The loading dialog under the names the rfid screens call it by. */
    inner class Loader {
        fun showLoader() = showLoading()
        fun hideLoader() = hideLoading()
    }

    /**
     * Created on first access; each fragment has one Loader.
     */
    val loadingView by lazy { Loader() }

    /**
     * An error dialog with a title, the error's text and up to two buttons (string ids) with their
     * actions; with ignoreException a screen that is no longer attached shows nothing instead of
     * throwing.
     */
    fun showErrorDialog(
        title: String,
        error: Any? = null,
        ignoreException: Boolean = false,
        positiveText: Int = R.string.label_accept,
        onPositive: () -> Unit = {},
        negativeText: Int? = null,
        onNegative: () -> Unit = {},
    ) {
        try {
            // The message is the AppError's error text, otherwise the error's toString; a null
            // error gives a dialog with no message.
            val builder = AlertDialog.Builder(requireContext())
                .setTitle(title)
                .setMessage((error as? AppError)?.error ?: error?.toString())
                .setPositiveButton(positiveText) { _, _ -> onPositive() }
            // A negative button is added only when negativeText is not null.
            negativeText?.let { builder.setNegativeButton(it) { _, _ -> onNegative() } }
            builder.show()
        } catch (e: IllegalStateException) {
            // With ignoreException set, a fragment that is not attached shows nothing; otherwise
            // the IllegalStateException propagates to the caller.
            if (!ignoreException) throw e
        }
    }

    /**
     * Inflates the custom toast layout, puts the text into tvText and shows it briefly at the
     * bottom with a 50-pixel vertical offset.
     */
    open fun showToast(text: String?) {
        val inflater = layoutInflater
        val layout: View = inflater.inflate(R.layout.view_custom_toast, null)
        layout.requireViewById<TextView>(R.id.tvText).text = text
        val toast = Toast(requireContext())
        toast.setGravity(Gravity.BOTTOM, 0, 50)
        toast.view = layout
        toast.duration = Toast.LENGTH_SHORT
        toast.show()
    }

    /**
     * Hides the loader, then shows a MessageDialog with the error animation. The default
     * description is replaced only when one is given, and the accept action is routed through a
     * ClickDispatcher. Exceptions are swallowed, so a failed dialog shows nothing.
     */
    override fun showError(description: String?, listener: () -> Unit) {
        try {
            this.hideLoading()
            val message = MessageDialog(false)
            message.setTitle(getString(R.string.txt_103))
            if (description != null) {
                message.description = description
            }
            message.setAnimationRes(R.raw.x_error)
            message.setMessage(getString(R.string.label_accept))
            message.onAcceptListener = ClickDispatcher(29, message, listener)
            message.show(childFragmentManager, "dialogdefaulterror")
        } catch (e: Exception) {

        }
    }

    /**
     * Hides the loader and passes the error to the activity; with no activity attached, only the
     * loader is hidden.
     */
    override fun showErrorCodes(error: Error?, listener: () -> Unit) {
        hideLoading()
        (activity as MActivity?)?.showErrorCodes(error, listener)
    }

    /////////////////////////////////////ANIMACIONES////////////////////
    fun startAnimation(
        lottieAnimationView: LottieAnimationView,
        view3: View?,
        view2: View?,
        isCircle: Boolean,
        onAnimEnd: () -> Unit
    ) {
        // The view is shown and the listener attached before playback starts, so the listener sees
        // the whole run; view3, view2 and onAnimEnd are handled by ViewTransitionListener.
        lottieAnimationView.showView()

        val listener = ViewTransitionListener(view3, view2, onAnimEnd)

        lottieAnimationView.addAnimatorListener(listener)
        lottieAnimationView.playAnimation()
    }

    /**
     * Matches runs of combining accent marks, which NFD splits off from their base letters.
     */
    private val regex = Regex("\\p{InCombiningDiacriticalMarks}+")

    /**
     * NFD splits "é" into "e" plus a combining accent, and the regex then removes the accent. Dots
     * are dropped, the text is lower-cased with Locale.ROOT and cut to 100 characters;
     * "Página.Inicio" becomes "paginainicio".
     */
    fun normalizeText(text: String): String {
        val temp = Normalizer.normalize(text, Normalizer.Form.NFD)
        return regex.replace(temp, "").replace(".", "").lowercase(Locale.ROOT)
            .take(100)
    }

    /**
     * The static forms only forward to the given fragment's instance methods.
     */
    companion object {
        /** The event call in its static form, as the screens' click handlers make it. */
        fun setupEventAnalytics(
            fragment: AnalyticsHelper<*>,
            eventModel: EventModel,
            screenModel: ScreenModel,
            isError: Boolean = false
        ) = fragment.setupEventAnalytics(eventModel, screenModel, isError)

        /** The screen call in its static form, as the screens' init makes it. */
        fun setupScreenAnalytics(fragment: AnalyticsHelper<*>, screenModel: ScreenModel, isError: Boolean = false) =
            fragment.setupScreenAnalytics(screenModel, isError)

        /**
         * Builds a new bundle on each call, with "tipo" set to "error" or "normal" and three fixed
         * values that every screen and event shares.
         */
        private fun buildBaseBundle(isError: Boolean) = Bundle().apply {
            if (isError) {
                putString("tipo", "error")
            } else {
                putString("tipo", "normal")
            }
            putString("areaNegocio", "ptv")
            putString("channel", "app")
            putString("environmentType", "privado")
        }
    }

    /**
     * The callback is tied to the view lifecycle, so it is removed when the view is destroyed. It
     * must be called while a view exists, or viewLifecycleOwner throws.
     */
    fun disableBackPressed() {
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, BackPressCallback(4, true))
    }

    /**
     * Hides the loader, then maps the error to an error code for the activity's dialog. Network
     * and unknown errors share one fixed code, a parse error uses its own code, and a server error
     * passes its code and text. Any other AppError type shows nothing, and without an activity
     * only the loader is hidden.
     */
    open fun showAppError(error: AppError) {
        hideLoading()
        if (activity != null) {
            with(activity as MActivity){
                val listener = {}
                when (error) {
                    is NetworkError -> showErrorCodes(Error("80001", "", ""), listener)
                    is ParseError -> showErrorCodes(Error(error.code, ""), listener)
                    is ServerError -> showErrorCodes(Error(error.code.code, error.error), listener)
                    is UnknownError -> showErrorCodes(Error("80001", "", ""), listener)
                }
            }
        }
    }
}
