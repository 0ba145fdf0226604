/*
 * Zero-argument callbacks for RegisterFragment, with caseIndex choosing what each instance does:
 * building the sorted document-type list, wrapping the register view model in form state,
 * submitting sign-up, opening login, or reporting analytics. Analytics go through
 * SetupEventAnalyticsReference to the fragment's setupEventAnalytics. Submission depends on
 * loadingState, which RegisterFragmentFunction1 case 15 writes.
 */
package app.navigation

import androidx.lifecycle.viewModelScope
import app.analytics.EmailExistsCloseEvent as EmailExistsDismissEvent
import app.analytics.LoginLinkEvent as EmailExistsScreenEvent
import app.analytics.RegisterButtonEvent as PersonalDataScreenEvent
import app.analytics.ScreenEvent
import app.forms.DocumentTypeFlagValueName as DocumentTypeFlag
import app.ui.dispatch.RegisterUiState as RegisterFormState
import app.ui.dispatch.submitSignUp
import app.util.async.AreaOrCountryComparator as DocumentTypeComparator
import kotlinx.coroutines.launch
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.new_architecture.features.register.presentation.RegisterFragment
import com.welnevo.xmartplace.ui.screen.MActivity
import kotlin.jvm.internal.Lambda

class RegisterFragmentFunction0(@JvmField val fragment: RegisterFragment, @JvmField val caseIndex: Int) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any = when (caseIndex) {
    0 -> {
        val currentLang = java.util.Locale.getDefault().language
        // uppercase() makes the check case-insensitive: a default language of "pt" gives true and
        // "es" gives false, and the result is passed to the comparator at the sort.
        val isPT = currentLang.uppercase() == "PT"
        // Each entry pairs a country code with a numeric document type and a label read from the
        // fragment's resources.
        val types = arrayOf(
            DocumentTypeFlag("ES", 1, fragment.getString(R.string.register_loyalty__dni_nif)),
            DocumentTypeFlag("PT", 3, fragment.getString(R.string.document_type__tax_payer_name)),
            // French identity card label
            DocumentTypeFlag("FR", 11, fragment.getString(R.string.register_field_document_type)),
            DocumentTypeFlag("DE", 12, fragment.getString(R.string.document_identifier__german)),
            DocumentTypeFlag("PL", 13, fragment.getString(R.string.document_identifier__poland)),
            // United Kingdom document identifier label
            DocumentTypeFlag("GB", 14, fragment.getString(R.string.register_field_birth_date))
        )
        types.asList().sortedWith(DocumentTypeComparator(1, isPT))
    }
    1 -> RegisterFormState(fragment.registerViewModel)
    2 -> {
        // Guards submission: when loadingState is false the click does nothing and returns Unit,
        // matching the disabled state RegisterFragmentFunction2 gives the continue button.
        if (fragment.loadingState.value) {
            ScreenEvent.emit(
                PersonalDataScreenEvent(
                    SetupEventAnalyticsReference(
                        2, fragment, RegisterFragment::class.java, "setupEventAnalytics",
                        "setupEventAnalytics(Lcom/welnevo/xmartplace/api/models/analytic/EventModel;Lcom/welnevo/xmartplace/api/models/analytic/ScreenModel;Z)V",
                        0, 6
                    )
                )
            )
            fragment.showLoading()
            val model = fragment.registerViewModel
            // viewModelScope keeps the submit running across view recreation until the view model
            // is cleared; loading is shown before the request starts.
            model.viewModelScope.launch { submitSignUp(model) }
        }
        Unit
    }
    3 -> {
        // Sends the login-link event before leaving; the activity cast throws if the host activity
        // is not MActivity.
        ScreenEvent.emit(
            EmailExistsScreenEvent(
                SetupEventAnalyticsReference(
                    2, fragment, RegisterFragment::class.java, "setupEventAnalytics",
                    "setupEventAnalytics(Lcom/welnevo/xmartplace/api/models/analytic/EventModel;Lcom/welnevo/xmartplace/api/models/analytic/ScreenModel;Z)V",
                    0, 7
                )
            )
        )
        (fragment.requireActivity() as MActivity).navigateToLogin()
        Unit
    }
    4 -> {
        fragment.setupScreenAnalytics(ScreenEvent.screenModel)
        Unit
    }
    else -> {
        // Index 5 and any unmatched index land here; RegisterFragmentFunction1 case 4 uses index 5
        // as the dialog's onDismissed.
        val function = SetupEventAnalyticsReference(
            2, fragment, RegisterFragment::class.java, "setupEventAnalytics",
            "setupEventAnalytics(Lcom/welnevo/xmartplace/api/models/analytic/EventModel;Lcom/welnevo/xmartplace/api/models/analytic/ScreenModel;Z)V",
            0, 12
        )
        val event = EmailExistsDismissEvent(function)
        val screen = ScreenEvent.screenModel
        // Unlike the other cases, the event is built and handed straight to setupEventAnalytics
        // with the current screen model instead of going through ScreenEvent.emit.
        function(event.buildEvent(), screen)
        Unit
    }
    }
}
