/*
 * Base activity for screens built on a view binding: onCreate builds the binding, sets its root as
 * the content view and only then calls the subclass's initViews, so binding is ready inside
 * initViews. It also manages one loading dialog that is reused, and routes error codes to dialogs,
 * limiting those dialogs to one per second. It sends Firebase Analytics events with normalized
 * text, but only when the stored cookie conditions hold more than one entry. showError and
 * showErrorCodes both hide the loading dialog before showing anything.
 */
package app.ui.base

import android.content.Context
import android.os.Bundle
import android.os.PersistableBundle
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import auth.AuthManager
import app.dialog.removeSpaces
import app.dialog.showErrorDialog
import app.dialog2.MessageDialog
import app.error.ErrorDisplayer
import logging.LoggerHolder.logger
import writer.AppPreferences
import app.zentador.ErrorCodes
import app.ui2.SessionManager2
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.api.models.analytic.EventModel
import com.welnevo.xmartplace.api.models.analytic.ScreenModel
import com.welnevo.xmartplace.api.models.error.Error
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import java.text.Normalizer
import errors.ErrorCode

/**
 * T is the binding type that createBinding returns; the LoadingView methods are final here, so
 * every subclass shares the same loading and error behaviour.
 */
abstract class BaseActivity<T : ViewBinding>
	: AppCompatActivity(), LoadingView {

	/**
	 * Assigned in onCreate before initViews; reading it before onCreate throws
	 * UninitializedPropertyAccessException.
	 */
	lateinit var binding: T
	/**
	 * Stays null until the first showLoading call, so a hideLoading call before that does nothing.
	 */
	private var loadingDialog: AlertDialog? = null
	/**
	 * Holds the code of the latest non-null error given to showErrorCodes; it stays an empty
	 * string until then.
	 */
	var lastErrorCode = ""
	/**
	 * Set after the "100000001" dialog is shown and never reset in this class, so that dialog
	 * appears at most once for each activity instance.
	 */
	private var errorDialogShown = false

	// Customize this method to initialize views and listeners
	abstract fun initViews()

	// Provides the view binding whose root is used as content view
	protected abstract fun createBinding(): T

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Assigned before initViews runs, so a subclass can call sendAnalyticsEvent from initViews
		// without touching an uninitialized lateinit field.
		myFirebaseAnalytics = Firebase.analytics
		myFirebaseAnalytics.setAnalyticsCollectionEnabled(true)
		binding = createBinding()
		setContentView(binding.root)
		logger.internalLog()
		initViews()
	}

	/**
	 * This overload is the only place appSettings is assigned, so activities created only through
	 * the one-argument onCreate keep appSettings as null.
	 */
	override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
		super.onCreate(savedInstanceState, persistentState)
		appSettings = SessionManager2.getInstance().authManager

	}

	/**
	 * Final, so subclasses cannot drop the touch filter; when super returns null nothing is
	 * flagged here.
	 */
	final override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
		val childView = super.onCreateView(name, context, attrs)
		// Filter all touches on the activity, so it won't work if is covered by another view
		childView?.filterTouchesWhenObscured = true
		return childView
	}

	/**
	 * Takes a View so it can be wired as a click handler; the argument is ignored.
	 */
	open fun onBackPressed(view: View) {
		onBackPressed()
	}

	fun onClosePressed(view: View?) {
		finish()
	}

	/**
	 * Empty by default; subclasses override it to react to the help button.
	 */
	open fun onHelpPressed(view: View) {
	}

	/** In charge of showing the loading dialog, creating it on first use. */
	final override fun showLoading() {
		// Any exception while building or showing the dialog is caught and dropped, so the caller
		// gets no signal that the loader failed.
		try {
			if (loadingDialog == null) {
				val newloadingDialog = AlertDialog.Builder(this, R.style.LoaderDialogTheme)
					.setCancelable(false)
					.setView(R.layout.component_loader_transparent_background)
					.create()
				loadingDialog = newloadingDialog
			}
			loadingDialog?.let {
				// The isShowing check lets repeated showLoading calls leave a visible dialog alone
				// instead of showing it again.
				if (!it.isShowing()) it.show()
			}
		} catch (e: Exception) {
		}
	}

	final override fun hideLoading() {
		try {
			// dismiss keeps the instance, so the next showLoading reuses it without building a new
			// one.
			loadingDialog?.dismiss()
		} catch (e: Exception) {
		}
	}
	/** Shows the generic error dialog with the given description. */
	final override fun showError(description: String?, listener: () -> Unit) {
		try {
			hideLoading()
			// The listener runs when the user presses accept, not when the dialog is dismissed.
			// The texts are the activity's strings: the new dialog has no context of its own yet.
			val errorsXmart = MessageDialog(false).apply {
				title = this@BaseActivity.getString(R.string.error_generic_title)
				// A null description leaves the dialog's own default description untouched.
				description?.let { this.description = it }
				animIdRes = R.raw.lottie_generic_error
				message = this@BaseActivity.getString(R.string.label_accept)
				clickListener = MessageDialog.ClickListener.buttonMessageClick {
					listener.invoke()
				}
			}
			errorsXmart.show(supportFragmentManager, "dialogdefaulterror")
		} catch (e: Exception) {
		}
	}
	/**
	 * Metodo para mapear el codigo de error generico que
	 * se muestra al usuario
	 */
	final override fun showErrorCodes(error: Error?, listener: () -> Unit) {
		// With a null error only the loader is hidden; no dialog is shown and the listener is
		// never called.
		hideLoading()
		error?.let {
			lastErrorCode = error.code
			// The code groups are checked in this order and the first group that matches returns,
			// so a code listed in two groups gets the earlier group's dialog.
			if(ErrorCodes.knownErrorCodes.contains(error.code)){
				val bundle = Bundle()
				bundle.putString("serializable_data", "80001")
				error.message?.let { bundle.putString("error_code_show", it) }
				// When a dialog was shown less than a second ago, nothing is shown, yet the branch
				// still returns and the listener is not called.
				if (canShowErrorDialog()) {
					lastErrorDialogTime = System.currentTimeMillis()
					showErrorDialog(this, bundle, Integer.parseInt("80001"))
				}
				return
			}
			if("100000001" == error.code) {
				if(!errorDialogShown){
					val bundle = Bundle()
					bundle.putString("serializable_data", "100000001")
					if (canShowErrorDialog()) {
						errorDialogShown = true
						lastErrorDialogTime = System.currentTimeMillis()
						showErrorDialog(this, bundle, Integer.parseInt("100000001"))
					}
				}
				return
			}
			if(ErrorCodes.lockedErrorCodes.contains(error.code)){
				val bundle = Bundle()
				// primaryErrorCode is passed to Integer.parseInt, so a value that is not numeric
				// throws NumberFormatException, and nothing in this method catches it.
				bundle.putString("serializable_data", ErrorCodes.primaryErrorCode)
				if (canShowErrorDialog()) {
					lastErrorDialogTime = System.currentTimeMillis()
					showErrorDialog(this, bundle, Integer.parseInt(ErrorCodes.primaryErrorCode))
				}
				return
			}
			if(ErrorCodes.cancelErrorCodes.contains(error.code)){
				val bundle = Bundle()
				bundle.putString("serializable_data", "80030")
				if (canShowErrorDialog()) {
					lastErrorDialogTime = System.currentTimeMillis()
					showErrorDialog(this, bundle, Integer.parseInt("80030"))
				}
				return
			}
			if(ErrorCodes.fraudErrorCodes.contains(error.code)){
				val bundle = Bundle()
				bundle.putString("serializable_data", "80039")
				if (canShowErrorDialog()) {
					lastErrorDialogTime = System.currentTimeMillis()
					showErrorDialog(this, bundle, Integer.parseInt("80039"))
				}
				return
			}
			if (ErrorCodes.userErrorCodes.contains(error.code)) {
				val bundle = Bundle()
				bundle.putString("serializable_data", "20046")
				if (canShowErrorDialog()) {
					lastErrorDialogTime = System.currentTimeMillis()
					showErrorDialog(this, bundle, Integer.parseInt("20046"))
				}
				return
			}
			// lastErrorCode was just set to error.code, so these comparisons test the current
			// code.
			if("80028" == lastErrorCode || "80012" == lastErrorCode || "80029" == lastErrorCode || "20046" == lastErrorCode || "900001" == lastErrorCode){
				val bundle = Bundle()
				bundle.putString("serializable_data", lastErrorCode)
				if (canShowErrorDialog()) {
					lastErrorDialogTime = System.currentTimeMillis()
					showErrorDialog(this, bundle, Integer.parseInt(lastErrorCode))
				}
				return
			}
			// This branch has no return, so after its dialog the code goes on into the lookup
			// below, finds no entry, and reaches the fallback at the end.
			if("111223" == lastErrorCode){
				val bundle = Bundle()
				bundle.putString("serializable_data", lastErrorCode)
				if (canShowErrorDialog()) {
					lastErrorDialogTime = System.currentTimeMillis()
					showErrorDialog(this, bundle, Integer.parseInt(lastErrorCode))
				}
			}

			// The lookup key is error.code passed through removeSpaces, while the when further
			// down matches error.code unchanged. A code that is not listed gives an empty string.
			val errorDescription = when (error.code.removeSpaces()) {
				"001" -> getString(R.string.error_001)
				"009" -> getString(R.string.error_009)
				"017" -> getString(R.string.error_017)
				"018" -> getString(R.string.error_018)
				"019" -> getString(R.string.error_018)
				"021" -> getString(R.string.error_021)
				"022" -> getString(R.string.error_022)
				"101" -> getString(R.string.error_101)
				"102" -> getString(R.string.error_102)
				"103" -> getString(R.string.error_103)
				"105" -> getString(R.string.error_105)
				"106" -> getString(R.string.error_106)
				"110" -> getString(R.string.error_110)
				"120" -> getString(R.string.error_120)
				"121" -> getString(R.string.error_121)
				"122" -> getString(R.string.error_122)
				"200" -> getString(R.string.error_200)
				"210" -> getString(R.string.error_210)
				"300" -> getString(R.string.error_300)
				"310" -> getString(R.string.error_310)
				"320" -> getString(R.string.error_320)
				"400" -> getString(R.string.error_400)
				"401" -> getString(R.string.error_400)
				"429" -> getString(R.string.error_support)
				"500" -> getString(R.string.error_internal_error)
				"501" -> getString(R.string.error_501)
				"510" -> getString(R.string.error_510)
				"601" -> getString(R.string.error_601)
				"602" -> getString(R.string.error_602)
				"603" -> getString(R.string.error_603)
				"604" -> getString(R.string.error_604)
				"700" -> getString(R.string.error_700)
				// Branches are tried from top to bottom, so if this constant equals an earlier
				// literal label, the earlier label wins.
				ErrorCode.SESSION_EXPIRED.code -> getString(R.string.error_400)
				"20000" -> getString(R.string.error_20000)
				"20001" -> getString(R.string.error_invalid_user20001)
				"20002" -> getString(R.string.error_invalid_phone)
				"20005" -> getString(R.string.error_20005)
				"20008" -> getString(R.string.error_invalid_device20008)
				"20009" -> getString(R.string.error_invalid_notitoken20009)
				"20011" -> getString(R.string.error_20011)
				"20013" -> getString(R.string.error_20013)
				"20014" -> getString(R.string.error_charge_canceled)
				"20019" -> getString(R.string.error_visa_denied)
				"20022" -> getString(R.string.error_phone_already_used)
				"20023" -> getString(R.string.error_invalid_email_use20023)
				"20024" -> getString(R.string.error_temporarily_blocked)
				"20025" -> getString(R.string.error_invalid_password20025)
				"20026" -> getString(R.string.error_20026)
				"20028" -> getString(R.string.error_no_invitations_left)
				"20046" -> getString(R.string.error_invalid_version20046)
				"20047" -> getString(R.string.label_name_formato_incorrecto)
				"20048" -> getString(R.string.error_20048)
				"30001" -> getString(R.string.error_30001)
				"30002" -> getString(R.string.error_30002)
				"40017" -> getString(R.string.error_40017)
				"40018" -> getString(R.string.error_40018)
				"40019" -> getString(R.string.error_40019)
				"40021" -> getString(R.string.error_40021)
				"40022" -> getString(R.string.error_40022)
				"400015" -> getString(R.string.error_400015)
				"400031" -> getString(R.string.error_400031)
				"40025" -> getString(R.string.error_same_loyalty_hash)
				"40026" -> getString(R.string.error_no_invitations_for_code)
				"40045" -> getString(R.string.error_40045)
				"80001" -> getString(R.string.error_bad_gateway)
				ErrorCode.TECH_ERROR.code -> getString(R.string.error_internal_error)
				"80004" -> getString(R.string.error_support)
				"080004"  -> getString(R.string.error_mantenimiento)
				"3342202" -> getString(R.string.error_3342202)
				"20013_1"  -> getString(R.string.error_20013)
				else -> ""
			}
			// Only the listed codes get special handling; every other code goes through the else
			// fallback.
			when (error.code) {
				"20046" ->  {
					// Pressing accept finishes the activity, and the caller's listener is not
					// called.
					showError(getString(R.string.error_invalid_version20046)) { finish() }
					return
				}
				// "401" is routed to the session-expired dialog even though the table above maps
				// it to a description.
				ErrorCode.SESSION_EXPIRED.code, "401" ->  {
					val bundle = Bundle()
					bundle.putString("serializable_data", ErrorCode.SESSION_EXPIRED.code)
					if(canShowErrorDialog()) {
						lastErrorDialogTime = System.currentTimeMillis()
						showErrorDialog(
							this,
							bundle,
							Integer.parseInt(ErrorCode.SESSION_EXPIRED.code)
						)
					}
					return
				}
				"20013_1", "400031" ->{
					try {
						hideLoading()
						val errorsXmart = MessageDialog(false).apply {
							title = this@BaseActivity.getString(R.string.label_lo_sentimos)
							// errorDescription is never null, so description is always set, even
							// to an empty string when the table had no entry.
							errorDescription.let { this.description = errorDescription }
							iconRes = R.drawable.ic_error_handler
							message = this@BaseActivity.getString(R.string.label_accept)
							clickListener = MessageDialog.ClickListener.buttonMessageClick {
								listener.invoke()
							}
						}
						errorsXmart.show(supportFragmentManager, "dialogdefaulterror")
					} catch (e: Exception) {
					}
				}
                "080004" -> {
                    try {
                        hideLoading()
                        val errorsXmart = MessageDialog(false).apply {
                            title = this@BaseActivity.getString(R.string.label_lo_sentimos)
                            errorDescription.let { this.description = errorDescription }
                            iconRes = R.drawable.ic_corner_info
                            message = this@BaseActivity.getString(R.string.label_accept)
                            clickListener = MessageDialog.ClickListener.buttonMessageClick {
								// Accept closes the session rather than calling the caller's
								// listener.
								SessionManager2.getInstance().closeSession(this@BaseActivity)
							}
                        }
                        errorsXmart.show(supportFragmentManager, "dialogdefaulterror")
                    } catch (e: Exception) {
                    }
                }
				else -> {
					// The fallback order is: table description, then a non-empty server message,
					// then a generic ErrorDisplayer error. The listener is wired only in the first
					// two cases.
					if (errorDescription.isNotEmpty()) {
						showError(errorDescription) {
							listener.invoke()
						}
					} else {
						error.message?.let { message ->
							if(message.isNotEmpty()){
								showError(message) {
									listener.invoke()
								}
							}else{
								ErrorDisplayer.show(
									context = this@BaseActivity,
									error = Error("80001", "", "")
								)
							}

						} ?: run {
							ErrorDisplayer.show(
								context = this@BaseActivity,
								error = Error("80001", "", "")
								)
						}
					}
				}
			}
		}
	}

	/**
	 * Shared by every throttled branch; 0 means no error dialog has been shown yet by this
	 * activity.
	 */
	private var lastErrorDialogTime: Long = 0L

	private fun canShowErrorDialog(): Boolean {
		val now = System.currentTimeMillis()
		val diff = now - lastErrorDialogTime
		// Example: with a dialog at 5000 ms, a call at 5800 gives a diff of 800 and returns false,
		// while a call at 6001 gives 1001 and returns true. A diff of exactly 1000 still returns
		// false.
		return lastErrorDialogTime == 0L || diff > 1000
	}

	// Analytics variables
	lateinit var myFirebaseAnalytics: FirebaseAnalytics
	var appSettings: AuthManager? = null
	private val analyticsMapper = AnalyticsBundles()
	/**
	 * After NFD decomposition, accents become separate combining marks, and this regex strips
	 * them.
	 */
	private val combiningMarksRegex = Regex("\\p{InCombiningDiacriticalMarks}+")

	/**
	 * Example: "Página.Uno" becomes "Pagina.Uno" without the mark, then "PaginaUno" without the
	 * dot, then "paginauno" in lower case; take keeps at most the first 100 characters.
	 */
	protected fun normalizeForAnalytics(input: String): String {
		return Normalizer.normalize(input, Normalizer.Form.NFD)
			.replace(combiningMarksRegex, "")
			.replace(".", "")
			.lowercase()
			.take(100)
	}

	// Screen Analytics
	/**
	 * Registers an event on Firebase Analytics when the cookie conditions allow it.
	 */
	protected fun sendAnalyticsEvent(eventModel: EventModel, screenModel: ScreenModel) {
		// Without cookie conditions, or with one or no cookie entries, nothing is sent and
		// eventModel is left unchanged.
		AppPreferences
			.instance
			.cookiesConditions
			?.takeIf { it.cookies.size > 1 }
			?.run {
				// Normalize data
				eventModel.event = normalizeForAnalytics(eventModel.event)
				eventModel.contentType = normalizeForAnalytics(eventModel.contentType)
				eventModel.itemId = normalizeForAnalytics(eventModel.itemId)
				// Mapping and extracting bundles data
				val eventName = eventModel.event
				// The bundle is built from the model only after its fields were normalized.
				val mappedData = analyticsMapper.createEventBundle(eventModel)
				val constantsBundle =
					Bundle().apply {
						// The first four values are fixed; each screen field is normalized the
						// same way as the event fields.
						putString("tipo", "normal")
						putString("areaNegocio", "ptv")
						putString("channel", "app")
						putString("environmentType", "privado")
						putString("userLogin", normalizeForAnalytics(screenModel.userLogin))
						putString("pageName", normalizeForAnalytics(screenModel.pageName))
						putString("pageType", normalizeForAnalytics(screenModel.pageType))
						putString("pageHierarchy", normalizeForAnalytics(screenModel.pageHierarchy))
						putString("pageLevel1", normalizeForAnalytics(screenModel.pageLevel1))
						putString("pageLevel2", normalizeForAnalytics(screenModel.pageLevel2))
						putString("pageLevel3", normalizeForAnalytics(screenModel.pageLevel3))
						putString("estacion", normalizeForAnalytics(screenModel.estacion))
						putString("registeredGOW", normalizeForAnalytics(screenModel.registeredGOW))
						putString("errorCode", normalizeForAnalytics(screenModel.errorCode))
						putString("errorDescription", normalizeForAnalytics(screenModel.errorDescription))
					}
				myFirebaseAnalytics
					.apply {
						// Default parameters also apply to events logged later through this
						// FirebaseAnalytics instance, until they are replaced.
						setDefaultEventParameters(constantsBundle)
						// A missing key yields an empty string rather than null.
						setUserId(mappedData.getString("userId", ""))
						// The event bundle holds no "userLogin"; the login comes from the screen model.
						setUserProperty("userLogin", constantsBundle.getString("userLogin", ""))
						setUserProperty("userType", mappedData.getString("userType", ""))
						// The event is logged under the normalized event name, after the defaults
						// and user properties are set.
						logEvent(eventName, mappedData)
					}
			}
	}
}
