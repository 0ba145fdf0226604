/*
 * Builds the loyalty club home screen and keeps it in step with three view models. On init it
 * picks the member or non-member header from the stored user, loads cards only for members, and
 * installs six Compose slots. It then subscribes to the view models' LiveData and the promotions
 * state. A single MutableStateFlow is handed to both TaldeTroViewModel and CarruselViewModel, so
 * the two share one process state. The promo carousel is rebuilt on each promotions state that has
 * items, and again on resume.
 */
package com.welnevo.xmartplace.ui.screen.loyalty

import app.taldetro.TaldeTroClickListener2
import app.taldetro.TaldeTroComposables
import app.taldetro.TaldeTroHomeProcessState
import app.taldetro.TaldeTroItemClickHandler
import app.taldetro.TaldeTroStateCollector
import app.taldetro.TaldeTroUpdateHandler
import taldetro.DialogContentLambda
import app.taldetro.NoOpAction
import app.taldetro.ProcessStatus
import app.ui.binding.HomeScreenBinding
import app.dialog.hideView
import app.dialog.makeInvisible
import app.dialog.showView
import app.network.collectEvents
import app.network.collectState
import writer.AppPreferences
import com.appsflyer.AppsFlyerLib
import validation.Validators

import android.view.View

import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.PromoCarousel
import androidx.viewbinding.ViewBinding

import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.XmartApp
import com.welnevo.xmartplace.api.models.analytic.ScreenModel
import com.welnevo.xmartplace.api.models.user.UserM
import app.promo.BasePromotionDetailHolder as PromotionEvent
import app.promo.QrPendingState as PromotionState
import com.welnevo.xmartplace.new_architecture.features.promotions.presentation.PromotionsViewModel
import com.welnevo.xmartplace.ui.screen.MActivity
import com.welnevo.xmartplace.ui.screen.shared.CarruselViewModel

import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter

import kotlinx.coroutines.flow.MutableStateFlow

class TaldeTroFragment : DialogContentLambda<HomeScreenBinding>() {

    // hasLoyalty es true si usuario es de club gow
    val pref = AppPreferences.instance
    /**
     * Read once when the fragment object is constructed, not on each init, so a user stored later
     * is not seen by this instance.
     */
    val user: UserM? = pref.getUserM()
    /**
     * Nullable Boolean: a missing user or a missing flag gives null, and every check below uses ==
     * true, so null is treated as non-member.
     */
    val hasLoyalty = user?.hasLoyalty

    val viewModel: TaldeTroViewModel by viewModels()

    val carruselViewModel: CarruselViewModel by viewModels()
    val promotionsViewModel: PromotionsViewModel by viewModels()
    /**
     * Five statuses, all starting at INIT; this same instance is assigned to both view models in
     * init.
     */
    val initialState = MutableStateFlow(
        TaldeTroHomeProcessState(
            ProcessStatus.INIT,
            ProcessStatus.INIT,
            ProcessStatus.INIT,
            ProcessStatus.INIT,
            ProcessStatus.INIT
        )
    )
    var pendingAction: Function0<Any> = NoOpAction.noOpSecond


    override fun getViewBinding(): ViewBinding {
        return HomeScreenBinding.inflate(layoutInflater)
    }

    /**
     * Pairs with showLoading, which makes the root view invisible; the view is shown again before
     * the base class finishes hiding its loading UI.
     */
    override fun hideLoading() {
        view?.showView()
        super.hideLoading()
    }

