/*
 * Shows the signed-in user's promotional codes and sends the user on to the next screen according
 * to a navigation mode. init sets up the screen in a fixed order: back handling, the toolbar and
 * the button text for the mode, an empty adapter, then observers that request the list and fill
 * the adapter, then the close listener and a Compose button. The mode sets both exits: REFERRED
 * goes back or opens the check-code screen, while REFERRER goes home. Analytics models are built
 * from the stored user, whose loyalty flag picks the screen names.
 */
package com.welnevo.xmartplace.ui.screen.mgm

import app.ui.base.AnalyticsHelper
import androidx.activity.OnBackPressedCallback
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.button.ButtonAlignment
import app.button.ButtonSize
import app.button.PrimaryButtonStyle
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.api.models.analytic.EventModel
import com.welnevo.xmartplace.api.models.analytic.ScreenModel
import com.welnevo.xmartplace.api.models.error.Error
import com.welnevo.xmartplace.ui.screen.MActivity
import app.ui2.StyledButton
import dagger.hilt.android.AndroidEntryPoint
import com.welnevo.xmartplace.ui.screen.mgm.PromotionalCodeListBinding
import app.error.ErrorDisplayer
import app.dialog.hideView
import app.dialog.showView
import logging.AppLogger
import writer.AppPreferences
import app.theme2.Dimens2

/**
 * The Hilt entry point lets viewModels() supply the injected view model and lets the base class be
 * generated.
 */
@AndroidEntryPoint
class PromotionalCodeListFragment : HiltPromotionalCodeListFragment<PromotionalCodeListBinding>() {

    /**
     * Created in setupRecycler, which init calls before initObservables, so the response observer
     * finds it already set.
     */
    private var mAdapter: ReferralCodesAdapter? = null
    private val viewModel: IxleLiaViewModel by viewModels()
    private val navArgs: PromotionalCodeListFragmentArgs by navArgs()
    override fun getViewBinding(): PromotionalCodeListBinding
        = PromotionalCodeListBinding.inflate(layoutInflater)

    /**
     * Read once when the fragment is built, and shared by userId and getScreenModel.
     */
    private val user = AppPreferences.user

    /**
     * The loader is shown before the request starts, and each of the two observers hides it again.
     */
    private fun initObservables() {
        showLoading()
        viewModel.loadCodeList(userId)
        viewModel.errorData.observe(viewLifecycleOwner) {
            // The error payload is ignored, and a fixed error code is shown every time.
            ErrorDisplayer.showError(this, Error("80001", "", ""))
            hideLoading()
        }
        viewModel.responseData.observe(viewLifecycleOwner) {
            hideLoading()
            mAdapter?.apply {
                // The single response is wrapped in a one-item list that replaces the old items,
                // and notifyDataSetChanged redraws every row.
                items = listOf(it)
                notifyDataSetChanged()
            }
        }
    }

