/*
 * Lists the user's saved bank cards and MB WAY accounts, and sends the user on to add, inspect or
 * use a payment method. init wires the adapters and the two filter buttons, then asks
 * PaymentMethodsViewModel to load the list. Each state the view model emits goes through
 * onStateChanged, which copies both lists into fields and reruns both filters, and the filters
 * push their result into the adapters. A filter click only changes its MutableLiveData, and that
 * LiveData's observer does the refiltering. Favourite clicks and fragment results ask the view
 * model to reload, and the new list comes back through onStateChanged.
 */
package com.welnevo.xmartplace.ui.screen.mediospago

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navOptions
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import bindings.ChargePointRepository
import cardfilters.CountryFilter
import cardfilters.OtherCountry
import cardfilters.SameCountry
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.api.models.error.Error
import com.welnevo.xmartplace.api.models.user.PayMethod
import kotlinx.coroutines.flow.update
import com.welnevo.xmartplace.api.models.user.UserM
import com.welnevo.xmartplace.api.responsemodels.payments.ResponseTransactionData
import com.welnevo.xmartplace.ui.screen.MActivity
import com.welnevo.xmartplace.ui.screen.informacion.InformationFragment
import app.network.observeEvent as observeFragmentResults
import app.network.observeState as observeViewState
import app.state.IncludedBinding
import app.nav.mbway.PayMethodsState
import app.nav.mbway.HiltPaymentMethodsFragment
import app.nav.mbway.PaymentMethodsAdapter
import app.ui.base.AnalyticsNoOpAction
import app.nav.mbway.PayMethodAdapter
import app.nav.mbway.PaymentMethodsArgs
import app.nav.mbway.PaymentMethodsToAddMethodArgs
import app.nav.mbway.PaymentMethodsToCardOptionsArgs
import app.nav.mbway.PaymentMethodsToConsumoArgs
import app.nav.mbway.PaymentMethodsToInformationArgs
import writer.AppPreferences
import android.app.Activity

class PaymentMethodsFragment : HiltPaymentMethodsFragment<ChargePointRepository>() {
    val viewModel: PaymentMethodsViewModel by viewModels()
    /**
     * Read once when the fragment is created. The filters compare each card's country against
     * preferences.country at filter time.
     */
    val preferences = AppPreferences.instance

    /**
     * Null means no filter. A click on the matching button cycles the value null, SameCountry,
     * OtherCountry, then back to null.
     */
    private val bankCardsFilter = MutableLiveData<CountryFilter?>()
    private val mbwayFilter = MutableLiveData<CountryFilter?>()

    private val bankCardsAdapter = PaymentMethodsAdapter()
    private val mbwayAdapter = PayMethodAdapter()
    /**
     * preferences.user is read once at fragment creation and kept for the fragment's lifetime.
     * Every load and favourite call reads its id.
     */
    val user: UserM = preferences.user

    private var cards: ArrayList<PayMethod>? = null
    /**
     * Replaced on every state emission in onStateChanged. It stays null when the state carries no
     * list, and the filter methods then hand the adapter an empty list.
     */
    private var bankCards: ArrayList<PayMethod>? = null
    private var mbwayCards: ArrayList<PayMethod>? = null

    var hasBankCards = false
    private var hasMbwayCards = false
    /**
     * Set from the navigation argument in init.
     */
    private var navigatedFromSelection = false
    private var paymentAdded = false

    fun navigateToInformation(mode: InformationFragment.Modes) {
        val directions = PaymentMethodsToInformationArgs(mode)
        findNavController().navigate(directions)
    }

    fun navigateToCardDetail(cardData: PayMethod) {
        // A card with status 4 or 6 and no perfilPagoM does not open its options screen. Error
        // code "30002" is shown instead. Any other status, or a card that has a perfilPagoM,
        // navigates.
        if ((cardData.status == 4 || cardData.status == 6) && cardData.perfilPagoM == null) {
            showErrorCodes(Error("30002", "", ""), AnalyticsNoOpAction.UNIT_ONE)
        } else {
            val directions = PaymentMethodsToCardOptionsArgs(cardData)
            findNavController().navigate(directions)
        }
    }

