/*
 * Shows a full-screen information or status screen whose content is picked by an integer "mode"
 * intent extra. initViews reads the mode and an optional serializable payload, fills the title,
 * subtitle, Lottie animation or static icon and button label for that mode, then sets up the
 * action button. buttonLabel is Compose state that the PrincipalButton inside btnAction reads, so
 * its final value after the mode switch and the fallback is what the button shows. Clicking the
 * button calls onBackPressed. When a result for requestCode arrives, onActivityResult runs
 * onResultCallback, which stays a no-op until initViews replaces it.
 */
package com.welnevo.xmartplace.ui.screen.informacion

import android.content.Intent
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.ContextCompat
import app.ui.base.BaseActivity
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.api.models.user.PayMethod
import app.ui.binding.InformationBinding
import app.dialog.hideView
import app.dialog.showView
import app.saving.EmptyClickListener
import java.io.Serializable

class InformationActivity: BaseActivity<InformationBinding>() {

    /**
     * onActivityResult runs onResultCallback only when an incoming result carries this exact
     * value.
     */
    private val requestCode = 5612
    /**
     * Replaced in initViews by the "mode" extra, or by DEFAULT_CODE when the extra is absent.
     */
    var mode = DEFAULT_CODE
    /**
     * Holds the "serializable_data" extra. Some modes cast it to Boolean, String or PayMethod, and
     * the nullable casts let a missing extra pass as null. A value of another type makes the cast
     * throw ClassCastException.
     */
    var extraData: Serializable? = null
    /**
     * Stays empty unless a mode branch or the fallback after the switch sets it.
     */
    val buttonLabel = mutableStateOf("")
    var onResultCallback : () -> Unit = {}


