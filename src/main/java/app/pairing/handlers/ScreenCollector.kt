package app.pairing.handlers

import com.welnevo.xmartplace.new_architecture.features.vouchers.presentation.viewmodel.VouchersToProcessViewModel
import kotlinx.coroutines.flow.FlowCollector
import app.login.SdkLoginState
import app.ui.base.AnalyticsNoOpAction
import com.welnevo.xmartplace.new_architecture.features.map.presentation.viewmodel.ChargePointViewModel
import com.welnevo.xmartplace.ui.screen.splash.SplashFragment
import com.welnevo.xmartplace.ui.screen.intro.IntroFragment
import com.welnevo.xmartplace.ui.screen.intro.IntroFragmentDirections
import app.dialog.findNavControllerOrNull
import app.ui2.NavigationHelper
import logging.AppLogger
import writer.AppPreferences

// Collects flow values and dispatches them by kind to the owning screen or view model. Kind 10 is
// the splash's login state, kind 25 the intro's; every other kind waits in ScreenCollector.2.kt (pending), line for line, until its screen's classes are in the
// build (kind 23, the vouchers to process, needs VoucherMapper.toVoucherData and
// VoucherState.copyWith); until then a collected value is dropped.
class ScreenCollector(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : FlowCollector<Any?> {

    constructor(screen: VouchersToProcessViewModel) : this(screen, 23)

    constructor(screen: SplashFragment) : this(screen, 10)

    constructor(screen: IntroFragment) : this(screen, 25)

    override suspend fun emit(value: Any?) {
        when (kind) {
            10 -> {
                val event = value as SdkLoginState
                val fragment = target as SplashFragment
                // Ordinals without a branch are ignored. Ordinal 6 sets a destination but does not
                // mark the login as handled.
                when (event.stateProcess.ordinal) {
                    0 -> {
                        fragment.loginHandled = true
                        fragment.navigateNext()
                    }
                    2 -> {
                        fragment.loginPropertyAnalytics("user-pass")
                        fragment.loginHandled = true
                    }
                    4 -> {
                        fragment.loginHandled = true
                        fragment.pendingDestination = 1
                        fragment.navigateNext()
                    }
                    6 -> {
                        fragment.pendingDestination = 5
                    }
                    7 -> {
                        fragment.loginHandled = true
                        fragment.pendingDestination = 6
                    }
                    8 -> {
                        fragment.loginHandled = true
                        fragment.pendingDestination = 7
                    }
                    9 -> {
                        // Starts the nearby search before navigating on to destination 3.
                        val viewModel2 = fragment.chargePointViewModelLazy.value as ChargePointViewModel
                        viewModel2.launchNearby()
                        fragment.loginHandled = true
                        fragment.pendingDestination = 3
                        fragment.navigateNext()
                    }
                    25 -> {
                val event = value as SdkLoginState
                val fragment = target as IntroFragment
                AppLogger.debug(arrayOf<Any>())
                when (event.stateProcess.ordinal) {
                    2 -> {
                        fragment.loginPropertyAnalytics("user-pass")
                    }
                    5 -> {
                        AppLogger.debug()
                    }
                    6 -> {
                        val action = IntroFragmentDirections.actionIntroFragmentToTermsFragment()
                        fragment.findNavControllerOrNull()?.navigate(action)
                    }
                    7 -> {
                        val action = IntroFragmentDirections.actionIntroFragmentToPhone()
                        fragment.findNavControllerOrNull()?.navigate(action)
                    }
                    8 -> {
                        val user = AppPreferences.getInstance().getUserM()
                        user?.let { u ->
                            val action = IntroFragmentDirections.actionIntroFragmentToTermsFragment()
                            // The reactivation flag is set when the user status is 4. Nothing is
                            // navigated when there is no current user.
                            action.setNeedReactivate(u.status == 4)
                            NavigationHelper.findNavController(fragment).navigate(action)
                        }
                    }
                    9 -> {
                        fragment.chargePointViewModelLazy.value.launchNearby()
                    }
                    else -> {}
                }
                // Any error message is shown after the state is handled, whatever the state
                // ordinal.
                event.errorDescription?.let { fragment.showError(it, AnalyticsNoOpAction.UNIT_ZERO) }
                return
            }
            else -> {}
                }
                // Any error message is shown after the state is handled, whatever the state
                // ordinal.
                event.errorDescription?.let { fragment.showError(it, AnalyticsNoOpAction.UNIT_ZERO) }
                return
            }
            else -> {}
        }
    }
}
