/*
 * Shows the user's loyalty alliances as a paged row of cards with a dot indicator, followed by one
 * extra trailing card after the real ones. Data comes from AlliancesViewModel: init registers
 * LiveData observers and calls loadAlliances, and bindAlliances builds the cards, sets the pager
 * adapter and renders page 0 through updateSelection, after which page changes go to a listener
 * built on the fragment. updateSelection re-renders the indicator, balance card, switch row and
 * unlink view for one index, and for a linked alliance starts a balance request whose outcome
 * lands in onSavingDataReceived or onSavingDataError. The alliances list and the view binding are
 * shared state read by most methods, so bindAlliances must run only once the view exists.
 */
package com.welnevo.xmartplace.ui.screen.loyalty.alliance

import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import app.callback.RemotePresenter
import androidx.core.content.ContextCompat
import app.state.IncludedBinding
import app.iteration.SourceSequence
import app.saving.RegisterValidationError
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.ui.binding.ImageTwoTextBinding
import app.ui.binding.LoyaltyScreenQrComponentAlt
import writer.AppPreferences
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.SwitchCompat
import androidx.cardview.widget.CardView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import androidx.viewpager.widget.ViewPager
import app.consumo.ConsumoClickListener
import app.consumo.CardPagerAdapter
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.api.models.analytic.ScreenModel
import com.welnevo.xmartplace.api.models.user.UserM
import com.welnevo.xmartplace.api.responsemodels.base.ErrorResponseV2
import com.welnevo.xmartplace.api.responsemodels.saving.ResponseSavingData
import com.welnevo.xmartplace.domain_data.AllianceData
import com.welnevo.xmartplace.domain_data.YearPeriodData
import com.welnevo.xmartplace.ui.screen.MActivity
import app.milestones.detail.FirebaseAnalyticsUseCase
import java.util.ArrayList
import cookies.CallbackWrapper
import app.screens.ClickHandler
import app.loyalty.lambda.AllianceActionLambda
import app.loyalty.lambda.AllianceClickListener
import app.loyalty.lambda.AllianceComposeLambda
import app.loyalty.lambda.AllianceLiveDataUpdater
import app.loyalty.lambda.ThemeStyles
import app.loyalty.lambda.BaseHiltFragment
import app.loyalty.lambda.NoOpLambda
import app.dialog.getScreenWidth
import app.dialog.ViewExtensions as ViewExtensionsKt
import app.dialog2.ConfirmationDialog
import app.alliance.card.AllianceCardView
import validation.Validators

/**
 * Implements RegisterValidationError, so the saving-data result and error callbacks are methods of
 * this fragment; the same instance is handed to RemotePresenter in its constructor below.
 */
class TaldeTroAlliancesFragment : BaseHiltFragment<LoyaltyScreenQrComponentAlt>(), RegisterValidationError {
    /**
     * Null until bindAlliances stores the list; every reader copies it to a local and null-checks
     * it, so methods called before loading silently skip their work.
     */
    var alliances: List<AllianceData>? = null
    /**
     * Assigned only in bindAlliances, so reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var allianceCardsAdapter: CardPagerAdapter
    @JvmField var selectedIndex = 0
    /**
     * Built with this fragment as its callback, so balance results fetched through it come back to
     * onSavingDataReceived or onSavingDataError.
     */
    val carrefourTracker: RemotePresenter = RemotePresenter(this)
    /**
     * Read once when the fragment object is created, so a user changed in preferences later is not
     * picked up by this instance.
     */
    val user: UserM = AppPreferences.getInstance().user

    /**
     * Scoped to this fragment by viewModels(), so it survives configuration changes but not the
     * fragment's removal.
     */
    val viewModel: AlliancesViewModel by viewModels()