    private fun fillBackPressed() {
        // The callback is bound to viewLifecycleOwner, so it is removed with the view, and the
        // system back press follows the same mode routing as the close button.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    navigate()
                }
            }
        )
    }

    private fun setupView() {
        binding.apply {
            (requireActivity() as MActivity).setBottomBarVisible(false)
            toolbar.tvTitle.text = getString(R.string.home_promotional_code_list_label)

            toolbar.btnActionBack.hideView()
            toolbar.btnActionClose.showView()

            // The when is exhaustive over Mode and writes the Compose state that the button title
            // reads.
            when (navArgs.getMode()) {
                PromotionalCodeListFragment.Mode.REFERRED -> btnAddCodeText.value = getString(R.string.promotions_list__button_title)
                PromotionalCodeListFragment.Mode.REFERRER -> btnAddCodeText.value = getString(R.string.promotions_list__go_home_button)
            }
        }
    }

    private fun initListeners() {
        binding.apply {
            toolbar.btnActionClose.setOnClickListener {
                // The label is the screen title followed by "_atras".
                setupEventAnalytics("click aspa", getString(R.string.home_promotional_code_list_label).let { "${it}_atras" })
                navigate()
            }
        }
    }

    /**
     * Compose state, so the button recomposes if the text changes; setupView writes it before
     * setContent runs in init.
     */
    private var btnAddCodeText = mutableStateOf("")

    /**
     * Shared by system back and the close button: REFERRED pops the back stack, and REFERRER
     * navigates to home.
     */
    private fun navigate(){
        when (navArgs.getMode()) {
            PromotionalCodeListFragment.Mode.REFERRED -> findNavController().popBackStack()
            PromotionalCodeListFragment.Mode.REFERRER -> navigateToHome()
        }
    }

    private fun navigateToHome() {
        findNavController().navigate(PromotionalCodeListFragmentDirections.actionPromotionalCodeListFragmentToHomeFragment())
    }

    private fun setupRecycler() {
        // Starts empty until the response arrives, and a card click logs the title plus the
        // clicked value and opens the conditions screen with two null arguments.
        mAdapter = ReferralCodesAdapter(emptyList(), onCardClickListener = {
            setupEventAnalytics("clic card", getString(R.string.home_promotional_code_list_label) + it)
            findNavController().navigate(
                PromotionalCodeListFragmentDirections.actionPromotionalCodeListFragmentToConditionsInviteFriendFragment(
                    null,
                    null
                )
            )
        })

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = mAdapter
        }
    }

    /**
     * The order matters, because the adapter has to exist before the observers, which may deliver
     * data, are attached.
     */
    override fun init() {
        AppLogger.log()
        setupScreenAnalytics()

        fillBackPressed()
        setupView()
        setupRecycler()
        initObservables()
        initListeners()

        binding.composeView.setContent {
            StyledButton(
                title = btnAddCodeText.value,
                style = PrimaryButtonStyle(alignment = ButtonAlignment.TEXT_LEFT, size = ButtonSize.LARGE, isRounded = false),
                onClick = {
                    setupEventAnalytics("clic boton", getString(R.string.home_promotional_code_list_label) + "_" + getString(R.string.promotions_list__button_title))
                    when (navArgs.getMode()) {
                        PromotionalCodeListFragment.Mode.REFERRER -> {
                            hideLoading()
                            // The stored referrer code is removed from shared preferences before
                            // going home.
                            AppPreferences.sharedPreferences.edit().remove("code_mgm_referrer").apply()
                            navigateToHome()
                        }
                        PromotionalCodeListFragment.Mode.REFERRED -> findNavController().navigate(PromotionalCodeListFragmentDirections.actionPromotionalCodeListFragmentToPromotionalCheckCodeFragment())
                    }
                },
                paddingValues = PaddingValues(start = Dimens2.horizontalPadding, end = Dimens2.horizontalPadding, bottom = Dimens2.bottomPadding),
                enabled = true,
            )
        }
    }

    private fun setupScreenAnalytics()
    {
        AnalyticsHelper.setupScreenAnalytics(this, getScreenModel())
    }

    /**
     * Throws when there is no stored user, so the loadCodeList call in initObservables stops init
     * in that case.
     */
    private val userId : String
        get() = user?.id ?: throw RuntimeException("Fault user")

    private fun setupEventAnalytics(event: String, label: String)
    {
        AnalyticsHelper.setupEventAnalytics(this, eventModel = EventModel("navigation", event, label), screenModel = getScreenModel())
    }

    /**
     * The loyalty flag picks between two sets of path, entity and screen name, and the first
     * argument is "si" or "no" by whether a user is stored.
     */
    private fun getScreenModel() : ScreenModel
    {
        val additionalParams: String
        val screenName: String
        val screenEntity: String
        val urlFromScreen: String

        if(user.hasLoyalty)
        {
            urlFromScreen = "gow/invita_a_un_amigo/referente_loyalty/tus_codigos_descuento"
            screenEntity = "referente loyalty"
            additionalParams = "tus codigos descuento"
            screenName = "invita a un amigo - referente loyalty - tus cogidos descuento"
        }
        else
        {
            urlFromScreen = "gow/invita_a_un_amigo/referente_no_loyalty/tus_codigos_descuento"
            screenEntity = "referente  no loyalty"
            screenName = "invita a un amigo - referente no loyalty - tus cogidos descuento"
            additionalParams = "tus codigos descuento"
        }

        return ScreenModel(
            if(user != null) "si" else "no",
            urlFromScreen,
            "fragment",
            screenName,
            "invita a un amigo",
            screenEntity,
            additionalParams
        )
    }

    /**
     * Read from the navigation arguments through getMode(), and it picks the button text, the back
     * routing and the button action.
     */
    enum class Mode {
        REFERRER,
        REFERRED
    }

}
