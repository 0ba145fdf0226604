/*
 * Shows one full-screen information card, picked by the mode passed in the navigation arguments.
 * init reads that mode and sends it to the matching draw overload. Each overload fills and shows
 * only the widgets it needs, using small setters on the shared view binding, and gives the primary
 * button its action. Widgets that a mode does not set stay as the layout inflates them. Most modes
 * go back to the previous screen, while BusySupply sends the user to the home destination.
 */
package com.welnevo.xmartplace.ui.screen.informacion

import android.os.Parcelable
import androidx.navigation.fragment.navArgs
import app.ui.base.AnalyticsHelper
import com.welnevo.xmartplace.R
import app.ui.binding.LottieCardBinding
import app.dialog.hideView
import app.dialog.showView
import kotlinx.parcelize.Parcelize
import app.ui2.NavigationHelper

class InformationFragment : AnalyticsHelper<LottieCardBinding>() {
    /**
     * Navigation arguments are read lazily, so they are first read when init runs.
     */
    private val args : InformationFragmentArgs by navArgs()

    /**
     * The when covers every Modes subtype plus null. A null mode draws nothing and leaves the bare
     * inflated layout. Each cast picks the draw overload for that subtype at compile time.
     */
    override fun init() {
        when (args.mode) {
            is Modes.LinkedCard -> draw((args.mode as Modes.LinkedCard))
            is Modes.LinkedCobrand -> draw((args.mode as Modes.LinkedCobrand))
            is Modes.LinkedCarrefourCard -> draw((args.mode as Modes.LinkedCarrefourCard))
            is Modes.DeletedCard -> draw((args.mode as Modes.DeletedCard))
            is Modes.ErrorLinkedCard -> draw((args.mode as Modes.ErrorLinkedCard))
            is Modes.LinkedMbway -> draw((args.mode as Modes.LinkedMbway))
            is Modes.ExpiredMbway -> draw((args.mode as Modes.ExpiredMbway))
            is Modes.DeletedMbway -> draw((args.mode as Modes.DeletedMbway))
            is Modes.BusySupply -> draw((args.mode as Modes.BusySupply))
            null -> {}
        }
    }

    /**
     * This is the only mode that sets up the action bar and the footer banner. The back button is
     * hidden, but back and close both go home, so the user cannot return to the previous screen
     * from here.
     */
    private fun draw(mode: Modes.BusySupply) {
        setActionBar(
            title = getString(R.string.supply_title),
            actionBackButton = false,
            actionCloseButton = true,
            onBackClick = { navigateToHome() },
            onCloseClick = { navigateToHome() }
        )
        setLottieAnim(R.raw.animation_busy_pump)
        setTitle(getString(R.string.busy_pump_error_title))
        setBody1(getString(R.string.busy_pump_error_text))
        setBanner()
        setPrimaryButton(
            text = getString(R.string.busy_pump_error_button),
            onButtonClick = { navigateToHome() }
        )
    }

    /**
     * This is the only mode that shows a static image instead of an animation.
     */
    private fun draw(mode: Modes.DeletedMbway) {
        setImageView(com.welnevo.xmartplace.R.drawable.ic_irc_delete)
        setTitle(getString(R.string.info_error_deleted_mbway_title))
        setBody1(getString(R.string.info_error_deleted_mbway_body))
        // Popping the back stack returns to whichever destination opened this card.
        setPrimaryButton(
            text = getString(R.string.btn_continue),
            onButtonClick = {
                NavigationHelper.findNavController(this).popBackStack()
            }
        )
    }

    /**
     * It fills the second label too, so the card has two text blocks under the title.
     */
    private fun draw(mode: Modes.ExpiredMbway) {
        setLottieAnim(R.raw.anim_info_43)
        setTitle(getString(R.string.info_error_expired_mbway_title))
        setBody1(getString(R.string.info_error_expired_mbway_body))
        setBody3(getString(R.string.info_error_expired_mbway_body2))
        setPrimaryButton(
            text = getString(R.string.btn_continue),
            onButtonClick = {
                NavigationHelper.findNavController(this).popBackStack()
            }
        )
    }

    private fun draw(mode: Modes.LinkedMbway) {
        setLottieAnim(R.raw.anim_info_4c)
        setTitle(getString(R.string.info_error_linked_mbway_title))
        setBody1(getString(R.string.info_error_linked_mbway_body))
        setBody3(getString(R.string.info_error_linked_mbway_body2))
        setPrimaryButton(
            text = getString(R.string.btn_continue),
            onButtonClick = {
                NavigationHelper.findNavController(this).popBackStack()
            }
        )
    }

    /**
     * The button text suggests retrying, but it only pops the back stack. Any retry depends on the
     * previous screen.
     */
    private fun draw(mode: Modes.ErrorLinkedCard) {
        setLottieAnim(R.raw.animation_irc_car_banser_error)
        setTitle(getString(R.string.info_error_error_linked_card_title))
        setBody1(getString(R.string.process_cancelled_dialog__body))
        setPrimaryButton(
            text = getString(R.string.btn_reintent),
            onButtonClick = {
                NavigationHelper.findNavController(this).popBackStack()
            }
        )
    }

    /**
     * It shares its title string with LinkedCard but uses a different body string, and it has no
     * second label.
     */
    private fun draw(mode: Modes.LinkedCarrefourCard) {
        setLottieAnim(R.raw.animation_irc_card)
        setTitle(getString(R.string.info_error_linked_card_title))
        setBody1(getString(R.string.info_error_linked_card_text))
        setPrimaryButton(
            text = getString(R.string.btn_ok_entendido),
            onButtonClick = {
                NavigationHelper.findNavController(this).popBackStack()
            }
        )
    }