    /**
     * Re-renders all selection-dependent views for pager position index, where index may equal
     * alliances.size to mean the trailing extra card. Example with 3 alliances and index 3: four
     * dots are drawn with the last one selected, every index <= size - 1 check fails, so the
     * balance card is hidden, the switch row is GONE and the unlink view is GONE.
     */
    fun updateSelection(index: Int) {
        val model = viewModel
        val trackedAlliances = alliances
        // Screen tracking uses selectedIndex, not the index argument; an out-of-range or unloaded
        // list tracks with a null alliance.
        val trackedAlliance = if (trackedAlliances != null && selectedIndex < trackedAlliances.size) {
            trackedAlliances[selectedIndex]
        } else {
            null
        }
        model.analytics.trackScreen(AlliancesViewModel.screenModelFor(trackedAlliance))
        val indicator = binding.allianceIndicator
        // Old dots are removed first so repeated calls replace the indicator instead of adding to
        // it.
        if (SourceSequence(indicator, 1).any()) {
            binding.allianceIndicator.removeAllViews()
        }
        // One indicator per alliance plus one for the trailing extra card
        val safeAllianceList = alliances
        // An empty or null list draws no dots at all, not even the one for the extra card.
        if (safeAllianceList != null && safeAllianceList.isNotEmpty()) {
            val totalSize = safeAllianceList.size + 1
            for (i in 0 until totalSize) {
                val current = if (index == i) {
                    R.layout.indicator_dot_selected
                } else {
                    R.layout.indicator_dot_unselected
                }
                LayoutInflater.from(requireContext()).inflate(current, binding.allianceIndicator, true)
            }
        }
        val safeAlliances = alliances
        if (safeAlliances != null) {
            // The bounds check comes before the list access so the trailing-card index never
            // throws; linked is compared with true, so a null value counts as not linked.
            if ((index <= safeAlliances.size - 1) && safeAlliances[index].linked == true) {
                val cardCarrefour: View = binding.cardViewCarrefour
                cardCarrefour.visibility = View.VISIBLE
                binding.composeCarrefour.setContent { ThemeStyles.secondaryStyle.invoke(currentComposer, 0) }
                // The balance request is skipped entirely when the user has no id, leaving tvPrice
                // as it was.
                val userId = user.id
                if (userId != null) {
                    val period: YearPeriodData = Validators.currentYearPeriod()
                    // Asks for transactions between the start and end dates of the current year
                    // period returned by Validators.
                    RemotePresenter.fetchSavingTransactions(carrefourTracker, userId, period.startDate, period.endDate)
                }
            } else {
                // Hides the balance card for unlinked alliances and the extra card, and resets its
                // compose content to the primary style.
                val cardCarrefour: View = binding.cardViewCarrefour
                cardCarrefour.visibility = View.GONE
                val compose: ComposeView = binding.composeCarrefour
                compose.setContent { ThemeStyles.primaryStyle.invoke(currentComposer, 0) }
            }
        }
        val allianceList = alliances
        if (allianceList != null && index <= allianceList.size - 1) {
            val isEnabled = allianceList[index].enabled == true
            // The switch shows checked only for an enabled alliance whose code differs from the
            // one special code string tested in this method; for that special code it is always
            // unchecked.
            binding.switchCarrefour.isChecked = isEnabled && allianceList[index].code != "CARREFOUR"
        }
        val safeAlliances2 = alliances
        if (safeAlliances2 != null) {
            val selectedAlliance = safeAlliances2.getOrNull(index)
            // The switch row and the unlink view are mutually exclusive: the row is shown for any
            // real alliance except the special code, the unlink view only for that code.
            binding.lySwitch.visibility = when {
                safeAlliances2.isNotEmpty() && index < safeAlliances2.size && selectedAlliance?.code != "CARREFOUR" -> View.VISIBLE
                else -> View.GONE
            }
        }
        var visibilityLayout: Int
        // getOrNull keeps the trailing-card index and negative indexes from throwing; they both
        // end up GONE.
        val selectedAlliance3 = alliances?.let { it.getOrNull(index) }
        visibilityLayout = if ((selectedAlliance3?.code) == "CARREFOUR") {
            View.VISIBLE
        } else {
            View.GONE
        }

        binding.tvUnlinkCarrefourCard.visibility = visibilityLayout
    }

    /**
     * Ignores null data and responses that arrive while the fragment is not visible, so a late
     * reply after leaving the screen does not write into the view. Shows the balance formatted by
     * Validators.formatDecimal with a euro sign appended directly, with no space.
     */
    override fun onSavingDataReceived(data: ResponseSavingData?) {
        if (data != null && isVisible) {
            val textView: TextView = binding.tvPrice
            val stringBuilder: StringBuilder = StringBuilder()
            textView.text = stringBuilder.append(Validators.formatDecimal(data.carrefourBalanceEur)).append("\u20ac").toString()
        }
    }