    /**
     * super runs first so base handling is kept. The callback then runs whatever resultCode is and
     * even when data is null.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == this.requestCode) {
            onResultCallback()
        }
    }

    override fun createBinding(): InformationBinding = InformationBinding.inflate(layoutInflater)

    override fun initViews() {
        // Every mode gets this status bar colour, because it is set before the mode dispatch.
        window?.statusBarColor = ContextCompat.getColor(this, R.color.information_error_status_bar)
        mode = intent.getIntExtra("mode", DEFAULT_CODE)
        extraData = intent.getSerializableExtra("serializable_data")

        // Modes with no branch fall to the empty else. The layout then keeps its defaults and gets
        // only the fallback label and the button.
        when(mode) {
            // No mode was passed
            DEFAULT_CODE -> { finish() }
            2 -> {
                val data = extraData as Boolean?
                binding.tvTitle.setText(R.string.info_mode2_title)
                binding.tvSubtitle.setText(R.string.info_mode2_subtitle)
                // Each animated mode runs the same three calls: it makes the view visible, loads
                // the raw animation resource, then starts playback.
                binding.lottieAnimation.showView()
                binding.lottieAnimation.setAnimation(R.raw.anim_info_5e)
                binding.lottieAnimation.playAnimation()
                buttonLabel.value = getString(R.string.info_mode2_button)
            }
            // Mode 3 is the only branch that explicitly shows btnAction, and it labels the button
            // with the support string.
            3 -> {
                binding.tvTitle.setText(R.string.error_generic_title)
                binding.tvSubtitle.setText(R.string.info_mode3_subtitle)
                buttonLabel.value = getString(R.string.btn_support)
                binding.btnAction.showView()
                binding.lottieAnimation.showView()
                binding.lottieAnimation.setAnimation(R.raw.anim_info_3e)
                binding.lottieAnimation.playAnimation()
            }
            6 -> {
                val data = extraData as Boolean?
                binding.tvTitle.setText(R.string.info_mode6_title)
                binding.tvSubtitle.setText(R.string.info_mode6_subtitle)
                binding.lottieAnimation.showView()
                binding.lottieAnimation.setAnimation(R.raw.anim_info_56)
                binding.lottieAnimation.playAnimation()
            }
            7 -> {
                val data = extraData as String?
                binding.tvTitle.setText(R.string.card_updated_title)
                binding.tvSubtitle.setText(R.string.info_mode7_subtitle)
                binding.lottieAnimation.showView()
                binding.lottieAnimation.setAnimation(R.raw.anim_info_3a)
                binding.lottieAnimation.playAnimation()
            }
            8 -> {
                binding.tvTitle.setText(R.string.card_updated_title)
                binding.tvSubtitle.setText(R.string.info_mode6_subtitle)
                binding.lottieAnimation.showView()
                binding.lottieAnimation.setAnimation(R.raw.anim_info_41)
                binding.lottieAnimation.playAnimation()
            }
            9 -> {
                binding.lottieAnimation.showView()
                binding.lottieAnimation.setAnimation(R.raw.anim_info_4b)
                binding.lottieAnimation.playAnimation()
                binding.tvTitle.setText(R.string.info_mode9_title)
                binding.tvSubtitle.setText(R.string.info_mode9_subtitle)
            }
            11 -> {
                binding.lottieAnimation.showView()
                binding.lottieAnimation.setAnimation(R.raw.anim_info_3a)
                binding.lottieAnimation.playAnimation()
                binding.tvTitle.setText(R.string.card_updated_title)
                binding.tvSubtitle.setText(R.string.info_mode11_subtitle)
            }
            12 -> {
                binding.lottieAnimation.showView()
                binding.lottieAnimation.setAnimation(R.raw.anim_info_56)
                binding.lottieAnimation.playAnimation()
            }
            13 -> {
                // Modes 13, 14, 16, 20 and 22 show a static drawable in ivSimbolo instead of an
                // animation.
                binding.ivSimbolo.setImageResource(R.drawable.ic_info_3eb)
                binding.ivSimbolo.showView()
                binding.tvTitle.setText(R.string.card_updated_title)
                binding.tvSubtitle.setText(R.string.info_mode13_subtitle)
                buttonLabel.value = getString(R.string.btn_finish)
            }
            14 -> {
                binding.ivSimbolo.setImageResource(R.drawable.ic_info_3eb)
                binding.ivSimbolo.showView()
                val data = extraData as String?
                binding.tvTitle.setTextSize(45f)
                binding.tvTitle.setText(R.string.card_updated_title)
                binding.tvSubtitle.setTextSize(32f)
                // The String payload is formatted into the label_charger_no resource to build the
                // subtitle.
                binding.tvSubtitle.setText(String.format(getString(R.string.label_charger_no), data))
                binding.tvSubtitle.minLines = 1
                binding.tvExtra.setText(R.string.info_mode14_extra)
                binding.tvExtra.textSize = 18f
                binding.tvExtra.showView()
                buttonLabel.value = getString(R.string.btn_ok_entiendo)
            }
            15 -> {
                binding.lottieAnimation.showView()
                binding.lottieAnimation.setAnimation(R.raw.anim_info_3a)
                binding.lottieAnimation.playAnimation()
                binding.tvTitle.setText(R.string.card_updated_title)
                binding.tvSubtitle.setText(R.string.info_mode15_subtitle)
            }
            16 -> {
                binding.ivSimbolo.setImageResource(R.drawable.ic_info_3f5)
                binding.ivSimbolo.showView()
                binding.tvTitle.setText(R.string.card_updated_title)
                binding.tvSubtitle.setText(R.string.info_mode15_subtitle_saved)
                buttonLabel.value = getString(R.string.btn_continue)
            }
            17 -> {
                // This branch uses the PayMethod payload only to check whether it is null.
                val method = extraData as PayMethod?
                binding.lottieAnimation.showView()
                binding.lottieAnimation.setAnimation(R.raw.anim_info_5e)
                binding.lottieAnimation.playAnimation()
                binding.tvTitle.setText(R.string.card_updated_title)
                val spannable = SpannableStringBuilder()
                spannable.append(getText(R.string.info_mode17_text))
                spannable.append(" ")
                // The appended link text is coloured and underlined
                val colorSpan = ForegroundColorSpan(getColor(R.color.info_mode17_link_color))
                // Both start offsets are taken before the link text is appended, so they mark
                // where the link begins. For example, if info_mode17_text is 20 characters, the
                // space makes the length 21, and a 6-character link leaves both spans covering 21
                // to 27.
                val colorStart = spannable.length
                val underlineSpan = UnderlineSpan()
                val underlineStart = spannable.length
                spannable.append(getText(R.string.info_mode17_link))
                // With SPAN_INCLUSIVE_EXCLUSIVE, text inserted at the span start would take the
                // style and text appended at its end would not.
                spannable.setSpan(underlineSpan, underlineStart, spannable.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                spannable.setSpan(colorSpan, colorStart, spannable.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                // The builder is copied into a SpannableString, so the TextView gets its own copy
                // of the text and spans.
                binding.tvSubtitle.text = SpannableString(spannable)
                if (method != null) {
                    // The subtitle becomes clickable only when a PayMethod was passed. Without one
                    // it has no listener.
                    binding.tvSubtitle.setOnClickListener(EmptyClickListener(2))
                }
                buttonLabel.value = getString(R.string.btn_continue)
            }
            18 -> {
                binding.lottieAnimation.showView()
                binding.lottieAnimation.setAnimation(R.raw.anim_info_3a)
                binding.lottieAnimation.playAnimation()
                binding.tvTitle.setText(R.string.card_updated_title)
                binding.tvSubtitle.setText(R.string.info_mode18_subtitle)
            }
            20 -> {
                binding.ivSimbolo.setImageResource(R.drawable.ic_info_3e4)
                binding.ivSimbolo.showView()
                binding.tvTitle.setText(R.string.info_mode20_title)
                binding.tvSubtitle.setText(R.string.info_mode20_subtitle)
            }
            21 -> {
                binding.lottieAnimation.showView()
                binding.lottieAnimation.setAnimation(R.raw.anim_info_4b)
                binding.lottieAnimation.playAnimation()
                binding.tvTitle.setText(R.string.info_mode21_title)
                binding.tvSubtitle.setText(R.string.info_mode21_subtitle)
            }
            22 -> {
                binding.ivSimbolo.setImageResource(R.drawable.ic_info_413)
                binding.ivSimbolo.showView()
                binding.tvTitle.setText(R.string.info_mode22_title)
                binding.tvSubtitle.setText(R.string.info_mode22_subtitle)
                // Mode 22 shows a loading indicator and hides btnAction, so the button has no
                // visible effect here even though the fallback still sets its label.
                binding.spinKitLoading.showView()
                binding.btnAction.hideView()
            }
            23 -> {
                binding.lottieAnimation.showView()
                binding.lottieAnimation.setAnimation(R.raw.anim_info_5e)
                binding.lottieAnimation.playAnimation()
                binding.tvTitle.setText(R.string.card_updated_title)
                // No spans are added in this branch, so the subtitle shows info_mode23_text with a
                // trailing space as plain styled-free text.
                val spannable = SpannableStringBuilder()
                spannable.append(getText(R.string.info_mode23_text))
                spannable.append(" ")
                binding.tvSubtitle.text = SpannableString(spannable)
                buttonLabel.value = getString(R.string.btn_continue)
            }
            else -> {}
        }
        // This runs for every mode, including DEFAULT_CODE where finish() was already requested.
        // It uses the "actiondestination" extra, which defaults to 0.
        onResultCallback = ActivityResultAction(this, intent.getIntExtra("actiondestination", 0))

        // This runs after the mode switch and fills in the continue label only for modes that did
        // not set their own label there.
        if (buttonLabel.value.isEmpty()) {
            buttonLabel.value = getString(R.string.btn_continue)
        }

        // The content lambda reads buttonLabel.value during composition, so the button shows the
        // label as it stands after the fallback and updates if the state changes.
        binding.btnAction.setContent(
            content = {
                com.welnevo.xmartplace.ui.theme.PrincipalButton(
                        buttonLabel.value,
                        onClick = { onBackPressed() }
                )
            }
        )
    }
    companion object {
        /**
         * Serves both as the default for a missing "mode" extra and as the branch that closes the
         * screen at once.
         */
        const val DEFAULT_CODE = 0
        const val STATE_FLAGS = 0
    }
}
