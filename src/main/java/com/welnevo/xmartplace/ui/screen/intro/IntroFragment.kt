/*
 * Sets up the intro screen each time its view is built. It registers a back handler, creates a
 * login-state flow that the hosting MActivity receives and this fragment collects while the view
 * lives, reports the screen to analytics, whitens the status bar, hides the bottom bar and fills
 * two Compose areas with the top and login buttons. The companion builds the analytics model that
 * init reports.
 */
package com.welnevo.xmartplace.ui.screen.intro

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.card.options.FragmentBackCallback
import app.dialog.hideView
import app.dialog.showView
import app.forms.SafeClickListener
import app.intro.actions.IntroBaseFragment
import app.intro.actions.IntroButtonsLoginContent
import app.intro.actions.IntroButtonsTopContent
import app.intro.actions.collectActivityCallbacks
import app.login.SdkLoginState
import app.ui.base.AnalyticsHelper
import app.ui.binding.IntroLayoutBinding
import app.ui2.SessionManager2
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.XmartApp
import com.welnevo.xmartplace.api.models.analytic.ScreenModel
import com.welnevo.xmartplace.new_architecture.features.map.presentation.viewmodel.ChargePointViewModel
import com.welnevo.xmartplace.new_architecture.features.register.presentation.viewmodel.TermsV2ViewModel
import com.welnevo.xmartplace.ui.screen.MActivity
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import logging.LoggerHolder
import androidx.core.content.ContextCompat

class IntroFragment :
    IntroBaseFragment<IntroLayoutBinding>() {

    private val viewModel: TermsV2ViewModel by viewModels()
    /**
     * Kept as a Lazy so other code can reach the view model; the private property below delegates
     * to this same Lazy, so both give one fragment-scoped instance.
     */
    val chargePointViewModelLazy: Lazy<ChargePointViewModel> = viewModels()
    private val chargePointViewModel: ChargePointViewModel by chargePointViewModelLazy

    /**
     * Reading it before init throws; each init replaces it with a new flow and points the activity
     * at that one.
     */
    lateinit var activityCallbacks: MutableStateFlow<SdkLoginState>

    /**
     * init fragment widgets.
     */
    override fun init() {
        // Bound to viewLifecycleOwner, so it is removed with the view and added again on the next
        // init; the MActivity casts below throw ClassCastException under any other host.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, FragmentBackCallback(this, 17))

        // login state shared with the activity
        activityCallbacks = MutableStateFlow(SdkLoginState())
        (requireActivity() as MActivity).introState = activityCallbacks
        (requireActivity() as MActivity).initAuthenticator(activityCallbacks)
        // Collection runs on the view's lifecycleScope, so it stops when the view is destroyed
        // and a recreated view starts a fresh one; every emission from the activity side reaches
        // ScreenCollector kind 25.
        viewLifecycleOwner.lifecycleScope.launch { collectActivityCallbacks() }

        // Analytics
        AnalyticsHelper.setupScreenAnalytics(this, getScreenModel())

        // status bar
        requireActivity().window?.statusBarColor = ContextCompat.getColor(requireContext(), R.color.white)

        (requireActivity() as MActivity).setBottomBarVisible(false)

        // The container is shown and the animation view hidden, so the screen opens straight on
        // the buttons.
        with(binding) {
            rlIntroContainer.showView()
            lottieOpenIntro.hideView()
            composeTop.setContent { IntroButtonsTopContent() }
            btnLogin.setContent { IntroButtonsLoginContent() }
            btnLogin.setOnClickListener(SafeClickListener { handleOnLoginClick() })
        }
    }

    private fun updateUiForIntroState(uiState: SdkLoginState) {
    }

    private fun handleOnLoginClick() {
    }

    override fun onDestroy() {
        LoggerHolder.logger.log()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        LoggerHolder.logger.log()
        // Each resume sets the shared session's changeOfActivity flag back to false.
        XmartApp.getAppContext().let {
            (SessionManager2.getInstance()).changeOfActivity = false
        }
    }

    override fun getViewBinding(): ViewBinding = IntroLayoutBinding.inflate(layoutInflater)

    companion object {
        /** The screen model under the name the intro's buttons ask for it. */
        fun createScreenModel(): ScreenModel = getScreenModel()

        /**
         * [ScreenModel] for the [AnalyticsHelper].
         */
        fun getScreenModel(): ScreenModel {
            // Each call builds a new model from six fixed strings; init and createScreenModel both
            // come here, so edits change both.
            return ScreenModel(
                "no",
                "gow/login/bienvenida",
                "fragment",
                "login - bienvenida",
                "login",
                "bienvenida"
            )
        }
    }
}