    private fun draw(mode: Modes.DeletedCard) {
        setLottieAnim(R.raw.animation_irc_card)
        setTitle(getString(R.string.info_error_deleted_card_title))
        setBody1(getString(R.string.info_error_deleted_card_body))
        setPrimaryButton(
            text = getString(R.string.btn_continue),
            onButtonClick = {
                NavigationHelper.findNavController(this).popBackStack()
            }
        )
    }

    private fun draw(mode: Modes.LinkedCobrand) {
        setLottieAnim(R.raw.animation_irc_card)
        setTitle(getString(R.string.cobrand_success__title))
        setBody1(getString(R.string.cobrand_success__description))
        setPrimaryButton(
            text = getString(R.string.btn_continue),
            onButtonClick = {
                NavigationHelper.findNavController(this).popBackStack()
            }
        )
    }

    /**
     * It uses the same animation as LinkedCarrefourCard, DeletedCard and LinkedCobrand. Only the
     * text resources tell these modes apart.
     */
    private fun draw(mode: Modes.LinkedCard) {
        setLottieAnim(R.raw.animation_irc_card)
        setTitle(getString(R.string.info_error_linked_card_title))
        setBody1(getString(R.string.info_error_linked_card_body))
        setBody3(getString(R.string.info_error_linked_card_body2))
        setPrimaryButton(
            text = getString(R.string.btn_continue),
            onButtonClick = {
                NavigationHelper.findNavController(this).popBackStack()
            }
        )
    }

    private fun navigateToHome() {
        // It navigates to the home destination id with no arguments and no navigation options.
        NavigationHelper.findNavController(this)
            .navigate(R.id.home, null, null)
    }

    /**
     * @param hint Text to set in the hint widget
     */
    private fun setTitle(hint: String) {
        // The card title goes into hintView, not into a widget named for a title.
        binding.hintView.text = hint
        binding.hintView.showView()
    }

    /**
     * @param text Text to set in the first label widget
     */
    private fun setBody1(text: String) {
        binding.labelView.text = text
        binding.labelView.showView()
    }

    /**
     * @param text Text to set in the second label widget
     */
    private fun setBody3(text: String) {
        // Despite its name, setBody3 fills valueView, the second label. No setBody2 exists.
        binding.valueView.text = text
        binding.valueView.showView()
    }

    private fun setLottieAnim(resource: Int) {
        // The animation is loaded from a raw resource id, and the view is then revealed.
        binding.animationView.setAnimation(resource)
        binding.animationView.showView()
    }

    private fun setImageView(resource: Int) {
        binding.iconView.setImageResource(resource)
        binding.iconView.showView()
    }

    private fun setBanner() {
        // It only reveals the footer. Its content comes from the layout.
        binding.footerLayout.showView()
    }

    private fun setActionBar(
        title: String? = null,
        actionBackButton: Boolean = false,
        actionCloseButton: Boolean = false,
        onBackClick: () -> Unit,
        onCloseClick: () -> Unit
    ) {
        // The title may be null, which clears the header text. The header root is shown whatever
        // the title.
        binding.headerBinding.titleText.text = title

        binding.headerBinding.root.showView()
        if (actionBackButton)
            binding.headerBinding.backButton.showView()
        else
            binding.headerBinding.backButton.hideView()

        // The listener is attached even when the button is hidden, so the visibility flag alone
        // decides whether the user can reach it.
        binding.headerBinding.backButton.setOnClickListener(InformationClickListener(onBackClick, 0))

        if (actionCloseButton)
            binding.headerBinding.btnActionClose.showView()
        else
            binding.headerBinding.btnActionClose.hideView()

        // The close listener gets the same treatment as back. It is wrapped with a different
        // integer than the back listener.
        binding.headerBinding.btnActionClose.setOnClickListener(InformationClickListener(onCloseClick, 1))
    }

    private fun setPrimaryButton(
        text: String,
        onButtonClick: () -> Unit,
    ) {
        // Calling setContent again would replace the earlier composition, so each draw call sets
        // exactly one primary button.
        binding.composeView.setContent {
            // The closure object is built and then invoked inside the composable content lambda.
            InformationFragmentSetPrimaryButtonClosure(text, onButtonClick)()
        }
    }

    /**
     * The binding is inflated from the fragment's layoutInflater without a parent view.
     */
    override fun getViewBinding(): LottieCardBinding =
        LottieCardBinding.inflate(layoutInflater)

    /**
     * Both static helpers ignore the view and just run the given action.
     */
    companion object {
        /** The action bar's back button: runs the mode's back action. */
        @JvmStatic
        fun onActionBarBackClick(action: () -> Unit, view: android.view.View?) = action()

        /** The action bar's close button: runs the mode's close action. */
        @JvmStatic
        fun onActionBarCloseClick(action: () -> Unit, view: android.view.View?) = action()
    }

    /**
     * The modes are parcelable singleton objects, so they can travel as a navigation argument.
     * After unparcelling, init tells them apart by type checks.
     */
    @Parcelize
    sealed class Modes : Parcelable {
        object LinkedCard : Modes()
        object LinkedCobrand : Modes()
        object LinkedCarrefourCard : Modes()
        object ErrorLinkedCard : Modes()
        object DeletedCard : Modes()
        object LinkedMbway : Modes()
        object ExpiredMbway : Modes()
        object DeletedMbway : Modes()
        object BusySupply : Modes()
    }
}