    fun navigateToAddPaymentMethod(isDialog: Boolean) {
        val navController = findNavController()
        val directions = PaymentMethodsToAddMethodArgs()
        directions.arguments.put("noCards", isDialog)

        // Reads the current destination, then pops back to it before navigating. With isDialog
        // true the pop is inclusive, so this screen leaves the back stack. With false it stays
        // underneath the add screen.
        val currentDestination = findNavController().currentBackStackEntry?.destination

        val options = if (currentDestination != null) {
            val destinationId = currentDestination.id
            navOptions {
                popUpTo(destinationId) { inclusive = isDialog }
            }
        } else {
            // With no current back stack entry, navigate runs without pop options.
            null
        }
        navController.navigate(directions, options)
    }

    fun navigateToConsumption(value: Int) {
        val bundle = Bundle().apply {
            putInt("serializable_data", value)
        }
        val directions = PaymentMethodsToConsumoArgs()
        directions.arguments.put("mostSelectThisCard", value)
        findNavController().navigate(directions)
    }

    // Shows the bank cards that match the selected country filter
    fun filterBankCards() {
        // Visibility depends on the unfiltered list. The container stays visible when a filter
        // matches nothing but cards exist.
        binding.clBankCards.isVisible = !bankCards.isNullOrEmpty()
        // The two filters are exact complements. With preferences.country "PT", a card with status
        // 1 and country "PT" shows only under SameCountry. A card with status 3 and country "PT",
        // or with status 2 and a blank country, shows only under OtherCountry.
        val filtered = when (bankCardsFilter.value) {
            SameCountry -> bankCards?.filter {
                (it.status == 2 || it.status == 1) &&
                    !it.country.isNullOrBlank() &&
                    it.country == preferences.country
            }
            OtherCountry -> bankCards?.filter {
                !((it.status == 2 || it.status == 1) &&
                    !it.country.isNullOrBlank() && it.country == preferences.country)
            }
            null -> bankCards
        }
        bankCardsAdapter.cards = filtered ?: emptyList()
    }

    // Shows the MB WAY accounts that match the selected country filter
    fun filterMbwayAccounts() {
        // Uses the same same-country rule as filterBankCards, applied to MB WAY accounts. No
        // container visibility is changed here.
        val filtered = when (mbwayFilter.value) {
            SameCountry -> mbwayCards?.filter {
                (it.status == 2 || it.status == 1) &&
                    !it.country.isNullOrBlank() &&
                    it.country == preferences.country
            }
            OtherCountry -> mbwayCards?.filter {
                !((it.status == 2 || it.status == 1) &&
                    !it.country.isNullOrBlank() && it.country == preferences.country)
            }
            null -> mbwayCards
        }
        mbwayAdapter.mbway = filtered ?: emptyList()
    }

