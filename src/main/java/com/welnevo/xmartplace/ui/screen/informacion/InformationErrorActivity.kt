/*
 * Shows a full-screen error screen chosen by a code string passed in the launching intent.
 * initViews maps that string to an errorType from 1 to 12, then uses errorType to pick the title,
 * message, graphic, button labels and visible views. The three button label fields are Compose
 * state and are set after the three Compose hosts receive their content, so the content starts
 * from empty strings and picks up the labels once they are written. setGraphicResource shows
 * either an animation or a static image. If no code matches, the activity finishes without filling
 * anything in.
 */
package com.welnevo.xmartplace.ui.screen.informacion

import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.ContextCompat
import app.ui.base.BaseActivity
import com.welnevo.xmartplace.R
import app.zentador.ErrorCodes
import app.ui.binding.ActivityInformationErrorBinding
import app.dialog.hideView
import app.dialog.showView
import errors.ErrorCode

/**
 * Activity that renders a full-screen error/information screen.
 *
 * Configures graphic (Lottie or image), title, message, code, and action buttons based on the error code
 * received in the intent.
 */
internal class InformationErrorActivity : BaseActivity<ActivityInformationErrorBinding>() {

    /**
     * Stays 0 when the intent extra is missing or matches no branch below, and 0 is the value that
     * makes initViews finish the activity. Only this class can write it.
     */
    var errorType: Int = 0
        private set

    /**
     * Held in Compose state, so a later write to value makes any composition that reads it
     * recompose. It stays an empty string for any case that never assigns it.
     */
    val primaryButtonText = mutableStateOf("")

    val tertiaryButtonText = mutableStateOf("")

    val secondaryButtonText = mutableStateOf("")

    /**
     * Supplies the view binding that BaseActivity exposes as binding. Every access in this class
     * casts binding back to this type.
     */
    override fun createBinding(): ActivityInformationErrorBinding = ActivityInformationErrorBinding.inflate(layoutInflater)

