/*
 * Shows a full-screen information or error dialog whose content is chosen by a Modes value passed
 * as a navigation argument. onViewCreated reads the mode, falling back to GenericError, and hands
 * it to the matching draw overload. Each overload fills the shared binding through the small UI
 * helpers below: title, body, image or animation, warning balloon and buttons. Button handlers
 * report the user's choice back through fragment results keyed by ResultKey, then usually leave
 * through goBack or navigateUp. Every time the view is destroyed, an ON_BACK result carrying the
 * original mode argument is also sent.
 */
package com.welnevo.xmartplace.ui.screen.informacion

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.welnevo.xmartplace.R
import databinding.InformationErrorBinding
import app.dialog.hideView
import app.dialog.showView
import kotlinx.parcelize.Parcelize

/**
 * The lazy binding needs an existing view, so the draw methods and UI helpers may only run from
 * onViewCreated onward.
 */
class InformationErrorFragment : InformationErrorFragmentBase() {

    /**
     * Parcelable so a mode can travel as a navigation argument and be put back into the ON_BACK
     * result bundle; the data-class variants carry a popBackStack flag that defaults to false.
     */
    @Parcelize
    sealed class Modes : Parcelable {
        object ContentError : Modes()
        object GenericError : Modes()
        object UnrecognizedLoyaltyUser : Modes()
        object TaldeTroHomeGeneralError : Modes()
        object UnavailablePumpError : Modes()
        object CardErrorWrongData : Modes()
        object CardErrorCannotBeValidated : Modes()
        object CardErrorLimitAdditionPerDay : Modes()
        object CardErrorRequestRejectedByBank : Modes()
        object CardErrorUnknown : Modes()
        data class LinkedCard(val popBackStack: Boolean=false): Modes()
        object DeletedCard : Modes()
        data class ErrorLinkedCard(val popBackStack: Boolean=false): Modes()
        data class LinkedMbway(val popBackStack: Boolean=false): Modes()
        object ExpiredMbway : Modes()
        object DeletedMbway: Modes()
        object PellaRiaCancelled: Modes()
        object PellaRiaRefundError: Modes()
        object RfidDisablingError: Modes()
        object RfidActivationError: Modes()
        object RfidActivationOk: Modes()
        object PreauthFailed: Modes()
        object PreauthCancelled: Modes()
        object PaymentFailed: Modes()
        object PaymentUnknown: Modes()
        object PaymentCancelled: Modes()
        object PaymentDenied: Modes()
    }

    /**
     * args.mode may be null; onViewCreated treats null as GenericError, but onDestroyView sends
     * the raw value.
     */
    private val args: InformationErrorFragmentArgs by navArgs()