    override fun getViewBinding(): ChargePointRepository {
        // The layout is inflated with no parent, so the caller decides where the root view goes.
        val root = layoutInflater.inflate(R.layout.fragment_payment_methods, null, false)

        // Each required view is looked up by id. A missing one throws NullPointerException naming
        // the resource, so a layout change that drops an id fails here on first inflation.
        val banners = ViewBindings.findChildViewById<ComposeView>(root, R.id.banners)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.banners))
        val btnClose = ViewBindings.findChildViewById<AppCompatImageButton>(root, R.id.btnClose)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.btnClose))
        val btnOptions = ViewBindings.findChildViewById<AppCompatImageButton>(root, R.id.btnOptions)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.btnOptions))
        val clBankCards = ViewBindings.findChildViewById<ConstraintLayout>(root, R.id.clBankCards)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.clBankCards))
        val mbwayLayout = ViewBindings.findChildViewById<ConstraintLayout>(root, R.id.mbwayLayout)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.mbwayLayout))
        val ivCard = ViewBindings.findChildViewById<ImageView>(root, R.id.ivCard)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.ivCard))
        val toolbarView = ViewBindings.findChildViewById<View>(root, R.id.toolbarId)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.toolbarId))
        val toolbar = IncludedBinding.bind(toolbarView)
        val toolbarNoCards = ViewBindings.findChildViewById<LinearLayout>(root, R.id.toolbarNoCards)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.toolbarNoCards))
        val tarjetas = ViewBindings.findChildViewById<RecyclerView>(root, R.id.tarjetas)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.tarjetas))
        val rvMbwayAccounts = ViewBindings.findChildViewById<RecyclerView>(root, R.id.rvMbwayAccounts)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.rvMbwayAccounts))
        // These views are only checked for presence and are not handed to ChargePointRepository.
        ViewBindings.findChildViewById<NestedScrollView>(root, R.id.vg_scan_pay)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.vg_scan_pay))
        ViewBindings.findChildViewById<TextView>(root, R.id.tvErrorLoad)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.tvErrorLoad))
        ViewBindings.findChildViewById<TextView>(root, R.id.tvMessage)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.tvMessage))
        ViewBindings.findChildViewById<TextView>(root, R.id.tvTitle)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.tvTitle))
        ViewBindings.findChildViewById<TextView>(root, R.id.txtSubtitle)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.txtSubtitle))
        ViewBindings.findChildViewById<TextView>(root, R.id.tvTitleMbway)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.tvTitleMbway))

        // The root must be a LinearLayoutCompat, or the cast throws.
        return ChargePointRepository(
            root as LinearLayoutCompat,
            banners,
            btnClose,
            btnOptions,
            clBankCards,
            mbwayLayout,
            ivCard,
            toolbar,
            toolbarNoCards,
            tarjetas,
            rvMbwayAccounts
        )
    }

    override fun init() {
        (requireActivity() as MActivity).setSecureScreen(false)
        (requireActivity() as MActivity).setBottomBarVisible(false)

        // The navigation arguments are read lazily here, when the fragment is already attached.
        val args: PaymentMethodsArgs by navArgs()
        navigatedFromSelection = args.hasToFinishOnAddCard

        (binding.toolbarId.title as TextView).text = getString(R.string.payment_title)

        // The observers are registered before the first load starts, so the first state the load
        // produces is not missed.
        observeViewState(viewModel, ::onStateChanged)
        observeFragmentResults(viewModel, ::onEventFired)
        showLoading()

        // The load starts only when the user has an id. Otherwise the screen waits for a later
        // state or a fragment result.
        user.id?.let {
            viewModel.setFavoritePayMethod(
                it,
                preferences.country,
                false
            )
        }

        // btnClose drives the bank card filter and btnOptions drives the MB WAY filter.
        val filters = mapOf(
            binding.btnClose to bankCardsFilter,
            binding.btnOptions to mbwayFilter
        )

        filters.forEach { (view, data) ->
            data.observe(viewLifecycleOwner) { filter ->
                view.isSelected = filter != null
                // Only the list that owns the changed LiveData is refiltered.
                if (data === bankCardsFilter) filterBankCards() else filterMbwayAccounts()
            }
            view.setOnClickListener {
                // The click only writes the next value in the cycle. Refiltering and the selected
                // state follow from the observer.
                data.value = when (data.value) {
                    null -> SameCountry
                    SameCountry -> OtherCountry
                    OtherCountry -> null
                }
            }
        }

        binding.tarjetas.apply {
            bankCardsAdapter.apply {
                onFavoriteButtonClicked = this@PaymentMethodsFragment::onFavoriteButtonClicked
                onOptionsMenuButtonClicked = this@PaymentMethodsFragment::onOptionsMenuButtonClicked
                onCloseOtherCountryInfoClicked = this@PaymentMethodsFragment::onCloseOtherCountryInfoClicked
                // An enable click opens the add screen with isDialog false, so this screen stays
                // on the back stack.
                onEnableCardClicked = { navigateToAddPaymentMethod(false) }
            }
            adapter = bankCardsAdapter
        }

        binding.rvMbwayAccounts.apply {
            mbwayAdapter.apply {
                onFavoriteClicked = this@PaymentMethodsFragment::onFavoriteMbwayButtonClicked
                onOptionsMenuClicked = this@PaymentMethodsFragment::onOptionsMenuMbwayButtonClicked
                onEnableCardClicked = { navigateToAddPaymentMethod(false) }
            }
            adapter = mbwayAdapter
        }

        binding.banners.setContent {
            PaymentMethodsBanners(this@PaymentMethodsFragment)
        }

        // Both result keys trigger the same reload of the payment methods for the current user and
        // country.
        setFragmentResultListener("1876") { _, _ ->
            viewModel.setFavoritePayMethod(user.id, preferences.country, false)
        }
        setFragmentResultListener("1634") { _, _ ->
            viewModel.setFavoritePayMethod(user.id, preferences.country, false)
        }
    }

    /**
     * Runs for every state emission, so loading, the favourite flag and both lists are all
     * re-evaluated each time.
     */
    private fun onStateChanged(state: PayMethodsState) {
        if (state.isLoading) showLoading() else hideLoading()
        // A favourite saved: the flag is cleared and the list loads again with its new star (FunctionDispatcher kind 14's form).
        if (state.makeFavPaymentMethodResponse == true) {
            // The flag is cleared before reloading. Otherwise the state produced by the reload
            // would still carry true and start another reload.
            viewModel.state.update { it.copy(makeFavPaymentMethodResponse = false) }
            viewModel.setFavoritePayMethod(user.id, preferences.country, false)
        }
        // The loaded lists reach the screen here: bank cards (type 1) and MB WAY accounts (type 2).
        bankCards = state.cards?.filterIsInstance<PayMethod>()?.let { ArrayList(it) }
        mbwayCards = state.cardMethodPaymentList?.filterIsInstance<PayMethod>()?.let { ArrayList(it) }
        // Both filters rerun with the current filter values, so an active filter is kept across
        // reloads.
        filterBankCards()
        filterMbwayAccounts()
    }

    /**
     * Events from the view model are observed but ignored.
     */
    private fun onEventFired(event: PayMethodsEvent) = Unit

    /** The star sends the card as the user's favourite (FunctionDispatcher kind 16's form). */
    private fun onFavoriteButtonClicked(card: PayMethod) {
        // Does nothing when the user has no id. The updated list returns through a later state
        // emission.
        viewModel.updateUserPayments(user.id ?: return, card.token)
    }

    private fun onOptionsMenuButtonClicked(card: PayMethod) {
        navigateToCardDetail(card)
    }

    private fun onCloseOtherCountryInfoClicked(position: Int) {
        // Only that row is rebound, so the adapter's other rows keep their state.
        bankCardsAdapter.notifyItemChanged(position)
    }

    private fun onFavoriteMbwayButtonClicked(card: PayMethod) {
        viewModel.updateUserPayments(user.id ?: return, card.token)
    }

    private fun onOptionsMenuMbwayButtonClicked(card: PayMethod) {
        navigateToCardDetail(card)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Branch order matters. An OK result with code 1795 is checked first, any other OK result
        // is ignored, and only a failed 1795 reaches the error branch.
        when {
            // A linked-card screen opens only when the extra holds a
            // ResponseTransactionData.
            resultCode == Activity.RESULT_OK && requestCode == 1795 -> {
                // The Information screen opens only when the extra deserialises as
                // ResponseTransactionData. A missing or differently typed extra leaves the screen
                // as it is.
                val result = data?.getSerializableExtra("serializable_data") as? ResponseTransactionData
                if (result != null) {
                    navigateToInformation(InformationFragment.Modes.LinkedCard)
                }
            }
            resultCode == Activity.RESULT_OK -> Unit
            requestCode == 1795 -> {
                // The error shows unless the extra is explicitly false. A null intent or a missing
                // extra defaults to true, so the error appears.
                if (data?.getBooleanExtra("serializable_data", true) != false) {
                    showError(getString(R.string.err_receptor), AnalyticsNoOpAction.UNIT_ONE)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Reset when the fragment is destroyed.
        paymentAdded = false
    }

    override fun onPause() {
        super.onPause()
        // While paymentAdded is false, every pause sends false under "rk_paymentmethod_added" to
        // the parent fragment manager's listener.
        if (!paymentAdded) {
            val bundle = Bundle().apply {
                putBoolean("rk_paymentmethod_added", false)
            }
            parentFragmentManager.setFragmentResult("rk_paymentmethod_added", bundle)
        }
    }
}
