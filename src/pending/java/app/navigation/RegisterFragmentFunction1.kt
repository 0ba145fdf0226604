/*
 * One-argument callbacks for RegisterFragment, with caseIndex selecting the action: updating views
 * and loading, showing field or server errors, opening dialogs, emitting analytics through
 * SetupEventAnalyticsReference, navigating, and storing loadingState. Some cases build other
 * callbacks: case 4's dialog wires this class's case 16 and RegisterFragmentFunction0 cases 4 and
 * 5. Cases that cast p as Boolean throw on null or non-Boolean input, while cases 8 to 10 read p
 * as Boolean? and treat null as false.
 */
package app.navigation

import androidx.constraintlayout.widget.ConstraintLayout
import app.analytics.ContainerClickEvent
import app.analytics.EmailExistsAccessEvent
import app.analytics.PasswordToggleEvent
import app.analytics.PrivacyCheckEvent
import app.analytics.ReducerClickEvent
import app.analytics.ScreenEvent
import app.analytics.TermsCheckEvent
import app.dialog2.ButtonDialogFragment
import app.forms.DocumentTypeFlag
import app.network.showComposeDialog
import app.ui.textfield.ReducerEvent
import app.ui.binding.AbstractRegisterFormBinding
import app.ui.dispatch.FieldErrorType
import androidx.navigation.fragment.findNavController
import app.dialog.hideView
import app.dialog.showView
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.new_architecture.features.register.presentation.RegisterFragment
import com.welnevo.xmartplace.ui.screen.MActivity
import kotlin.jvm.internal.Lambda

