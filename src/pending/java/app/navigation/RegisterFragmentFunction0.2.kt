// Rest of RegisterFragmentFunction0 (app/navigation/RegisterFragmentFunction0.kt), line for line: kinds 0 and 1
// (the document types, the form state), 3 (the sign-in link), 4 and the else kind (the email-exists dialog), which
// nothing in the app creates yet (the continue button makes kind 2); they go back into the class's when() with their callers.
package app.navigation

import androidx.lifecycle.viewModelScope
import app.analytics.EmailExistsDismissEvent
import app.analytics.EmailExistsScreenEvent
import app.analytics.PersonalDataScreenEvent
import app.analytics.ScreenEvent
import app.coroutines.CoroutineLauncher
import app.forms.DocumentTypeFlag
import app.sorting.DocumentTypeComparator
import app.ui.dispatch.RegisterFormState
import app.ui.dispatch.SubmitSignUpCoroutine
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.new_architecture.features.register.presentation.RegisterFragment
import com.welnevo.xmartplace.ui.screen.MActivity
import kotlin.jvm.internal.Lambda

    0 -> {
        val currentLang = java.util.Locale.getDefault().language
        val isPT = currentLang.uppercase() == "PT"
        val types = arrayOf(
            DocumentTypeFlag("ES", 1, fragment.getString(R.string.register_loyalty__dni_nif)),
            DocumentTypeFlag("PT", 3, fragment.getString(R.string.document_type__tax_payer_name)),
            // French identity card label
            DocumentTypeFlag("FR", 11, fragment.getString(2132017625)),
            DocumentTypeFlag("DE", 12, fragment.getString(R.string.document_identifier__german)),
            DocumentTypeFlag("PL", 13, fragment.getString(R.string.document_identifier__poland)),
            // United Kingdom document identifier label
            DocumentTypeFlag("GB", 14, fragment.getString(2132017624))
        )
        // The comparator gets isPT from the device language, so the list order can differ by
        // locale; six entries in, six out, and the array itself is left as it is.
        types.asList().sortedWith(DocumentTypeComparator(1, isPT))
    }
    1 -> RegisterFormState(fragment.viewModel)
    // Sign-in link: the analytics event is emitted before the activity moves to login; the cast
    // fails if the host activity is not an MActivity.
    3 -> {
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
        // Index 4 is handed to the email-exists dialog as onShown and records the screen view.
        fragment.setupScreenAnalytics(ScreenEvent.screenModel)
        Unit
    }
    else -> {
        val function = SetupEventAnalyticsReference(
            2, fragment, RegisterFragment::class.java, "setupEventAnalytics",
            "setupEventAnalytics(Lcom/welnevo/xmartplace/api/models/analytic/EventModel;Lcom/welnevo/xmartplace/api/models/analytic/ScreenModel;Z)V",
            0, 12
        )
        val event = EmailExistsDismissEvent(function)
        val screen = ScreenEvent.screenModel
        // Dismissing that dialog sends its event straight through the reference, not through
        // ScreenEvent.emit.
        function(event.buildEvent(), screen)
        Unit
    }