    // Bound lazily to the fragment's view; fails if the view does not exist yet
    private val binding: InformationErrorBinding by lazy {
        InformationErrorBinding.bind(view ?: throw RuntimeException())
    }
    /**
     * goBack calls this callback before popping, if one is set; it is a separate field from the
     * back handler registered for TaldeTroHomeGeneralError.
     */
    private var onBackPressedCallback : OnBackPressedCallback? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dialog style has to be set here, before the dialog is created, for STYLE_NO_FRAME
        // and the theme to take effect.
        setStyle(STYLE_NO_FRAME, R.style.InformationErrorDialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // For example, a navigation call that passes no mode gets the technical-error screen.
        val mode = args.mode ?: Modes.GenericError
        // Each branch smart-casts mode, so the overload of draw is picked at compile time; a new
        // Modes subclass needs both a branch here and its own draw overload.
        when (mode) {
            is Modes.ContentError -> draw(mode)
            is Modes.GenericError -> draw(mode)
            is Modes.UnrecognizedLoyaltyUser -> draw(mode)
            is Modes.TaldeTroHomeGeneralError -> draw(mode)
            is Modes.UnavailablePumpError -> draw(mode)
            is Modes.CardErrorCannotBeValidated -> draw(mode)
            is Modes.CardErrorLimitAdditionPerDay -> draw(mode)
            is Modes.CardErrorRequestRejectedByBank -> draw(mode)
            is Modes.CardErrorUnknown -> draw(mode)
            is Modes.CardErrorWrongData -> draw(mode)
            is Modes.PellaRiaCancelled -> draw(mode)
            is Modes.PellaRiaRefundError -> draw(mode)
            is Modes.RfidDisablingError -> draw(mode)
            is Modes.RfidActivationError -> draw(mode)
            is Modes.RfidActivationOk -> draw(mode)
            is Modes.LinkedCard -> draw(mode)
            is Modes.DeletedCard -> draw(mode)
            is Modes.ErrorLinkedCard -> draw(mode)
            is Modes.LinkedMbway -> draw(mode)
            is Modes.ExpiredMbway -> draw(mode)
            is Modes.DeletedMbway -> draw(mode)
            is Modes.PaymentCancelled -> draw(mode)
            is Modes.PaymentDenied -> draw(mode)
            is Modes.PreauthFailed -> draw(mode)
            is Modes.PreauthCancelled -> draw(mode)
            is Modes.PaymentFailed -> draw(mode)
            is Modes.PaymentUnknown -> draw(mode)
        }
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onStart() {
        super.onStart()

        // Runs on every start; if there is no dialog or window, the status bar is left unchanged.
        dialog?.window?.statusBarColor = ContextCompat.getColor(requireContext(), R.color.information_error_status_bar)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Sent on every view destruction, whatever the reason, so listeners also hear about
        // dismissals that had no button click; the bundle uses the same string as both request key
        // and flag key.
        setFragmentResult(ResultKey.ON_BACK.value, bundleOf(
            ResultKey.ON_BACK.value to true,
            "mode" to args.mode
        ))
    }
    // Start screens configuration

    private fun draw(error: Modes.GenericError) = with(binding){
        // Generic error: title, two body lines, an animation and a close button that navigates up.
        setTitle(getString(R.string.label_technical_error))
        setBody1(getString(R.string.info_error_generic_error_body))
        setBody2(getString(R.string.info_error_generic_error_body2))
        setLottieAnim(R.raw.anim_info_3e)
        setCancelable()
    }

    private fun draw(error: Modes.ContentError) = with(binding){
        // No button is configured for this mode.
        setTitle(getString(R.string.promotion_error__header))
        setBody1(getString(R.string.promotion_error__subtitle))
        setBody2(getString(R.string.promotion_error__text))
        setLottieAnim(R.raw.anim_info_45)
    }

    private fun draw(user: Modes.UnrecognizedLoyaltyUser) = with(binding) {
        setTitle(getString(R.string.info_error_unrecognized_loyalty_user_title))
        setBody1(getString(R.string.info_error_unrecognized_loyalty_user_body))
        setBody2(getString(R.string.info_error_unrecognized_loyalty_user_body2))
        setLottieAnim(R.raw.anim_info_3e)
        setCancelable()
    }

    private fun draw(error: Modes.TaldeTroHomeGeneralError) = with(binding){
        setTitle(getString(R.string.promotion_error__header))
        setBody1(getString(R.string.promotion_error__subtitle))
        setBody2(getString(R.string.promotion_error__text))
        setLottieAnim(R.raw.anim_info_3e)

        // The retry click posts a PRIMARY_BUTTON result before going back.
        setRetryAsButton()

        // Tied to viewLifecycleOwner, so the handler is removed with this view; back then pops to
        // home_destination and keeps it (inclusive = false) instead of only closing this dialog.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Handle the back button event.
                    findNavController().popBackStack(
                        R.id.home_destination, false
                    )
                }
            })
    }

    private fun draw(error: Modes.UnavailablePumpError) = with(binding){
        setLottieAnim(R.raw.anim_info_69)
        setTitle(getString(R.string.pump_unavailable_title))
        setBody1(getString(R.string.busy_pump_error_text))
        // Both the warning title and its body are given, so the balloon title stays visible.
        setWarningMessage(
            getString(R.string.info_error_unavailable_pump_error_text),
            getString(R.string.pump_unavailable_warning_body)
        )
        setPrimaryButton(getString(R.string.btn_continue)) {
            // goBack runs the stored back callback if there is one, then pops only this
            // destination.
            goBack()
        }
    }

    // Add card error

    private fun draw(data: Modes.CardErrorWrongData) = with(binding){
        setTitle(getString(R.string.info_error_card_error_wrong_data_title))
        setBody1(getString(R.string.info_error_card_error_wrong_data_body))
        setBody2(getString(R.string.info_error_card_error_wrong_data_body2))
        setLottieAnim(R.raw.anim_info_5d)
        setRetryAsButton()
    }

    private fun draw(validated: Modes.CardErrorCannotBeValidated) = with(binding){
        setTitle(getString(R.string.info_error_card_error_cannot_be_validated_title))
        setBody1(getString(R.string.info_error_card_error_cannot_be_validated_body))
        setBody2(getString(R.string.info_error_card_error_cannot_be_validated_body2))

        setLottieAnim(R.raw.anim_info_59)
        // Must be done before the buttons are used: it reorders the existing primary and secondary
        // views inside cardButtons so the secondary one comes first.
        invertButtonsOrder()
        // primary = false puts retry on the secondary button, so its click posts SECONDARY_BUTTON
        // rather than PRIMARY_BUTTON.
        setRetryAsButton(false)
        setPrimaryButton(getString(R.string.title_add_another_card)) {
            // Lets the caller tell "add another card" (PRIMARY_BUTTON) apart from retry
            // (SECONDARY_BUTTON) before this screen closes.
            setFragmentResult(ResultKey.PRIMARY_BUTTON.value, bundleOf(
                ResultKey.PRIMARY_BUTTON.value to true
            ))
            goBack()
        }
    }

    private fun draw(day: Modes.CardErrorLimitAdditionPerDay) = with(binding){
        setLottieAnim(R.raw.anim_info_5d)
        setTitle(getString(R.string.info_error_card_error_limit_addition_per_day_title))
        setBody1(getString(R.string.info_error_card_error_limit_addition_per_day_body))
        setBody2(getString(R.string.info_error_card_error_limit_addition_per_day_body2))
        setPrimaryButton(getString(R.string.btn_understood)) {
            goBack()
        }
    }

    private fun draw(bank: Modes.CardErrorRequestRejectedByBank) = with(binding){
        setLottieAnim(R.raw.anim_info_5d)
        setTitle(getString(R.string.info_error_card_error_request_rejected_by_bank_title))
        setBody1(getString(R.string.info_error_card_error_request_rejected_by_bank_body))
        setBody2(getString(R.string.info_error_card_error_request_rejected_by_bank_body2))
        setRetryAsButton()
    }

    private fun draw(unknown: Modes.CardErrorUnknown) = with(binding){
        setLottieAnim(R.raw.anim_info_5d)
        setTitle(getString(R.string.card_error_unknown_title))
        setBody1(getString(R.string.info_error_card_error_unknown_body))
        setBody2(getString(R.string.info_error_card_error_unknown_body2))
        setRetryAsButton()
    }

    private fun draw(cancelled: Modes.PellaRiaCancelled) = with(binding){
        setLottieAnim(R.raw.anim_info_5d)
        setTitle(getString(R.string.info_error_pella_ria_cancelled_title))
        // The body reuses a string resource from the loyalty-user screen.
        setBody1(getString(R.string.info_error_unrecognized_loyalty_user_body2))

        // With no title passed, setWarningMessage hides the balloon title and shows only the
        // message.
        setWarningMessage(
            message= getString(R.string.info_error_pella_ria_cancelled_warning_body)
        )
        setPrimaryButton(getString(R.string.btn_understood)) {
            goBack()
        }
    }

    private fun draw(error: Modes.RfidDisablingError) = with(binding){
        setLottieImage(R.drawable.ic_info_3dd)
        setTitle(getString(R.string.info_error_rfid_disabling_error_title))
        setBody1(getString(R.string.info_error_rfid_disabling_error_body))
        setPrimaryButton(getString(R.string.btn_understood)) {
            goBack()
        }
    }

    private fun draw(ok: Modes.RfidActivationOk) = with(binding){
        // Only this mode shows the top action bar.
        setActionBar(getString(R.string.info_error_rfid_activation_ok_actionbar))
        setLottieImage(R.drawable.ic_info_40d)
        setTitle(getString(R.string.info_error_rfid_activation_ok_title))
        setBody1(getString(R.string.info_error_rfid_activation_ok_body))
        setPrimaryButton(getString(R.string.info_error_rfid_activation_ok_button)) {
            // Pops back to home_destination, keeping it, and then opens the QR scanner, so back
            // from the scanner lands on home.
            val options = NavOptions.Builder()
                .setPopUpTo(R.id.home_destination, false)
                .build()
            findNavController().navigate(
                R.id.qrScannerFragment,
                null,
                options
            )
        }
    }

    private fun draw(error: Modes.RfidActivationError) = with(binding){
        setLottieImage(R.drawable.ic_info_40b)
        // Reuses the title and body resources of the activation-success and disabling-error
        // screens.
        setTitle(getString(R.string.info_error_rfid_activation_ok_title))
        setBody1(getString(R.string.info_error_rfid_disabling_error_body))
        setPrimaryButton(getString(R.string.btn_understood)) {
            goBack()
        }
    }

    // DEFECTOS EN EL PAGO

    private fun draw(cancelled: Modes.PreauthCancelled) = with(binding){
        setLottieAnim(R.raw.anim_info_5d)
        setTitle(getString(R.string.payment_error_cancelled__title))
        setBody1(getString(R.string.info_error_preauth_cancelled_body))
        setPrimaryButton(getString(R.string.btn_understood)) {
            goBack()
        }
    }

    private fun draw(failed: Modes.PreauthFailed) = with(binding){
        setLottieAnim(R.raw.anim_info_5d)
        setTitle(getString(R.string.info_error_preauth_failed_title))
        setBody1(getString(R.string.info_error_preauth_failed_body))
        setPrimaryButton(getString(R.string.btn_understood)) {
            goBack()
        }
    }

    private fun draw(cancelled: Modes.PaymentCancelled) = with(binding){
        setLottieAnim(R.raw.anim_info_5d)
        setTitle(getString(R.string.payment_error_cancelled__title))
        // The body joins two strings with a blank line between them; the next three payment modes
        // build their bodies the same way.
        setBody1("${getString(2132019186)}\n\n${getString(2132019185)}")
        setPrimaryButton(getString(R.string.btn_understood)) {
            goBack()
        }
    }

    private fun draw(failed: Modes.PaymentFailed) = with(binding){
        setLottieAnim(R.raw.anim_info_5d)
        setTitle(getString(R.string.payment_error_failed__title))
        setBody1("${getString(2132019194)}\n\n${getString(2132019193)}")
        setPrimaryButton(getString(R.string.btn_understood)) {
            goBack()
        }
    }

    private fun draw(denied: Modes.PaymentDenied) = with(binding){
        setLottieAnim(R.raw.anim_info_5d)
        setTitle(getString(R.string.payment_error_denied__title))
        setBody1("${getString(2132019190)}\n\n${getString(2132019189)}")
        setPrimaryButton(getString(R.string.btn_understood)) {
            goBack()
        }
    }

    private fun draw(unknown: Modes.PaymentUnknown) = with(binding){
        setLottieAnim(R.raw.anim_info_5d)
        setTitle(getString(R.string.payment_error_unknown__title))
        setBody1("${getString(2132019198)}\n\n${getString(2132019197)}")
        setPrimaryButton(getString(R.string.btn_understood)) {
            goBack()
        }
    }

    private fun draw(error: Modes.PellaRiaRefundError) = with(binding){
        setTitle(getString(R.string.info_error_pella_ria_refund_error_title))
        setBody1(getString(R.string.info_error_pella_ria_refund_error_body))
        setLottieAnim(R.raw.anim_info_3e)
        // Passes a custom label to setCancelable; the click still only navigates up.
        setCancelable(getString(R.string.info_error_pella_ria_refund_error_text))
    }

    // Start manage card
    private fun draw(card: Modes.DeletedCard) = with(binding) {
        setLottieAnim(R.raw.anim_info_5e)
        setTitle(getString(R.string.info_error_deleted_card_title))
        setBody1(getString(R.string.info_error_deleted_card_body))
        setPrimaryButton(getString(R.string.btn_continue)) {
            // Uses navigateUp, not goBack, so no stored back callback runs here.
            findNavController().navigateUp()
        }
    }

    private fun draw(card: Modes.LinkedCard) = with(binding) {
        setLottieAnim(R.raw.anim_info_5e)
        setTitle(getString(R.string.info_error_linked_card_title))
        setBody1(getString(R.string.info_error_linked_card_body))
        setBody2(getString(R.string.info_error_linked_card_body2))
        setPrimaryButton(getString(R.string.btn_continue)) {
            val navController = findNavController()
            // true leaves through goBack, running the stored back callback and popping this
            // destination; false only navigates up. navController is used only in the false
            // branch.
            if (card.popBackStack) {
                goBack()
            } else {
                navController.navigateUp()
            }
        }
    }

    private fun draw(card: Modes.ErrorLinkedCard) = with(binding) {
        setLottieAnim(R.raw.anim_info_5d)
        setTitle(getString(R.string.info_error_error_linked_card_title))
        setBody1(getString(R.string.process_cancelled_dialog__body))
        setPrimaryButton(getString(R.string.btn_reintent)) {
            val navController = findNavController()
            // Same choice as LinkedCard: the flag picks goBack or navigateUp.
            if (card.popBackStack) {
                goBack()
            } else {
                navController.navigateUp()
            }
        }
    }
    // End manage card

    // Start Mbway
    private fun draw(mbway: Modes.LinkedMbway) = with(binding) {
        setLottieAnim(R.raw.anim_info_4c)
        setTitle(getString(R.string.info_error_linked_mbway_title))
        setBody1(getString(R.string.info_error_linked_mbway_body))
        setBody2(getString(R.string.info_error_linked_mbway_body2))
        setPrimaryButton(getString(R.string.btn_continue)) {
            val navController = findNavController()
            if (mbway.popBackStack) {
                // Unlike the card modes, this pops directly and skips the stored back callback.
                navController.popBackStack()
            } else {
                navController.navigateUp()
            }
        }
    }

    private fun draw(mbway: Modes.ExpiredMbway) = with(binding) {
        setLottieAnim(R.raw.anim_info_43)
        setTitle(getString(R.string.info_error_expired_mbway_title))
        setBody1(getString(R.string.info_error_expired_mbway_body))
        setBody2(getString(R.string.info_error_expired_mbway_body2))
        setPrimaryButton(getString(R.string.btn_continue)) {
            findNavController().navigateUp()
        }
    }

    private fun draw(mbway: Modes.DeletedMbway) = with(binding) {
        // Puts a static drawable into the animation view instead of playing an animation.
        setImageInsteadOfLottie(R.drawable.ic_info_3a8)
        setTitle(getString(R.string.info_error_deleted_mbway_title))
        setBody1(getString(R.string.info_error_deleted_mbway_body))
        setPrimaryButton(getString(R.string.btn_continue)) {
            findNavController().navigateUp()
        }
    }
    // End mbway


    // UI Helpers
    private fun setImageInsteadOfLottie(image: Int) {
        // Same view and effect as setLottieImage.
        binding.viewAddCardResultAnimation.apply {
            setImageResource(image)
            showView()
        }
    }

    private fun setBody2(resource: String) {
        binding.textViewBody2.apply {
            text = resource
            showView()
        }
    }

    internal fun setPrimaryButton(text: String, onClick: () -> Unit) {
        binding.buttonPrimary.apply {
            // The content is rebuilt from the given label and click handler each time this is
            // called; the last call wins.
            setContent { InformationErrorFragmentSetPrimaryButtonClosure1x1(text, onClick)() }
            showView()
        }
    }



    /**
     * Default label is the close string; getString runs at call time, so the fragment must be
     * attached.
     */
    private fun setCancelable(
        text: String = getString(R.string.btn_close),
        ) = setPrimaryButton(text) {
        findNavController().navigateUp()
    }

    private fun setTitle(resource: String) {
        binding.textViewTitle.apply {
            text = resource
            showView()
        }
    }

    private fun setBody1(resource: String) {
        binding.textViewBody.apply {
            text = resource
            showView()
        }
    }


    private fun setLottieImage(image: Int) {
        binding.viewAddCardResultAnimation.apply {
            setImageResource(image)
            showView()
        }
    }

    /**
     * A null title clears the action bar text, but the bar is still shown.
     */
    private fun setActionBar(title: String? = null) = binding.topbar.run {
        textViewActionbarTitle.text = title
        actionBar.showView()
    }

    private fun setLottieAnim(animation: Int) {
        binding.viewAddCardResultAnimation.run {
            // Loads the animation resource into the same view the image helpers use, so whichever
            // is called last decides what is shown.
            setAnimation(animation)
            showView()
        }
    }

    private fun setWarningMessage(
        title: String? = null,
        message: String
    ) = with(binding) {
        // The balloon is always shown; title only controls whether its title row is visible or
        // hidden.
        cvWarningBalloonContainer.showView()
        title?.let {
            textViewAlertTitle.text = title
        } ?: kotlin.run {
            // Only hides the view; nothing here shows it again, which works because each mode is
            // drawn once per view.
            textViewAlertTitle.hideView()
        }
        textViewAlertBody.text = message
    }

    private fun setRetryAsButton(primary: Boolean = true){
        val retryButton: (String, () -> Unit) -> Unit =
            if(primary) InformationErrorFragmentSetRetryAsButtonButtonClosure(this)
            else InformationErrorFragmentSetRetryAsButtonButtonClosure2(this)
        // The result key follows the same flag, e.g. primary = false sends
        // RK_SECONDARY_BUTTON_CLICK = true before goBack.
        val resultKey = if(primary) ResultKey.PRIMARY_BUTTON else ResultKey.SECONDARY_BUTTON

        retryButton(getString(R.string.btn_retry_not_capitalized)){
            setFragmentResult(resultKey.value, bundleOf(
                resultKey.value to true
            ))
            goBack()
        }
    }

    internal fun setSecondaryButton(text: String ,onClick: () -> Unit){
        binding.buttonSecondary.apply {
            // Mirrors setPrimaryButton for the secondary slot; the content is rebuilt from text
            // and onClick.
            setContent { InformationErrorFragmentSetSecondaryButtonClosure1x1(text, onClick)() }
            showView()
        }
    }

    private fun invertButtonsOrder(){
        // Every child is removed and only the two buttons are re-added, so any other view inside
        // cardButtons is dropped.
        binding.cardButtons.let { card ->
            card.removeAllViews()
            card.addView(binding.buttonSecondary)
            card.addView(binding.buttonPrimary)
        }
    }

    private fun goBack() {
        // The stored callback, if one is set, runs first; the pop then removes only this
        // destination, whatever that callback did.
        onBackPressedCallback?.handleOnBackPressed()
        findNavController().popBackStack()
    }

    /**
     * value is used both as the fragment result request key and as the boolean flag key inside the
     * bundle.
     */
    enum class ResultKey(val value: String) {
        PRIMARY_BUTTON("RK_PRIMARY_BUTTON_CLICK"),
        SECONDARY_BUTTON("RK_SECONDARY_BUTTON_CLICK"),
        ON_BACK("RK_ON_BACK")
    }
}
