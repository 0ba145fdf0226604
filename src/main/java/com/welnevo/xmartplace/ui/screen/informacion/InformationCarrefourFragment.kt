/*
 * Shows an information screen inside the navigation graph, chosen by the "mode" navigation
 * argument. init hides the host MActivity's bottom bar, fills the animation, title, subtitle and
 * button label for modes 1 to 3, then sets up a back button and an action button. The action
 * button calls the onBindingReady property at click time. onBindingReady is assigned only at the
 * end of init, after the buttons are set up, and for modes 1 to 3 it pops the back stack.
 */
package com.welnevo.xmartplace.ui.screen.informacion

import android.text.SpannableString
import android.text.SpannableStringBuilder
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.base.AnalyticsHelper
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.screen.MActivity
import com.welnevo.xmartplace.ui.theme.PrincipalButton
import com.welnevo.xmartplace.ui.theme.PrincipalButton2
import app.ui.binding.CarrefourFragmentBinding
import app.dialog.hideView
import app.dialog.showView

class InformationCarrefourFragment: AnalyticsHelper<CarrefourFragmentBinding>() {

    /**
     * Clicks read this property only when they happen, so the lambda assigned at the end of init
     * is the one that runs, even though the button was set up before it.
     */
    var onBindingReady: () -> Unit = {}
    /**
     * No fallback exists here, so any mode outside 1 to 3 leaves the action button with an empty
     * label.
     */
    private val buttonLabel = mutableStateOf("")

    override fun getViewBinding(): CarrefourFragmentBinding = CarrefourFragmentBinding.inflate(layoutInflater)

    override fun init() {
        (requireActivity() as MActivity).setBottomBarVisible(false)
        
        val mode = navArgs<InformationCarrefourFragmentArgs>().value.mode
        // The when has no else, so modes outside 0 to 3 keep the layout defaults.
        when(mode) {
            0 -> {
                // Popping here does not stop init; both buttons and onBindingReady are still set
                // up afterwards.
                findNavController().popBackStack()
            }
            1 -> {
                binding.lottieAnimation.showView()
                binding.lottieAnimation.setAnimation(R.raw.anim_info_5e)
                binding.lottieAnimation.playAnimation()
                binding.tvTitle.setText(R.string.card_updated_title)
                val spannable = SpannableStringBuilder()
                // The subtitle is built without spans, so it renders as plain info_mode23_text
                // followed by a space.
                spannable.append(getText(R.string.info_mode23_text))
                spannable.append(" ")
                binding.tvSubtitle.text = SpannableString(spannable)
                buttonLabel.value = getString(R.string.carrefour_info_continue)
            }
            2 -> {
                binding.lottieAnimation.showView()
                binding.lottieAnimation.setAnimation(R.raw.anim_info_3e)
                binding.lottieAnimation.playAnimation()
                // Mode 2 shows the back button and mode 3 hides it. Modes 1 and 0 leave it as the
                // layout defines it.
                binding.btnClose.showView()
                binding.tvTitle.setText(getString(R.string.carrefour_info_error_title))
                binding.tvSubtitle.setText(getString(R.string.carrefour_info_error_text))
                buttonLabel.value = getString(R.string.carrefour_info_retry)
            }
            3 -> {
                binding.lottieAnimation.showView()
                binding.lottieAnimation.setAnimation(R.raw.anim_info_3e)
                binding.lottieAnimation.playAnimation()
                binding.btnClose.hideView()
                binding.tvTitle.setText(getString(R.string.carrefour_info_pending_title))
                val messagePayphone = SpannableStringBuilder()
                binding.tvSubtitle.setText(getString(R.string.carrefour_info_pending_text))
                buttonLabel.value = getString(R.string.carrefour_info_continue)
            }
        }

        // The back button pops the back stack directly and does not go through onBindingReady.
        binding.btnClose.setContent(
            content = {
                PrincipalButton2(
                    text = getString(R.string.back),
                    icon = R.drawable.transfer,
                    modifier = Modifier.fillMaxWidth(),
                    color = null,
                    navigation = {
                        findNavController().popBackStack()
                    }
                )
            }
        )

        binding.btnAction.setContent(
            content = {
                PrincipalButton(
                    buttonLabel.value,
                    onClick = {
                        onBindingReady()
                    }
                )
            }
        )

        onBindingReady = {
            when (mode) {
                0 -> {}
                // Modes 1, 2 and 3 all leave the screen the same way on click, so the retry label
                // of mode 2 also just pops back. Mode 0 does nothing because that mode already
                // popped in the switch.
                1, 2, 3 -> findNavController().popBackStack()
            }
        }
    }

}
