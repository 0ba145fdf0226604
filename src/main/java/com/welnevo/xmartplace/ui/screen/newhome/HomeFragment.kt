/*
 * Runs the home screen: init wires analytics, the scroll colour listener, the Compose header, the
 * back callback and the MGM prompts, then observes HomeViewModel and the carousel and promotions
 * view models. Each loyalty result swaps homeHeaderDataModel between the NotLoyalty, Loyalty,
 * LoyaltyLessSaving and LoyaltyNotSaving variants. Each swap also resets pendingAction, so the
 * last update decides where the header leads. The station card reads the nearest station from
 * SessionManager2's lists, and homeHeaderDataModel must be created in onCreate before any header
 * update writes it.
 */
package com.welnevo.xmartplace.ui.screen.newhome

import android.animation.ArgbEvaluator
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.card.options.FragmentBackCallback
import app.dialog.addClickEvent
import app.dialog.hasLocationPermission
import app.dialog.hideView
import app.dialog.isLocationEnabled
import app.dialog.logEvent
import app.dialog.showView
import app.dialog2.PaymentDialogFragment
import app.home.DieselPointClickHandler
import app.home.HiltHomeFragmentBase
import app.home.HomeActions
import app.home.HomeDialogActions
import app.home.HomeFragmentArgs
import app.home.HomeFragmentDirections
import app.home.RechargePointClickHandler
import app.home.ScrollColorListener
import app.nav.mbway.ComposeScreenContent
import app.ui.base.AnalyticsHelper
import app.ui.base.AnalyticsHelper.Companion.setupScreenAnalytics
import app.promo.flow.getCachedNearestStation
import app.ui.binding.HomeBinding
import app.ui2.SessionManager2
import app.util.Util
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.api.models.analytic.EventModel
import com.welnevo.xmartplace.api.models.analytic.ScreenModel
import com.welnevo.xmartplace.api.models.user.UserM
import com.welnevo.xmartplace.domain_data.HomeLoyaltyAmountData
import com.welnevo.xmartplace.new_architecture.features.promotions.presentation.PromotionsViewModel
import com.welnevo.xmartplace.ui.screen.MActivity
import com.welnevo.xmartplace.ui.screen.mgm.MgmReminderDialogFragment
import com.welnevo.xmartplace.ui.screen.mgm.MgmReminderDialogFragmentDirections
import com.welnevo.xmartplace.ui.screen.shared.CarruselViewModel
import java.util.Locale
import kotlinx.coroutines.launch
import logging.LoggerHolder
import loyalty2.Loyalty
import loyalty2.LoyaltyLessSaving
import loyalty2.LoyaltyNotSaving
import loyalty2.NotLoyalty
import station.ui.LocationItem
import station.ui.NotLocationItem
import subscriptiondetail.model.DetailHeroNumber
import writer.AppPreferences
import app.dialog.FunctionDispatcher
import app.network.collectState
import app.promo.QrPendingState

class HomeFragment : HiltHomeFragmentBase<HomeBinding>() {
    /**
     * Set before the payment dialog is shown, so showMgmDialogIfNeeded shows it at most once per
     * fragment instance, however often init runs.
     */
    private var mgmDialogShown = false

    /**
     * Assigned only in onCreate; any read before that throws UninitializedPropertyAccessException,
     * and every header update method writes it.
     */
    lateinit var homeHeaderDataModel: MutableState<Any>
    private val homeViewModel: HomeViewModel by viewModels()
    private val carruselViewModel: CarruselViewModel by viewModels()
    val promotionsViewModel: PromotionsViewModel by viewModels()