class RegisterFragmentFunction1(@JvmField val fragment: RegisterFragment, @JvmField val caseIndex: Int) : Lambda<Any>(1), Function1<Any?, Any> {
    override fun invoke(p: Any?): Any = when (caseIndex) {
    // Reveals the acceptance group and hides the loyalty loading overlay; the binding cast throws
    // if the binding is not an AbstractRegisterFormBinding.
    0 -> {
        (fragment.binding as AbstractRegisterFormBinding).groupAcceptance.showView()
        ((fragment.binding as AbstractRegisterFormBinding).includeLoadingLoyalty.clLoadingLoyalty as ConstraintLayout).hideView()
        Unit
    }
    1 -> {
        fragment.hideLoading()
        Unit
    }
    2 -> {
        if (p as Boolean) RegisterFragment.showServerError(fragment)
        Unit
    }
    3 -> {
        // The field is marked in error first, and the text is set only when getErrorMessage
        // returns one for EMPTY; otherwise the previous message stays.
        if (p as Boolean) {
            (fragment.binding as AbstractRegisterFormBinding).edtEmail.setErrorMessageVisible(true)
            val message = RegisterFragment.getErrorMessage(fragment, FieldErrorType.EMPTY)
            if (message != null) {
                (fragment.binding as AbstractRegisterFormBinding).edtEmail.setErrorMessage(message)
            }
        }
        Unit
    }
    4 -> {
        val shown = p as Boolean
        if (shown) {
            shown.takeIf { it }?.let {
                // Builds the email-exists dialog. Its primary button runs case 16, which reports
                // the access event and opens login, while onShown and onDismissed report screen
                // and dismiss analytics through RegisterFragmentFunction0.
                val dialog = ButtonDialogFragment(false)
                dialog.iconResId = 2131231429
                dialog.titleText = fragment.getString(2132019672)
                dialog.subtitleText = fragment.getString(2132019671)
                dialog.bodyText = fragment.getString(2132019670)
                dialog.primaryButton = Pair(fragment.getString(R.string.btn_access), RegisterFragmentFunction1(fragment, 16))
                dialog.onShown = RegisterFragmentFunction0(fragment, 4)
                dialog.onDismissed = RegisterFragmentFunction0(fragment, 5)
                dialog.show(fragment.childFragmentManager, null)
            }
        }
        Unit
    }
    5 -> {
        // Unlike cases 2 and 6, this shows the server error whatever p holds.
        RegisterFragment.showServerError(fragment)
        Unit
    }
    6 -> {
        if (p as Boolean) RegisterFragment.showServerError(fragment)
        Unit
    }
    7 -> {
        if (p as Boolean) showComposeDialog(fragment.requireActivity(), LoyaltyScreenQrComponentAlt.content, true)
        Unit
    }
    8 -> {
        // Null and false both count as unchecked: p = null gives false, and p = true gives true.
        val checked = (p as Boolean?) == true
        ScreenEvent.emit(
            TermsCheckEvent(
                checked,
                SetupEventAnalyticsReference(
                    2, fragment, RegisterFragment::class.java, "setupEventAnalytics",
                    "setupEventAnalytics(Lcom/welnevo/xmartplace/api/models/analytic/EventModel;Lcom/welnevo/xmartplace/api/models/analytic/ScreenModel;Z)V",
                    0, 3
                )
            )
        )
        Unit
    }
    9 -> {
        val checked = (p as Boolean?) == true
        ScreenEvent.emit(
            PrivacyCheckEvent(
                checked,
                SetupEventAnalyticsReference(
                    2, fragment, RegisterFragment::class.java, "setupEventAnalytics",
                    "setupEventAnalytics(Lcom/welnevo/xmartplace/api/models/analytic/EventModel;Lcom/welnevo/xmartplace/api/models/analytic/ScreenModel;Z)V",
                    0, 4
                )
            )
        )
        Unit
    }
    10 -> {
        val checked = (p as Boolean?) == true
        ScreenEvent.emit(
            PasswordToggleEvent(
                checked,
                SetupEventAnalyticsReference(
                    2, fragment, RegisterFragment::class.java, "setupEventAnalytics",
                    "setupEventAnalytics(Lcom/welnevo/xmartplace/api/models/analytic/EventModel;Lcom/welnevo/xmartplace/api/models/analytic/ScreenModel;Z)V",
                    0, 5
                )
            )
        )
        Unit
    }
    11 -> {
        // Loading is hidden before navigating; findNavController throws if the fragment is not
        // inside a navigation host.
        fragment.hideLoading()
        fragment.findNavController().navigate(R.id.successFragment, null, null)
        Unit
    }
    12 -> {
        // Only container clicks are reported; any other ReducerEvent is ignored.
        if (p == ReducerEvent.ON_CLICK_CONTAINER) {
            ScreenEvent.emit(
                ContainerClickEvent(
                    SetupEventAnalyticsReference(
                        2, fragment, RegisterFragment::class.java, "setupEventAnalytics",
                        "setupEventAnalytics(Lcom/welnevo/xmartplace/api/models/analytic/EventModel;Lcom/welnevo/xmartplace/api/models/analytic/ScreenModel;Z)V",
                        0, 8
                    )
                )
            )
        }
        Unit
    }
    13 -> {
        ScreenEvent.emit(
            ReducerClickEvent(
                SetupEventAnalyticsReference(
                    2, fragment, RegisterFragment::class.java, "setupEventAnalytics",
                    "setupEventAnalytics(Lcom/welnevo/xmartplace/api/models/analytic/EventModel;Lcom/welnevo/xmartplace/api/models/analytic/ScreenModel;Z)V",
                    0, 9
                )
            )
        )
        Unit
    }
    14 -> {
        val documentType = p as DocumentTypeFlag
        // Hands the selected DocumentTypeFlag to viewModel.birthDate through j; p must be a
        // DocumentTypeFlag, or the cast throws.
        fragment.viewModel.birthDate.j(documentType)
        Unit
    }
    15 -> {
        // Stores the flag that RegisterFragmentFunction0 case 2 checks and that
        // RegisterFragmentFunction2 uses to enable the continue button: p = true allows
        // submission, and false blocks it.
        fragment.loadingState.value = p as Boolean
        Unit
    }
    else -> {
        // Reached for index 16 and any other unmatched index. The access event is sent directly to
        // setupEventAnalytics before navigating to login, and the activity cast throws for a host
        // other than MActivity.
        val function = SetupEventAnalyticsReference(
            2, fragment, RegisterFragment::class.java, "setupEventAnalytics",
            "setupEventAnalytics(Lcom/welnevo/xmartplace/api/models/analytic/EventModel;Lcom/welnevo/xmartplace/api/models/analytic/ScreenModel;Z)V",
            0, 11
        )
        val event = EmailExistsAccessEvent(function)
        val screen = ScreenEvent.screenModel
        function(event.buildEvent(), screen)
        (fragment.requireActivity() as MActivity).navigateToLogin()
        Unit
    }
    }
}
