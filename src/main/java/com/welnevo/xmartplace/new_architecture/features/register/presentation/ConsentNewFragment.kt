/*
 * Shows the registration consent screen, which lists terms as toggles and ends with a Compose
 * action button. The init method runs a fixed sequence. It sets the title, button text and steps
 * bar from the navigation mode, then logs the screen. It binds the adapter, whose callbacks log
 * analytics events. It observes the saved-terms result, builds the button, loads the PERMITS terms
 * with observers for the list and for errors, and blocks back presses. The buttonRegisterText
 * state is shared between the mode setup and the Compose button, so a write to it recomposes the
 * button label.
 */
package com.welnevo.xmartplace.new_architecture.features.register.presentation

import adapters.ConsentAdapter
import app.ui.base.AnalyticsBundles
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.api.models.analytic.EventModel
import com.welnevo.xmartplace.api.models.analytic.ScreenModel
import com.welnevo.xmartplace.api.models.user.UserM
import com.welnevo.xmartplace.new_architecture.features.register.domain.model.ConsentItem
import com.welnevo.xmartplace.new_architecture.features.register.presentation.viewmodel.TermsV2ViewModel
import app.ui.binding.AbstractStepsBinding
import app.dialog.hideView
import app.dialog.makeInvisible
import app.dialog.showView
import handlers.PinLoadingHandler
import writer.AppPreferences
import app.navigation.BaseConsentFragment
import app.navigation.ConsentListCallback as TermsLoadingHandler
import app.terms2.TermsCategory

class ConsentNewFragment : BaseConsentFragment<AbstractStepsBinding>() {

    enum class Mode {
        REGISTER,
        CONSENTS_NOT_ACCEPTED_YET
    }

    /**
     * Read once from preferences when the fragment is constructed, not each time the view is
     * created.
     */
    var user: UserM? = AppPreferences.instance.getUser()
    val adapter = ConsentAdapter()
    val analytic = AnalyticsBundles()
    val mode: Mode = Mode.REGISTER
    val termsViewModel: TermsV2ViewModel by viewModels()

    val navArgs by navArgs<ConsentNewFragmentArgs>()
    /**
     * Compose state that the button content reads, so any later write to it recomposes the label.
     */
    @JvmField
    val buttonRegisterText: MutableState<String> = mutableStateOf("")

    override fun getViewBinding(): AbstractStepsBinding {
        return AbstractStepsBinding.inflate(layoutInflater)
    }

    private fun initButton() {
        binding.composeView.setContent {
            app.ui.design.SidebarCardView(
                state = app.loyalty.di.ConsentDeleteAccountButtonState(
                    text = buttonRegisterText.value
                )
            ) {
                // On click, navigation goes through the helper. The host activity must implement
                // LogoutAndClearFragments, otherwise this cast throws ClassCastException.
                val navController = findNavController()
                val logoutAndClearFragments = requireActivity() as app.navigation.LogoutAndClearFragments
                app.loyalty.di.ConsentNavigationHelper.navigateFromConsentScreen(
                    navController = navController,
                    logoutAndClear = { navigate -> logoutAndClearFragments.logoutAndClearFragments(true, navigate) }
                )
            }
        }
    }

    private fun setupScreenAccordingToMode() {
        var titleString: String = ""
        var stepsVisible = true
        // The mode comes from the navigation arguments, not from the mode field.
        when (navArgs.mode) {
            Mode.REGISTER -> {
                titleString = getString(R.string.label_account_create_navigation_title)
                buttonRegisterText.value = getString(R.string.register_loyalty__end_register)
            }

            Mode.CONSENTS_NOT_ACCEPTED_YET -> {
                titleString = getString(R.string.label_privacy_policy)
                buttonRegisterText.value = getString(R.string.label_accept)
                // Only the consents-pending flow hides the steps bar.
                stepsVisible = false
            }
        }
        // The step is set to 2 in both modes, even when the bar is hidden.
        binding.stepsView.currentSteps = 2
        if (stepsVisible) binding.stepsView.showView() else binding.stepsView.hideView()
        binding.includedBinding.btnActionBack.makeInvisible()
        binding.includedBinding.titleView.text = titleString
    }

    private fun createAdapter() {
        adapter.onMoreInfo = this::eventMoreInfo
        adapter.onTermsConsent = this::updateTermsConsent
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL).apply {
                // If the drawable cannot be resolved, the default divider drawable is kept.
                ResourcesCompat.getDrawable(
                    resources, R.drawable.divider_category, null
                )?.let { setDrawable(it) }
            }
        )
    }

    private fun fetchTerms() {
        showLoading()
        termsViewModel.loadTerms(TermsCategory.PERMITS)
        // LiveData passes its latest value to an observer once it becomes active, so observing
        // after loadTerms does not miss a result. All observers are tied to viewLifecycleOwner and
        // stop when the view is destroyed.
        termsViewModel.terms.observe(viewLifecycleOwner, Observer(TermsLoadingHandler(this)))
        termsViewModel.error.observe(viewLifecycleOwner, Observer(PinLoadingHandler(this, 16)))
    }

    private fun finishScreenWhenTermsIsSet() {
        termsViewModel.termsSaved.observe(
            viewLifecycleOwner,
            Observer(ConsentResultHandler(this))
        )
    }

    private fun fillBackPressed() {
        val onBackPressedCallback = object : OnBackPressedCallback(true) {
            // The empty handler consumes every back press while the view is alive, so system back
            // does nothing on this screen.
            override fun handleOnBackPressed() {}
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)
    }

    /**
     * Builds the event label from the lowercased title, for example a title of "Marketing" gives
     * "marketing_mas informacion".
     */
    fun eventMoreInfo(item: ConsentItem) {
        setupEventAnalytics(
            EventModel("navigation", "clic desplegable", item.title.lowercase() + "_mas informacion"),
            getScreenModel()
        )
    }

    fun updateTermsConsent(item: ConsentItem) {
        val title = item.title.lowercase()
        // The checked value is read when the callback fires, so a checked "Marketing" item logs
        // "marketing_on".
        val suffix = if (item.checked) "on" else "off"
        setupEventAnalytics(EventModel("navigation", "clic switch", title + "_" + suffix), getScreenModel())
    }

    override fun init() {
        setupScreenAccordingToMode()
        setupScreenAnalytics(getScreenModel())
        createAdapter()
        finishScreenWhenTermsIsSet()
        initButton()
        fetchTerms()
        fillBackPressed()
    }

    /**
     * A new instance is built on each call with the same constants, shared by screen and event
     * analytics.
     */
    fun getScreenModel() = ScreenModel(
        "no",
        "gow/registro/terminos_y_condiciones",
        "fragment",
        "registro - terminos y condiciones",
        "registro",
        "terminos y condiciones"
    )
}