    companion object {
        // Picks the compressor-air referral page or the loyalty referral page; for compressor-air
        // the last two ScreenModel slots are empty strings.
        fun createReferralScreenModel(isCompressorAir: Boolean): ScreenModel {
            return ScreenModel(
                "si",
                if (isCompressorAir) "gow/tener_amigos_es_un_tesoro_invitalos_50" else "gow/invita_a_un_amigo/referente_loyalty/tus_codigos_descuento",
                "fragment",
                if (isCompressorAir) "tener amigos es un tesoro invitalos 50" else "invita a un amigo - referente loyalty - tus cogidos descuento",
                if (isCompressorAir) "tener amigos es un tesoro invitalos 50" else "invita a un amigo",
                if (isCompressorAir) "" else "referente loyalty",
                if (isCompressorAir) "" else "tus codigos descuento"
            )
        }

        // The single home ScreenModel, reused for screen analytics in init and in the payment
        // dialog and for the location event in handleLocationCheck.
        fun homeScreenModel(): ScreenModel {
            return ScreenModel("si", "home", "fragment", "home", "home")
        }
    }

    val pref = AppPreferences.getInstance()
    /**
     * Read once when the fragment is constructed, so a user saved later is not seen by this
     * instance.
     */
    val user: UserM? = pref?.loadUser()
    private val navArgs: HomeFragmentArgs by navArgs()

    /**
     * The navigation the header should run, replaced by every header update; until the first one
     * it does nothing.
     */
    var pendingAction: () -> Unit = {}
    val userNameState = mutableStateOf("")
    val pendingMessageState = mutableStateOf<Any?>(null)
    /**
     * Starts as a no-op NotLocationItem; init swaps in one that runs HomeActions when location is
     * unavailable, and showNearestStation replaces it with a LocationItem.
     */
    val stationCardState = mutableStateOf<Any?>(
        NotLocationItem {
        }
    )
    val uiState = mutableStateOf<List<Any?>>(emptyList())

    /**
     * Given "12,50" this shows "12,50€"; the locale does not change a plain %s, and the header
     * then opens the loyalty screen.
     */
    fun updateHeaderPoints(points: String) {
        val pointsFormatted = "%s€".format(Locale.getDefault(), points)
        homeHeaderDataModel.value = LoyaltyLessSaving(userNameState.value, requireContext(), numberSaldowText = pointsFormatted)

        pendingAction = { findNavController().navigate(R.id.loyaltyFragmentNew) }
    }

    /**
     * With showPoints true the current header is kept and only the target changes; with false the
     * header is cleared to an empty Loyalty. The navigation is launched in lifecycleScope, so it
     * is dropped once the fragment's lifecycle is destroyed.
     */
    fun updateHeaderState(showPoints: Boolean) {
        hideLoading()

        if (!showPoints) {
            homeHeaderDataModel.value = Loyalty(
                userNameState.value,
                requireContext(),
                numberSaldowText = "",
                savingNumber = ""
            )
        }

        pendingAction = {  lifecycleScope.launch {
            findNavController().navigate(if (showPoints) R.id.action_HomeFragment_to_loyaltyFragmentNew else R.id.action_HomeFragment_to_loyalty_calc)
        }
        }
    }

    /**
     * The updateHeaderState call's header is overwritten at once, so its lasting effects are
     * hiding the loader and the refuel hero below. A null user, null flags or any other
     * transactionsType keep the refuel hero.
     */
    fun showSavingsHeader() {
        updateHeaderState(showPoints = false)
        val heroNumber = DetailHeroNumber(getString(R.string.home_not_loyalty_savings_refuel), "50L")
        homeHeaderDataModel.value = Loyalty(userNameState.value, requireContext(), detailHeroNumber = heroNumber, numberSaldowText = "", savingNumber = "")
        pendingAction = { findNavController().navigate(R.id.loyaltyFragmentNew) }
        // "MIXED" and "CHARGE" change the header. The "REFUEL" branch produces a string that is
        // discarded, so those users keep the refuel hero header.
        user?.userFlags?.let { userFlags ->
            when (userFlags.transactionsType) {
                "REFUEL" -> getString(R.string.home_not_loyalty_savings_refuel)

                "CHARGE" -> {
                    // CHARGE swaps only the hero text; pendingAction stays the loyaltyFragmentNew
                    // navigation set above.
                    val rechargeHero = DetailHeroNumber(getString(R.string.home_not_loyalty_savings_recharge), "50L")
                    homeHeaderDataModel.value = Loyalty(userNameState.value, requireContext(), detailHeroNumber = rechargeHero, numberSaldowText = "", savingNumber = "")
                }

                "MIXED" -> {
                    homeHeaderDataModel.value = LoyaltyNotSaving(userNameState.value, requireContext())
                    pendingAction = {  findNavController().navigate(R.id.loyaltyFragmentNew) }
                }
            }
        }
    }

