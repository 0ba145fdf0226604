/*
 * Shows the invite-a-friend conditions and, when a code was passed in through the navigation
 * arguments, shares it through the system share sheet. init sets analytics, hides the bottom bar,
 * fills the styled texts and carousel, and wires listeners and observers before any load starts.
 * The share path runs loadIxleLia, then referentLiveData triggers getDataCode, then codeLiveData
 * builds the message and opens a chooser. errorLiveData ends the path with a warning and clears
 * pendingCode. Screen and event analytics both use buildScreenModel, which depends on whether the
 * stored user has loyalty.
 */
package com.welnevo.xmartplace.ui.screen.mgm

import app.dialog.navigateSafe
import android.content.Intent
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import app.ui.binding.ConstraintComposeLabelBinding
import app.ui.base.AnalyticsHelper
import app.ui.base.setupScreenAnalytics
import app.dialog.buildHighlightedText
import app.dialog.buildStyledText
import app.dialog.makeInvisible
import app.dialog.showView
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.api.models.analytic.EventModel
import com.welnevo.xmartplace.api.models.analytic.ScreenModel
import com.welnevo.xmartplace.api.models.user.UserM
import com.welnevo.xmartplace.ui.screen.MActivity
import writer.AppPreferences

class ConditionsInviteFriendFragment :
    HiltConditionsInviteFriendFragment<ConstraintComposeLabelBinding>() {
    private val args by navArgs<ConditionsInviteFriendFragmentArgs>()
    /**
     * Holds the code handed in by the arguments. It is used as the shared code when the server
     * response holds none, and it is cleared on any error.
     */
    var pendingCode: String? = null
    /**
     * Read once when the fragment is created, so buildScreenModel reflects the user stored at that
     * moment.
     */
    val user: UserM = AppPreferences.getInstance().user

    override fun getViewBinding(): ViewBinding = ConstraintComposeLabelBinding.inflate(layoutInflater)

    val viewModel by viewModels<IxleLiaViewModel>()

    override fun init() {
        setupScreenAnalytics(buildScreenModel())
        val binding = binding
        (requireActivity() as MActivity).setBottomBarVisible(false)
        binding.includedBinding.title.text = getString(R.string.header_invite_friend)
        binding.includedBinding.btnActionBack.makeInvisible()
        binding.includedBinding.btnActionClose.showView()
        binding.subtitleText.text =
            requireContext().buildStyledText(
                getString(R.string.step_1_description),
                listOf(getString(R.string.item_friend), getString(R.string.item_new_client)),
            )
        binding.titleText.text =
            requireContext().buildHighlightedText(
                getString(R.string.conditions_desc),
                getString(R.string.accumulate_loyalty_point),
            )
        binding.composeView.setContent {
            FriendHorizontalCarousel()
        }
        binding.setupListenersFriend()
        // Observers are attached before the load below so that its results are received.
        binding.setupObserves()
        // The code the invite screen handed on is shared once the user's referent data is in;
        // with none handed on (how it works), the screen only shows the conditions.
        pendingCode = args.mgmCode
        if (pendingCode != null) viewModel.loadIxleLia()
    }

    /**
     * The two screen models differ only in the path, name and section, which name a loyalty or
     * no-loyalty referent.
     */
    fun buildScreenModel(): ScreenModel =
        if (user.hasLoyalty) {
            ScreenModel(
                "si",
                "gow/invita_a_un_amigo/referente_loyalty/como_funciona",
                "fragment",
                "invita a un amigo - referente loyalty - como funciona",
                "invita a un amigo",
                "referente loyalty",
                "como funciona",
            )
        } else {
            ScreenModel(
                "si",
                "gow/invita_a_un_amigo/referente_no_loyalty/como_funciona",
                "fragment",
                "invita a un amigo - referente no loyalty - como funciona",
                "invita a un amigo",
                "referente  no loyalty",
                "como funciona",
            )
        }

    private fun ConstraintComposeLabelBinding.setupListenersFriend() {
        includedBinding.btnActionClose.setOnClickListener {
            // Close ends the whole activity rather than popping this screen, in line with the back
            // button being hidden.
            requireActivity().finish()
        }
        titleText.setOnClickListener {
            trackNavigationEvent(
                AnalyticsConstants.NAVIGATION_NAME,
                AnalyticsConstants.NAVIGATION_ACTION_MORE_INFO_INVITE_FRIEND,
            )
            findNavController().navigateSafe(ConditionsInviteFriendFragmentDirections.actionConditionsRegulationsInviteFriend())
        }
    }

    private fun ConstraintComposeLabelBinding.setupObserves() {
        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            pendingCode = null
            // The warning appends args.type to the error text, then adds the error's message after
            // a blank line.
            requireContext().alertWarning(
                message =
                    "${getString(R.string.invite_friend_error_get_code)}${args.type}\n\n" +
                        "${it.message}",
            )
        }

        viewModel.referentLiveData.observe(viewLifecycleOwner) {
            // Referent data only acts as a trigger here; its value is ignored and the code request
            // follows.
            viewModel.getDataCode()
        }

        viewModel.codeLiveData.observe(viewLifecycleOwner) { response ->
            val code = response.data?.referenceCode ?: pendingCode
            if (code.isNullOrEmpty()) {
                requireContext().alertWarning(
                    message = "${getString(R.string.invite_friend_error_get_code)}${args.type}",
                )
                return@observe
            }
            val shareLink =
                AppPreferences
                    .getInstance()
                    .getString(Constants.KEY_MGM_SHARE_LINK)
            // The invite text takes the code as its first format argument and the stored share
            // link as its second.
            val message = String.format(getString(R.string.invitefriend_message), code, shareLink)

            val intent =
                Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT, message)
                }
            // A chooser is used so that the user picks the app that receives the plain-text
            // message.
            startActivity(Intent.createChooser(intent, getString(R.string.invite_friend)))
        }
    }

    fun trackNavigationEvent(
        name: String,
        action: String,
    ) {
        // Every navigation event is sent with the category "navigation" together with the current
        // screen model.
        setupEventAnalytics(
            EventModel(
                "navigation",
                name,
                action,
            ),
            buildScreenModel(),
        )
    }
}