    /**
     * Any failure replaces the price text with a single underscore placeholder.
     */
    override fun onSavingDataError(errorResponseV2: ErrorResponseV2) {
        this.binding.tvPrice.text = "_"
    }

    /**
     * Must run after the binding exists: it configures the activity chrome, wires observers and
     * listeners, then shows the loading state before requesting data so the first result replaces
     * a visible spinner.
     */
    override fun init() {
        // The cast throws ClassCastException if this fragment is hosted by any activity other than
        // MActivity.
        val mAct: MActivity = requireActivity() as MActivity
        mAct.setBottomBarVisible(false)
        val window: Window? = requireActivity().window
        if (window != null) {
            window.statusBarColor = ContextCompat.getColor(requireContext(), R.color.ceps_screen_background)
        }
        (this.binding.bar.tvTitle as TextView).text = getString(R.string.alliance)
        val btnActionBack: ImageView = this.binding.bar.btnActionBack as ImageView
        // The toolbar offers only a close action, not a back action.
        ViewExtensionsKt.hideView(btnActionBack)
        val btnActionClose: ImageView = this.binding.bar.btnActionClose as ImageView
        ViewExtensionsKt.showView(btnActionClose)
        // Each LiveData gets its own AllianceLiveDataUpdater, told apart by the integers 0 to 4,
        // and is bound to viewLifecycleOwner so updates stop when the view is destroyed.
        viewModel.alliancesData.observe(viewLifecycleOwner, CallbackWrapper(7, AllianceLiveDataUpdater(this, 0)))
        viewModel.carrefourCardData.observe(viewLifecycleOwner, CallbackWrapper(7, AllianceLiveDataUpdater(this, 1)))
        viewModel.allianceStatusData.observe(viewLifecycleOwner, CallbackWrapper(7, AllianceLiveDataUpdater(this, 2)))
        viewModel.errorData.observe(viewLifecycleOwner, CallbackWrapper(7, AllianceLiveDataUpdater(this, 3)))
        viewModel.loadingData.observe(viewLifecycleOwner, CallbackWrapper(7, AllianceLiveDataUpdater(this, 4)))
        (this.binding.bar.btnActionClose as ImageView).setOnClickListener(AllianceClickListener(this, 0))
        val switchView: View = binding.switchCarrefour
        // The switch reacts to clicks, not checked-state changes, so the programmatic isChecked
        // set in updateSelection does not trigger it.
        switchView.setOnClickListener(ClickHandler(3, this, switchView))
        binding.tvUnlinkCarrefourCard.setContent { AllianceComposeLambda(this, 0)() }
        binding.tvUnlinkCarrefourCard.setOnClickListener(AllianceClickListener(this, 1))
        // bindAlliances calls hideLoading, so the loading state stays until the alliance list
        // arrives.
        showLoading()
        viewModel.loadAlliances()
    }

    /**
     * Records the unlink click against the alliance at selectedIndex, or null when that index is
     * out of range, then opens a confirmation dialog.
     */
    fun unlinkCarrefourCard() {
        val currentAlliances = alliances
        val selectedAlliance = if (currentAlliances != null && selectedIndex < currentAlliances.size) {
            currentAlliances[selectedIndex]
        } else {
            null
        }
        viewModel.trackClick("clic enlace", "alianzas del club_desvincular tarjeta", selectedAlliance)
        val requireActivity = requireActivity()
        val viewLifecycleOwner = this.viewLifecycleOwner
        // The ViewModelStore and SavedStateRegistry owners are looked up from the unlink view's
        // tree, and each of the three outcomes is handled by an AllianceActionLambda numbered 3, 4
        // or 5.
        ConfirmationDialog.show(
            requireActivity,
            viewLifecycleOwner,
            binding.tvUnlinkCarrefourCard.findViewTreeViewModelStoreOwner(),
            binding.tvUnlinkCarrefourCard.findViewTreeSavedStateRegistryOwner(),
            AllianceActionLambda(this, 3),
            AllianceActionLambda(this, 4),
            AllianceActionLambda(this, 5)
        )
    }