    /**
     * Shows the container and header and hides the white placeholder; init shows the loader again
     * right after, so content sits under it until an observer hides it.
     */
    fun setupContent() {
        LoggerHolder.logger.log()
        hideLoading()
        binding.clHomeContainer.showView()
        binding.homeProfileHeaderCompose.showView()
        binding.llWhite.hideView()
        // Carga las estaciones guardadas, procesa el deep link pendiente y pide el token de FCM
        (requireActivity() as MActivity).loadInitialData()
    }

    /**
     * Electric users get the nearest entry of pendingRequests, others the nearest of retryQueue.
     * An empty list leaves the current card, NotLocationItem included, in place.
     */
    fun showNearestStation() {
        val isElectric = pref.isElectric
        if (isElectric) {
            // Nearest first (distances in metres from the user).
            val stations = SessionManager2.current().pendingRequests.sortedBy { it.distanceFromUser }
            if (stations.isNotEmpty()) {
                val station = stations.first()
                stationCardState.value = LocationItem(
                    station.stationPointName,
                    station.distanceFromUser,
                    RechargePointClickHandler(station, this),
                    RechargePointClickHandler(this, station)
                )
            }
        } else {
            // Same choice for non-electric users, taken from retryQueue with diesel click
            // handlers.
            val stations = SessionManager2.current().retryQueue.sortedBy { it.distanceFromUser }
            if (stations.isNotEmpty()) {
                val station = stations.first()
                stationCardState.value = LocationItem(
                    station.stationPointName,
                    station.distanceFromUser,
                    DieselPointClickHandler(station, this),
                    DieselPointClickHandler(this, station)
                )
            }
        }
    }

    /**
     * Three exclusive cases: no permission opens this app's settings page and logs the event,
     * permission without location services opens the location settings, and both present request
     * location and refresh the card.
     */
    fun handleLocationCheck() {
        if (!requireContext().hasLocationPermission()) {
            setupEventAnalytics(
                this,
                EventModel("navigation", "clic enlace", "activa tu localizacion en el movil_activar ahora"),
                homeScreenModel()
            )
            startActivity(Intent().apply {
                action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                // The URI "package:<packageName>" makes the settings screen open this app's
                // details.
                data = Uri.fromParts("package", (requireActivity() as MActivity).packageName, null)
            })
        } else if (!requireContext().isLocationEnabled()) {
            startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        } else {
            (activity as MActivity).requestLocationPermission()
            showNearestStation()
        }
    }

    private fun onStateChanged(state: QrPendingState) {
        // Receives every QrPendingState collected from promotionsViewModel in init and hands it to
        // FunctionDispatcher.
        FunctionDispatcher(1, this, javaClass, "onStateChanged", "onStateChanged(Lapp/promo/QrPendingState;)V", 0, 21).invoke(state)
    }

    override fun getViewBinding() = HomeBinding.inflate(layoutInflater)

