package app.navigation

import androidx.lifecycle.viewModelScope
import app.analytics.RegisterButtonEvent as PersonalDataScreenEvent
import app.analytics.ScreenEvent
import app.ui.dispatch.submitSignUp
import kotlinx.coroutines.launch
import com.welnevo.xmartplace.new_architecture.features.register.presentation.RegisterFragment
import kotlin.jvm.internal.Lambda

/**
 * One class stands in for several fragment callbacks with no arguments; caseIndex picks the body,
 * so each index must keep its meaning wherever an instance is built.
 */
class RegisterFragmentFunction0(@JvmField val fragment: RegisterFragment, @JvmField val caseIndex: Int) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any = when (caseIndex) {
    2 -> {
        // Submit runs only while loadingState is true; otherwise the click does nothing and still
        // returns Unit.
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
            // The loading indicator is shown before the sign-up coroutine starts, and the
            // coroutine runs in viewModelScope, so it is cancelled with the view model, not with
            // the fragment.
            fragment.showLoading()
            val model = fragment.registerViewModel
            model.viewModelScope.launch { submitSignUp(model) }
        }
        Unit
    }
    else -> Unit
    }
}