    /**
     * Runs the whole screen setup in order: status bar colour, code lookup, Compose hosts, then
     * the per-case configuration.
     */
    override fun initViews() {
        window?.statusBarColor = ContextCompat.getColor(this, R.color.white_full)
        // getStringExtra returns null when the key is absent, and null matches no branch, so
        // errorType keeps 0. For example, "80028" sets errorType to 3.
        val errorCode = intent.getStringExtra("serializable_data")
        when (errorCode) {
            "80001" -> errorType = 2
            "80028" -> errorType = 3
            "80012" -> errorType = 4
            "80029" -> errorType = 6
            "80030" -> errorType = 7
            "80039" -> errorType = 9
            // A when block takes the first branch that matches. If the runtime value of this
            // constant, or of ErrorCodes.primaryErrorCode, equalled a literal listed above it, the
            // earlier branch would win.
            ErrorCode.SESSION_EXPIRED.code -> errorType = 10
            "20046" -> errorType = 1
            // The code that BaseActivity sends for the locked-card errors.
            ErrorCodes.primaryErrorCode -> errorType = 5
            "900001" -> errorType = 8
            "100000001" -> errorType = 11
            "111223" -> errorType = 12
        }

        (binding as ActivityInformationErrorBinding).btnSecondaryTop.setContent {
            // Each Compose host gets the same composable with this activity and its own index: 0
            // here for btnSecondaryTop, 1 for btnAction and 2 for btnSecondaryBottom.
            ErrorActivityContentComposable(this@InformationErrorActivity, 0)()
        }
        (binding as ActivityInformationErrorBinding).btnAction.setContent {
            ErrorActivityContentComposable(this@InformationErrorActivity, 1)()
        }
        (binding as ActivityInformationErrorBinding).btnSecondaryBottom.setContent {
            ErrorActivityContentComposable(this@InformationErrorActivity, 2)()
        }

        // errorType can only be 0 or one of 1 to 12 here, so each non-zero value reaches exactly
        // one case below.
        if (errorType != 0) {
            when (errorType) {
                // Case 1 hides the top bar back button and also blocks the system back action, so
                // neither of them leaves the screen.
                1 -> {
                    (binding as ActivityInformationErrorBinding).titleInformation.text =
                        getString(R.string.fullscreen_error__update_app_title)
                    (binding as ActivityInformationErrorBinding).messageInformation.text =
                        getString(R.string.fullscreen_error__update_app_description)
                    primaryButtonText.value = getString(R.string.fullscreen_error__update_app_title_button)
                    setGraphicResource(R.drawable.img_update_app, animated = false)
                    (binding as ActivityInformationErrorBinding).topbar.btnActionBack.hideView()

                    // The callback is enabled from the start and tied to this activity's
                    // lifecycle. Because it handles the back press and does nothing, the default
                    // back behaviour never runs while the activity is active.
                    onBackPressedDispatcher.addCallback(
                        this,
                        object : OnBackPressedCallback(true) {
                            override fun handleOnBackPressed() { /* Do Nothing */ }
                        },
                    )
                }

                2 -> {
                    (binding as ActivityInformationErrorBinding).titleInformation.text =
                        getString(R.string.fullscreen_error__card_error_title)
                    (binding as ActivityInformationErrorBinding).messageInformation.text =
                        getString(R.string.fullscreen_error__card_error_description)
                    (binding as ActivityInformationErrorBinding).codeLabelInformation.text =
                        getString(R.string.fullscreen_error__card_error_code)
                    (binding as ActivityInformationErrorBinding).btnAction.hideView()
                    (binding as ActivityInformationErrorBinding).topbar.btnActionClose.showView()
                    (binding as ActivityInformationErrorBinding).topbar.btnActionBack.hideView()
                    // After the hide and show calls in this case, btnAction ends up visible, with
                    // this text as its primary label.
                    primaryButtonText.value = getString(R.string.btn_close)
                    (binding as ActivityInformationErrorBinding).btnAction.showView()
                    // This is a second, optional extra. When it is absent, tvCode keeps whatever
                    // visibility and text the layout gives it.
                    val cardError = intent.getStringExtra("error_code_show")
                    cardError?.let {
                        (binding as ActivityInformationErrorBinding).tvCode.showView()
                        (binding as ActivityInformationErrorBinding).tvCode.text = it
                    }
                    // This is the only case that passes animated = true, so it is the only case
                    // that uses animationInformation with a raw resource.
                    setGraphicResource(R.raw.card_error, animated = true)
                }

                3 -> {
                    (binding as ActivityInformationErrorBinding).titleInformation.text =
                        getString(R.string.fullscreen_error__transaction_cancelled_title)
                    primaryButtonText.value =
                        getString(R.string.fullscreen_error__transaction_cancelled_title_button)
                    (binding as ActivityInformationErrorBinding).messageInformation.text =
                        getString(R.string.fullscreen_error__transaction_cancelled_description)
                    // Case 3 fills secondaryButtonText and shows btnSecondaryBottom, the host that
                    // was given index 2.
                    secondaryButtonText.value = getString(R.string.btn_reintent)
                    (binding as ActivityInformationErrorBinding).btnSecondaryBottom.showView()
                    setGraphicResource(R.drawable.img_cancelled, animated = false)
                }

                4 -> {
                    (binding as ActivityInformationErrorBinding).titleInformation.text =
                        getString(R.string.paymethod_error_title)
                    primaryButtonText.value = getString(R.string.fullscreen_error__paymethod_error_btn)
                    (binding as ActivityInformationErrorBinding).messageInformation.text =
                        getString(R.string.fullscreen_error__paymethod_error_description)
                    setGraphicResource(R.drawable.img_card_error, animated = false)
                }

                5 -> {
                    (binding as ActivityInformationErrorBinding).titleInformation.text =
                        getString(R.string.cancelled_operation_title)
                    // This reuses case 3's primary label and retry text, but with a different
                    // title, message and image.
                    primaryButtonText.value =
                        getString(R.string.fullscreen_error__transaction_cancelled_title_button)
                    secondaryButtonText.value = getString(R.string.btn_reintent)
                    (binding as ActivityInformationErrorBinding).messageInformation.text =
                        getString(R.string.cancelled_operation_description)
                    (binding as ActivityInformationErrorBinding).btnSecondaryBottom.showView()
                    setGraphicResource(R.drawable.img_retry, animated = false)
                }

                6 -> {
                    (binding as ActivityInformationErrorBinding).titleInformation.text =
                        getString(R.string.fullscreen_error__payment_error_title)
                    primaryButtonText.value = getString(R.string.btn_reintent)
                    (binding as ActivityInformationErrorBinding).messageInformation.text =
                        getString(R.string.fullscreen_error__payment_error_description)
                    setGraphicResource(R.drawable.img_payment_error, animated = false)
                }

                7 -> {
                    (binding as ActivityInformationErrorBinding).titleInformation.text =
                        getString(R.string.fullscreen_error__pump_unavailable_title)
                    primaryButtonText.value = getString(R.string.btn_reintent)
                    // Case 7 is the only case that fills tertiaryButtonText and shows
                    // btnSecondaryTop, the host that was given index 0.
                    tertiaryButtonText.value = getString(R.string.fullscreen_error__pump_unavailable_btn)
                    (binding as ActivityInformationErrorBinding).messageInformation.text =
                        getString(R.string.fullscreen_error__pump_unavailable_description)
                    (binding as ActivityInformationErrorBinding).btnSecondaryTop.showView()
                    setGraphicResource(R.drawable.img_pump, animated = false)
                }

                8 -> {
                    (binding as ActivityInformationErrorBinding).titleInformation.text =
                        getString(R.string.fullscreen_error__refueling_cancelled_title)
                    primaryButtonText.value =
                        getString(R.string.fullscreen_error__refueling_cancelled_title_button)
                    (binding as ActivityInformationErrorBinding).messageInformation.text =
                        getString(R.string.fullscreen_error__refueling_cancelled_description)
                    // Case 8 uses the same image as case 7.
                    setGraphicResource(R.drawable.img_pump, animated = false)
                }

                9 -> {
                    (binding as ActivityInformationErrorBinding).titleInformation.text =
                        getString(R.string.fullscreen_error__service_error_title)
                    primaryButtonText.value = getString(R.string.fullscreen_error__generic_title_button)
                    (binding as ActivityInformationErrorBinding).messageInformation.text =
                        getString(R.string.fullscreen_error__service_error_description)
                    setGraphicResource(R.drawable.ic_error_service, animated = false)
                }

                10 -> {
                    (binding as ActivityInformationErrorBinding).titleInformation.text =
                        getString(R.string.fullscreen_error__invalid_session_title)
                    primaryButtonText.value = getString(R.string.fullscreen_error__invalid_session_btn)
                    (binding as ActivityInformationErrorBinding).messageInformation.text =
                        getString(R.string.fullscreen_error__invalid_session_description)
                    setGraphicResource(R.drawable.ic_error_session, animated = false)
                }

                11 -> {
                    (binding as ActivityInformationErrorBinding).titleInformation.text =
                        getString(R.string.fullscreen_error__account_error_title)
                    primaryButtonText.value = getString(R.string.fullscreen_error__generic_title_button)
                    (binding as ActivityInformationErrorBinding).messageInformation.text =
                        getString(R.string.fullscreen_error__account_error_description)
                    setGraphicResource(R.drawable.ic_error_account, animated = false)
                }

                12 -> {
                    (binding as ActivityInformationErrorBinding).titleInformation.text =
                        getString(R.string.code_error_title)
                    (binding as ActivityInformationErrorBinding).messageInformation.text =
                        getString(R.string.code_error_description)
                    (binding as ActivityInformationErrorBinding).codeLabelInformation.text =
                        getString(R.string.code_error_label)
                    (binding as ActivityInformationErrorBinding).btnAction.showView()
                    (binding as ActivityInformationErrorBinding).topbar.btnActionClose.showView()
                    (binding as ActivityInformationErrorBinding).topbar.btnActionBack.hideView()
                    primaryButtonText.value = getString(R.string.btn_understood)
                    // This reads the same optional key as case 2, with the same behaviour when it
                    // is absent.
                    val errorCodeToShow = intent.getStringExtra("error_code_show")
                    errorCodeToShow?.let {
                        (binding as ActivityInformationErrorBinding).tvCode.showView()
                        (binding as ActivityInformationErrorBinding).tvCode.text = it
                    }
                    setGraphicResource(R.drawable.ic_error_generic, animated = false)
                }
            }
        } else {
            // Reached when errorType is 0. The screen closes without a title, message or graphic
            // ever being set.
            finish()
        }
    }

    /**
     * Renders a static drawable resource or Lottie animation graphic onto the activity.
     */
    fun setGraphicResource(
        resId: Int,
        animated: Boolean,
    ) {
        // Only the chosen view is changed and shown. The other graphic view is never touched, so
        // it keeps the visibility set by the layout.
        if (animated) {
            with((binding as ActivityInformationErrorBinding).animationInformation) {
                // resId must be an animation resource here, such as R.raw.card_error in case 2.
                setAnimation(resId)
                showView()
            }
        } else {
            with((binding as ActivityInformationErrorBinding).graphicInformation) {
                // resId must be a drawable here, such as R.drawable.img_pump in cases 7 and 8.
                setImageResource(resId)
                showView()
            }
        }
    }
}