    /**
     * Order matters: the views and loader are set before the observers, and homeHeaderDataModel
     * already exists from onCreate when the observers write it.
     */
    override fun init() {
        setupScreenAnalytics(this, homeScreenModel())
        SessionManager2.current().logAppsFlyerEvent("af_view_home")
        (requireActivity() as MActivity).setBottomBarVisible(true)
        requireActivity().window?.statusBarColor = ContextCompat.getColor(requireContext(), R.color.red)
        val startColor = ContextCompat.getColor(requireContext(), R.color.v1_toolbar_background)
        val endColor = ContextCompat.getColor(requireContext(), R.color.purpleTextColor)
        val colorEvaluator = ArgbEvaluator()
        // The listener is given the two colours and an ArgbEvaluator for blending between them as
        // the scroll view moves.
        binding.scrollView.setOnScrollChangeListener(
            ScrollColorListener(
                binding.scrollView,
                colorEvaluator,
                startColor,
                endColor,
                this
            )
        )
        setupContent()
        // The loader stays up until the combined observer, a header update, onPause or a resume
        // with an active socket hides it.
        showLoading()

        binding.homeProfileHeaderCompose.setContent {
            ComposeScreenContent(this, 2)()
        }

        // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, FragmentBackCallback(this))
        showMgmDialogIfNeeded()

        user?.let { user ->
            user.name?.let {
                userNameState.value = it
            }
            // Missing permission or disabled location switches the card to the prompt whose click
            // runs HomeActions.
            if (!requireContext().isLocationEnabled() || !requireContext().hasLocationPermission()) {
                stationCardState.value = NotLocationItem { HomeActions(this, 4).invoke() }
            }
            // A known last location may then replace that prompt with the nearest station, but
            // only if the matching list is not empty.
            if (SessionManager2.current().lastLocation != null) {
                showNearestStation()
            }
            user.id?.let { userId ->
                Handler(Looper.getMainLooper()).postDelayed({
                    addClickEvent(
                        activity as? MActivity ?: return@postDelayed,
                        "openApp",
                        String.format("Id usuario %s", userId),
                        context,
                        null,
                        null
                    )
                }, 200L)
            }
        }

        // first holds the loyalty balance (its euro amount is shown) and second a flag. Points win; without points the flag
        // chooses which loyalty screen the header opens.
        homeViewModel.combinedLiveData.observe(viewLifecycleOwner) { combined ->
            val result = combined as Pair<*, *>?
            hideLoading()
            val loyaltyPoints = result?.first
            // (amount, x) shows points; (null, true) keeps the header and targets
            // loyaltyFragmentNew; (null, false) or (null, null) clears it and targets
            // loyalty_calc. A non-null first that is not HomeLoyaltyAmountData throws
            // ClassCastException.
            if (loyaltyPoints != null) updateHeaderPoints(Util.toPrettyNumber((loyaltyPoints as HomeLoyaltyAmountData).amount))
            else updateHeaderState(showPoints = result?.second == true)
        }

        // Only an explicit false picks the savings header; true, null or any other value keeps the
        // header and targets the points screen.
        homeViewModel.loyaltyLiveData.observe(viewLifecycleOwner) { saving ->
            if (saving == false) showSavingsHeader() else updateHeaderState(showPoints = true)
        }

        // The posted value is ignored; it only signals that the session's station lists should be
        // read again.
        homeViewModel.nearestStationLiveData.observe(viewLifecycleOwner) {
            showNearestStation()
        }

        homeViewModel.promotionLiveData.observe(viewLifecycleOwner) { promotions ->
            if (promotions != null) {
                // A null value is skipped, so the last promotion message stays on screen.
                pendingMessageState.value = promotions
            }
        }
        collectState(promotionsViewModel, ::onStateChanged)

        carruselViewModel.liveData.observe(viewLifecycleOwner) { carrusel ->
            (carrusel as? List<*>)?.let { uiState.value = it }
        }
        // The row's partner offers: the view model's one load, asked for once the observer is set, as the club asks for its banners.
        carruselViewModel.loadDistrictLead()

        (requireActivity() as MActivity).setBottomBarVisible(true)
        val visibleMgmBanners = pref.visibleMgmBanners
        // The whole MGM banner flow runs only while the stored preference allows banners.
        if (visibleMgmBanners) {
            val result = homeViewModel.findNearestStationUseCase.getCachedNearestStation()
            // True when the cached nearest-station result has a non-null second value. The
            // observer below reads this same LiveData, and since observe delivers the latest
            // value, true shows the dialog as soon as it is attached.
            homeViewModel.mgmBannerLiveData.value = result?.second != null
            // A stored referrer code with a user who has no loyalty opens the loyalty sign-up,
            // flagged as opened from home.
            if (pref.getString("code_mgm_referrer", null) != null && user != null && !user.hasLoyalty) {
                val action = HomeFragmentDirections.actionHomeFragmentToLoyaltyNewFragment().apply {
                    isOpenInHome = true
                }
                findNavController().navigate(action)
            }
            homeViewModel.exposedMgmBannerLiveData.observe(viewLifecycleOwner) { isVisible ->
                if (isVisible == true) showMgmDialag(false)
            }
            // Arriving through a deep link goes straight to the invite screen.
            if (navArgs.comesFromDeepLink) {
                val action = HomeFragmentDirections.actionHomeFragmentToInviteFriendFragment().apply {
                    comesFromDeepLink = true
                }
                findNavController().navigate(action)
            }
        }
        // Any non-null info opens the MGM dialog with the deep-link flag set.
        homeViewModel.infoLiveData.observe(viewLifecycleOwner) { info ->
            if (info != null) showMgmDialag(true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // userNameState is still "" here, because init sets the name later, so the initial header
        // carries an empty name.
        homeHeaderDataModel = mutableStateOf(NotLoyalty(userNameState.value, requireContext(), detailHeroNumber = null, numberSaldowText = "", savingNumber = ""))
    }

    override fun onPause() {
        super.onPause()
        // Clears a loader left showing when the screen is covered.
        hideLoading()
    }

    override fun onResume() {
        super.onResume()
        LoggerHolder.logger.logEvent("depuro", "homeonresume")
        // The loader is hidden on resume only when the socket is active; otherwise it waits for a
        // loyalty result.
        if (SessionManager2.current().socketActive) hideLoading()
        // Refreshes loyalty on every resume, which re-triggers the loyaltyLiveData observer and so
        // the header.
        homeViewModel.getLoyalty()
        // Deep links are handled 500 ms after resume, on the main thread. Nothing runs if the
        // fragment is detached before then.
        Handler(Looper.getMainLooper()).postDelayed({ (activity as? MActivity)?.handleDeepLinks("") }, 500L)
    }

    /**
     * Called with false when the banner flag turns true and with true when info arrives; the flag
     * goes to both destinations and to the dialog.
     */
    private fun showMgmDialag(isFromMgmDeepLink: Boolean) {
        // The invite goes with the dialog's button; the third slot runs as soon as the dialog shows: the screen's
        // analytics (HomeDialogActions' last kind), not a page.
        MgmReminderDialogFragment(
            { findNavController().navigate(MgmReminderDialogFragmentDirections.actionDialogFragmentToInviteFriendFragment(isFromMgmDeepLink)) },
            { findNavController().navigate(MgmReminderDialogFragmentDirections.actionDialogFragmentToLoginFragment(isFromMgmDeepLink)) },
            HomeDialogActions(this, isFromMgmDeepLink, 3),
            isFromMgmDeepLink
        ).show(parentFragmentManager, null)
    }

    /**
     * Only a logged-in user without loyalty sees the dialog, and only once per fragment instance.
     */
    fun showMgmDialogIfNeeded() {
        if (user != null && user?.hasLoyalty != true && !mgmDialogShown) {
            mgmDialogShown = true
            // The second slot runs as soon as the dialog shows: the screen's analytics, not a page.
            PaymentDialogFragment(
                { handleMgmTermsClick() },
                { setupScreenAnalytics(this, homeScreenModel()) }
            ).show(parentFragmentManager, null)
        }
    }

    private fun handleMgmTermsClick() {
        // Opens the WebView with the terms string resources; the dialog's first action calls this.
        findNavController().navigate(HomeFragmentDirections.actionHomeFragmentToWebViewFragment(getString(R.string.recover_sessio_accounts_term_of_use), getString(R.string.warranty_terms)))
    }

    private fun handleMgmPrivacyClick() {
        // Same WebView destination, with the privacy string resources.
        findNavController().navigate(HomeFragmentDirections.actionHomeFragmentToWebViewFragment(getString(R.string.privacy_recover_account), getString(R.string.data_apm_policy)))
    }
}