    override fun init() {
        setupScreenAnalytics(screenModel)

        /**
         * Appsflyer event
         */
        val appContext = XmartApp.appContext
        AppsFlyerLib.getInstance()
        XmartApp.logAppsFlyerEvent("af_view_club_gow")

        (requireActivity() as MActivity).setBottomBarVisible(true)
        requireActivity().window?.statusBarColor =
            ContextCompat.getColor(requireContext(), R.color.colorPrimary)

        // Both view models get the same flow object before the state collector is launched further
        // down.
        viewModel.uiState = initialState


        carruselViewModel.state = initialState


        // Fetch cards and points
        if (hasLoyalty == true) {
            // Loading is skipped when the user or its id is null, even for a member.
            user?.id?.let {
                viewModel.fetchCards(it)
                viewModel.getFavCardGoWallet()
            }
        }


        binding.run {
            // Exactly one of the two headers is visible, and the subtitle string follows the same
            // branch.
            if (hasLoyalty == true) {
                subtitleText.text = getString(R.string.club_socio_2)
                taldeTroHeaderActive.showView()
                taldeTroHeaderInactive.hideView()
            } else {
                subtitleText.text = getString(R.string.club_no_socio)
                taldeTroHeaderActive.hideView()
                taldeTroHeaderInactive.showView()
            }
        }

        // Collection runs in the fragment's lifecycleScope and is suspended while the lifecycle is
        // below STARTED.
        lifecycleScope.launchWhenStarted { TaldeTroStateCollector(this@TaldeTroFragment).collect() }


        // Each ComposeView gets its own TaldeTroComposables built with a distinct index from 0 to
        // 5.
        val panelTwoContent = TaldeTroComposables(this, 0)
        binding.composePanelTwo.setContent {
            panelTwoContent()
        }

        val panelOneContent = TaldeTroComposables(this, 1)
        binding.composePanelOne.setContent {
            panelOneContent()
        }


        val footerContent = TaldeTroComposables(this, 2)
        binding.composeFooter.setContent {
            footerContent()
        }

        val headerContent = TaldeTroComposables(this, 3)
        binding.composeHeader.setContent {
            headerContent()
        }

        val leftIndicatorContent = TaldeTroComposables(this, 4)
        binding.leftIndicator.composeView.setContent {
            leftIndicatorContent()
        }

        val rightIndicatorContent = TaldeTroComposables(this, 5)
        binding.rightIndicator.composeView.setContent {
            rightIndicatorContent()
        }

        val onFavCardChanged = TaldeTroUpdateHandler(this, 1)
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, while
        // the view model and its LiveData survive.
        viewModel.goWalletCardLiveData.observe(viewLifecycleOwner) { onFavCardChanged(it) }


        binding.headerBinding.title.text = getString(R.string.club_gow)
        binding.headerBinding.btnActionBack.makeInvisible()

        binding.summaryCard.setOnClickListener(TaldeTroClickListener2(this, 0))
        // A Group is not clickable itself, so the listener goes on every view it references
        val collabsTitleClickListener = TaldeTroClickListener2(this, 1)
        binding.groupCollabsTitle.referencedIds.forEach { id ->
            binding.groupCollabsTitle.rootView.findViewById<View>(id)
                ?.setOnClickListener(collabsTitleClickListener)
        }
        val szonicConfig = pref.visibleMgmBanners

        if (szonicConfig) {
            val fmt: SimpleDateFormat = Validators.dateTimeFormat
            val dtf = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX")
            val endDateString = AppPreferences.instance.getString("mgm_end_date", null)
            if (endDateString != null) {
                val today = LocalDate.now()
                // Throws DateTimeParseException if the stored string does not match the pattern
                // above.
                val endDate = LocalDate.parse(endDateString, dtf)
                val isAvailable = today.isBefore(endDate)
            }
        }

        // Promotion state updates go to onStateChanged, and events go to onEventFired.
        collectState(promotionsViewModel, ::onStateChanged)

        collectEvents(promotionsViewModel, ::onEventFired)

        val onBannersChanged = TaldeTroUpdateHandler(this, 2)
        carruselViewModel.liveData.observe(viewLifecycleOwner) { onBannersChanged(it) }
        carruselViewModel.loadDistrictLead()
    }

    override fun onDestroy() {
        // After onDestroyView, view is null, so view?.showView() does nothing and only the base
        // hideLoading takes effect.
        hideLoading()
        super.onDestroy()

    }

    override fun onResume() {
        super.onResume()

        // Redraws from the latest promotions state without waiting for a new emission; an empty
        // list is still passed on, and only null is skipped.
        val promotions = promotionsViewModel.state.value.items
        if (promotions != null) showPromoCarousel(promotions)


    }

    override fun showLoading() {
        view?.makeInvisible()
        super.showLoading()
    }

    fun showPromoCarousel(promotions: List<Any?>) {
        // requireContext throws when the fragment is detached, so a state arriving after detach is
        // ignored. Each call builds a new PromoCarousel over the same pager and indicator.
        if (isAdded) {
            val context = requireContext()
            PromoCarousel(
                context,
                binding.taldeTroPromoViewpager,
                binding.taldeTroPromoIndicator,
                promotions,
                R.layout.item_promo_carousel,
                TaldeTroItemClickHandler(this)
            )
        }
    }

    private fun onStateChanged(state: PromotionState) {
        // A state with null items leaves the carousel as it was.
        state.items?.let { showPromoCarousel(it) }
    }

    private fun onEventFired(event: PromotionEvent) {
    }

    /**
     * A getter, so a new ScreenModel is built on each read; only the last value changes, depending
     * on whether hasLoyalty is true.
     */
    val screenModel: ScreenModel get() {
        return ScreenModel(
            "no",
            "gow/club_gow/home_socio",
            "fragment",
            "club gow - home no socio",
            "club gow",
            if (hasLoyalty == true) "home socio" else "home no socio"
        )
    }
}
