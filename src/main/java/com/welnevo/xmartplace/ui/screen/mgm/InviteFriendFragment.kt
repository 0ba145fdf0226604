/*
 * Runs the invite-a-friend screen: on init it hides the bottom bar, sets the loyalty-dependent
 * layout, starts three view-model loads and binds their live data to views and to a Compose
 * progress indicator. The loyalty flag is read once, when the fragment is built, and drives the
 * amount display, the code section's visibility and the analytics screen model. Whenever the
 * reference code or the invite link emits, the view model's referral code is written to
 * preferences. Sharing, from the button or the share layout, navigates with that code and the
 * shown text. Back, from the toolbar or the system, logs an event and then picks a destination
 * from the navigation arguments.
 */
package com.welnevo.xmartplace.ui.screen.mgm

import app.ui.base.AnalyticsHelper
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.api.models.analytic.EventModel
import com.welnevo.xmartplace.api.models.analytic.ScreenModel
import com.welnevo.xmartplace.ui.components.FilledGowButton
import com.welnevo.xmartplace.ui.screen.MActivity
import app.ui.binding.FragmentInviteFriendBinding
import writer.AppPreferences as UserSession
import logging.AppLogger

class InviteFriendFragment : HiltInviteFriendFragment<FragmentInviteFriendBinding>() {

    var actionHandled = false

    private val navArgs: InviteFriendFragmentArgs by navArgs()

    val userSession = UserSession
    /**
     * A snapshot taken at construction, so later changes to the stored session are not seen here;
     * init reads the session again for the user id.
     */
    val currentUser = userSession.getUser()
    /**
     * Dereferenced during construction, so a stored user must exist before this fragment is
     * created; the value stays fixed for the fragment's lifetime.
     */
    private val hasLoyalty = currentUser!!.hasLoyalty
    val viewModel: IxleLiaViewModel by viewModels()

    /**
     * Compose state read inside the cvInfo content, so each assignment recomposes the indicator;
     * isLoading sets it and errorMessage clears it.
     */
    val loadingState = mutableStateOf(false)

    /** Set once the user closed the info dialog, so a later code list does not show it again. */
    var needsRefresh = false

    /**
     * Sends a navigation-category event together with the current screen model; for example, back
     * gives action "clic atras" and label title + "_atras".
     */
    fun trackEvent(eventName: String, label: String) {
        val eventModel = EventModel(
            category = "navigation",
            action = eventName,
            label = label
        )
        setupEventAnalytics(eventModel, buildScreenModel())
    }

    fun buildScreenModel(): ScreenModel {
        val txtAnalytic: String
        val txtScreenName: String
        val profile: String

        // With loyalty, the path is ".../referente_loyalty"; without it,
        // ".../referente_no_loyalty". The first argument below is "si" when a user was loaded.
        if (hasLoyalty) {
            txtAnalytic = "gow/invita_a_un_amigo/referente_loyalty"
            txtScreenName = "invita a un amigo - referente loyalty"
            profile = "referente loyalty"
        } else {
            txtAnalytic = "gow/invita_a_un_amigo/referente_no_loyalty"
            txtScreenName = "invita a un amigo - referente no loyalty"
            profile = "referente  no loyalty"
        }

        return ScreenModel(
            if (currentUser != null) "si" else "no",
            txtAnalytic,
            "fragment",
            txtScreenName,
            "invita a un amigo",
            profile
        )
    }

    override fun getViewBinding(): FragmentInviteFriendBinding =
        FragmentInviteFriendBinding.inflate(layoutInflater)