    /**
     * Inflates fragment_alliances with no parent and looks up every required child; a missing view
     * throws NullPointerException with its resource name, so a layout change fails at view
     * creation rather than at first use.
     */
    override fun getViewBinding(): ViewBinding {
        val inflate = layoutInflater.inflate(R.layout.fragment_alliances, null, false)

        val allianceIndicator = ViewBindings.findChildViewById<LinearLayoutCompat>(inflate, R.id.alliance_indicator)
            ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(2131362213)}")

        val viewPager = ViewBindings.findChildViewById<ViewPager>(inflate, R.id.alliance_view_pager)
            ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(2131362214)}")

        // Only checked for presence; the scroll view is not kept in the binding.
        ViewBindings.findChildViewById<ScrollView>(inflate, R.id.alliance_scroll)
            ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(2131362215)}")

        val barView = ViewBindings.findChildViewById<View>(inflate, R.id.form_toolbar)
            ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(2131362242)}")
        val bar = IncludedBinding.bind(barView)

        val cardViewCarrefour = ViewBindings.findChildViewById<CardView>(inflate, R.id.card_view_carrefour)
            ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(2131362414)}")

        val composeCarrefour = ViewBindings.findChildViewById<ComposeView>(inflate, R.id.compose_carrefour)
            ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(2131362419)}")

        val composeCard = ViewBindings.findChildViewById<ComposeView>(inflate, R.id.compose_card)
            ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(2131362530)}")

        val contentLayout = ViewBindings.findChildViewById<LinearLayoutCompat>(inflate, R.id.alliance_content)
            ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(2131363130)}")

        val headerView = ViewBindings.findChildViewById<View>(inflate, R.id.alliance_header)
            ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(2131363159)}")

        // Views of the included header report missing ids against the header's own resources
        ViewBindings.findChildViewById<ImageView>(headerView, R.id.alliance_header_close)
            ?: throw NullPointerException("Missing required view with ID: ${headerView.resources.getResourceName(2131362391)}")

        val headerImage = ViewBindings.findChildViewById<ImageView>(headerView, R.id.alliance_header_image)
            ?: throw NullPointerException("Missing required view with ID: ${headerView.resources.getResourceName(2131362904)}")

        ViewBindings.findChildViewById<LinearLayout>(headerView, R.id.llCardStationDetails)
            ?: throw NullPointerException("Missing required view with ID: ${headerView.resources.getResourceName(2131363048)}")

        ViewBindings.findChildViewById<LinearLayout>(headerView, R.id.alliance_header_row_2)
            ?: throw NullPointerException("Missing required view with ID: ${headerView.resources.getResourceName(2131363050)}")

        ViewBindings.findChildViewById<LinearLayout>(headerView, R.id.alliance_header_row_3)
            ?: throw NullPointerException("Missing required view with ID: ${headerView.resources.getResourceName(2131363052)}")

        ViewBindings.findChildViewById<LinearLayout>(headerView, R.id.alliance_header_row_4)
            ?: throw NullPointerException("Missing required view with ID: ${headerView.resources.getResourceName(2131363053)}")

        ViewBindings.findChildViewById<SwitchCompat>(headerView, R.id.alliance_header_switch)
            ?: throw NullPointerException("Missing required view with ID: ${headerView.resources.getResourceName(2131363611)}")

        ViewBindings.findChildViewById<TextView>(headerView, R.id.alliance_header_text_1)
            ?: throw NullPointerException("Missing required view with ID: ${headerView.resources.getResourceName(2131363782)}")

        val textTwo = ViewBindings.findChildViewById<TextView>(headerView, R.id.alliance_header_text_2)
            ?: throw NullPointerException("Missing required view with ID: ${headerView.resources.getResourceName(2131363783)}")

        val textThree = ViewBindings.findChildViewById<TextView>(headerView, R.id.alliance_header_text_3)
            ?: throw NullPointerException("Missing required view with ID: ${headerView.resources.getResourceName(2131363784)}")

        // The header binding keeps the root cast to LinearLayout, the image and the second and
        // third texts; the cast throws if the header root is another view type.
        val allianceHeader = ImageTwoTextBinding(
            headerView as LinearLayout,
            headerImage,
            textTwo,
            textThree,
            0
        )

        val lySwitch = ViewBindings.findChildViewById<LinearLayoutCompat>(inflate, R.id.ly_switch)
            ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(2131363155)}")

        val switchCarrefour = ViewBindings.findChildViewById<SwitchCompat>(inflate, R.id.switch_carrefour)
            ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(2131363605)}")

        val tvUnlinkCarrefourCard = ViewBindings.findChildViewById<ComposeView>(inflate, R.id.tv_unlink_carrefour_card)
            ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(2131364010)}")

        val tvPrice = ViewBindings.findChildViewById<TextView>(inflate, R.id.tv_price)
            ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(2131364128)}")

        // The root cast requires fragment_alliances to have a ConstraintLayout at its top.
        return LoyaltyScreenQrComponentAlt(
            inflate as ConstraintLayout,
            allianceIndicator,
            viewPager,
            bar,
            cardViewCarrefour,
            composeCarrefour,
            composeCard,
            contentLayout,
            allianceHeader,
            lySwitch,
            switchCarrefour,
            tvUnlinkCarrefourCard,
            tvPrice
        )
    }

    companion object {
        @JvmStatic
        fun bindAlliances(fragment: TaldeTroAlliancesFragment, alliances: List<AllianceData>) {
            fragment.alliances = alliances
            val cardViewList = ArrayList<AllianceCardView>()
            alliances.forEach { alliance ->
                val cardView = AllianceCardView(fragment.requireContext(), NoOpLambda)
                cardView.bind(fragment.requireContext(), alliance, false)
                cardViewList.add(cardView)
            }
            val cardView2 = AllianceCardView(fragment.requireContext(), AllianceActionLambda(fragment, 1))
            cardView2.bind(null, null, true)
            cardViewList.add(cardView2)
            fragment.allianceCardsAdapter = CardPagerAdapter(cardViewList, 3)
            fragment.binding.viewPager.adapter = fragment.allianceCardsAdapter
            // Wider side padding on larger screens so the neighbouring cards stay partly visible
            val padding = getScreenWidth(fragment.requireActivity()).let {
                when {
                    it < 1080 -> 145
                    it > 1080 -> 255
                    else -> 165
                }
            }
            fragment.binding.viewPager.setPadding(padding, 0, getScreenWidth(fragment.requireActivity()).let {
                when {
                    it < 1080 -> 145
                    it > 1080 -> 255
                    else -> 165
                }
            }, 0)
            fragment.binding.viewPager.pageMargin = 56
            // Turning off clipToPadding lets pages draw into the padding, so the cards next to the
            // current one show at the edges.
            fragment.binding.viewPager.clipToPadding = false
            // The first page is rendered before the change listener is added, so page 0 gets its
            // state even though no page-change event fires for it.
            fragment.updateSelection(0)
            fragment.binding.viewPager.addOnPageChangeListener(
                ConsumoClickListener(fragment, 3)
            )
            // Ends the loading state started in init.
            fragment.hideLoading()
        }

        @JvmStatic
        fun bindCarrefourCard(fragment: TaldeTroAlliancesFragment, isActive: Boolean) {
            val composeCard = fragment.binding.composeCard
            // Disposing on the view tree lifecycle releases the composition when the fragment view
            // is destroyed rather than when the ComposeView is detached.
            composeCard.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            if (isActive) {
                val model = fragment.viewModel
                model.analytics.trackScreen(
                    ScreenModel(
                        "si",
                        "gow/alianzas/tarjeta_carrefour/desvincular/tarjeta_desvinculada",
                        "fragment",
                        "alianzas - tarjeta carrefour - desvincular - tarjeta desvinculada",
                        "alianzas",
                        "tarjeta carrefour",
                        "desvincular",
                        "tarjeta desvinculada"
                    )
                )
                composeCard.setContent { AllianceComposeLambda(fragment, 1)() }
            } else {
                // When the card is not active, the tertiary theme style is shown instead of the
                // card content.
                composeCard.setContent { ThemeStyles.tertiaryStyle.invoke(currentComposer, 0) }
            }
        }
    }
}