    override fun init() {
        AppLogger.log()

        (requireActivity() as MActivity).setBottomBarVisible(false)

        binding.toolbar.tvTitle.text = getString(titleRes)

        // Runs before any data arrives, so non-loyalty users see "0€" and a hidden code section at
        // once.
        updateMgmView()
        showLoading()

        // Both loads take the stored user's id and throw a RuntimeException when no user is
        // stored.
        viewModel.loadReferentData(userSession.getUser()?.id ?: throw RuntimeException("Fault user"))
        viewModel.loadCodeList(userSession.getUser()?.id ?: throw RuntimeException("Fault user"))
        viewModel.loadIxleLia()

        viewModel.mgmText.observe(viewLifecycleOwner) {
            binding.tvMgmText.text = it.toString()
        }

        viewModel.amount.observe(viewLifecycleOwner) {
            // Amounts are ignored for non-loyalty users, so the "0€" set by updateMgmView stays.
            if (hasLoyalty) {
                binding.tvAmount.text = it.toString()
            }
        }

        viewModel.isLoading.observe(viewLifecycleOwner) {
            // A null value counts as not loading.
            loadingState.value = it == true
        }

        viewModel.events.observe(viewLifecycleOwner) { }

        // Each source gets its own observer instance; the integer tells them apart: 0 error, 1
        // referent, 2 invite link, 3 code list.
        viewModel.errorLiveData.observe(viewLifecycleOwner, InviteFriendResultObserver(this, 0))
        viewModel.referentLiveData.observe(viewLifecycleOwner, InviteFriendResultObserver(this, 1))
        // The link made (else the backend's) is the one the share step hands on.
        viewModel.referenceCode.observe(viewLifecycleOwner) {
            UserSession.getInstance().putString(Constants.KEY_MGM_SHARE_LINK, viewModel.referralCode)
        }
        // A null link skips the observer, but the referral code is still stored.
        viewModel.inviteFriendLiveData.observe(viewLifecycleOwner) { link ->
            link?.let { InviteFriendResultObserver(this, 2)(it) }
            UserSession.getInstance().putString(Constants.KEY_MGM_SHARE_LINK, viewModel.referralCode)
        }
        viewModel.codeListLiveData.observe(viewLifecycleOwner, InviteFriendResultObserver(this, 3))

        viewModel.errorMessage.observe(viewLifecycleOwner) {
            loadingState.value = false
        }

        binding.cvInfo.setContent {
            if (loadingState.value) {
                CircularProgressIndicator()
            }
        }

        // The button and lyShare both call navigateWithCode, so both paths pass the same
        // arguments.
        binding.cvActions.setContent {
            FilledGowButton(
                text = getString(titleRes),
                onClick = { navigateWithCode(this) }
            )
        }

        with(binding) {
            toolbar.ivBack.setOnClickListener {
                onBackClicked()
            }
            lyShare.setOnClickListener {
                navigateWithCode(this@InviteFriendFragment)
            }
        }

        // Tied to viewLifecycleOwner, so the callback goes away with the view; system back shares
        // onBackClicked, and its event, with the toolbar.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    onBackClicked()
                }
            }
        )
    }

    fun onBackClicked() {
        trackEvent("clic atras", getString(titleRes) + "_atras")
        // Branches are checked in order, so the deep-link flag wins: deep link plus
        // comesFromInviteFriends goes Home with the deep-link flag reset to false. Enter-code or
        // loyalty registration goes Home only when paired with comesFromInviteFriends; anything
        // else pops the back stack.
        when {
            navArgs.comesFromDeepLink -> {
                val action = InviteFriendFragmentDirections
                    .actionInviteFriendFragmentToHomeFragment()
                    .setComesFromDeepLink(false)
                findNavController().navigate(action)
            }

            navArgs.comesFromEnterCode && navArgs.comesFromInviteFriends -> {
                findNavController().navigate(
                    InviteFriendFragmentDirections.actionInviteFriendFragmentToHomeFragment()
                )
            }

            navArgs.registerLoyalty && navArgs.comesFromInviteFriends -> {
                findNavController().navigate(
                    InviteFriendFragmentDirections.actionInviteFriendFragmentToHomeFragment()
                )
            }

            else -> {
                findNavController().popBackStack()
            }
        }
    }

    /** The conditions without a code to share: they only show how inviting works. */
    fun navigateToConditions() = findNavController().navigate(
        InviteFriendFragmentDirections.actionInviteFriendFragmentWithCode(viewModel.referralCode, null)
    )

    private val titleRes
        get() = R.string.mgm__invite_friend_title

    /**
     * Only touches the amount for non-loyalty users; loyalty users get theirs from the amount
     * observer.
     */
    fun updateMgmView() = with(binding) {
        val isLoyalty = hasLoyalty

        if (!isLoyalty) {
            tvAmount.text = "0€"
        }

        lyCodeMGM.visibility = if (isLoyalty) View.VISIBLE else View.GONE
    }

    companion object {
        @JvmStatic
        fun navigateWithCode(fragment: InviteFriendFragment) {
            val binding = fragment.binding
            val navController = fragment.findNavController()
            navController.navigate(
                InviteFriendFragmentDirections.actionInviteFriendFragmentWithCode(
                    fragment.viewModel.referralCode,
                    binding.tvMgmText.text.toString()
                )
            )
        }
    }

}
