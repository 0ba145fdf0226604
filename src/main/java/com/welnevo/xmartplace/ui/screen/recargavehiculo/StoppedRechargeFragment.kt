/*
 * Shows a fixed stopped-charge screen: a header title, highlighted info text, and a Compose
 * StoppedRechargeScreen without a button. The header's back button is hidden, and system back goes
 * to a registered callback instead.
 */
package com.welnevo.xmartplace.ui.screen.recargavehiculo

import androidx.viewbinding.ViewBinding
import app.ui.base.AnalyticsHelper
import com.welnevo.xmartplace.R
import app.ui.binding.TextComposeBinding
import app.dialog.buildHighlightedText
import app.dialog.hideView
import app.backpress.BackPressCallback as BackPressedCallback

class StoppedRechargeFragment : AnalyticsHelper<TextComposeBinding>() {
    override fun getViewBinding(): ViewBinding =
        TextComposeBinding.inflate(layoutInflater)

    override fun init() {
        binding.includedBinding.titleView.text = getString(R.string.powerups_recharge_title)

        binding.titleText.text = buildHighlightedText(
            requireContext(),
            getString(R.string.rfid_indefinite_lock_info__bubble),
            getString(R.string.rfid_indefinite_lock_info__bubble_highlighted)
        )

        // Hide the back button of the included header
        binding.includedBinding.btnActionBack.hideView()

        // Because the callback is tied to viewLifecycleOwner, it is removed when the view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            BackPressedCallback(0, true)
        )

        binding.composeView.setContent {
            // onButtonClick does nothing, which matches showButton being false.
            StoppedRechargeScreen(
                title = "ctm_stopped_title".translate(),
                message = "ctm_stopped_success_message".translate(),
                buttonText = "ctm_stopped_button".translate(),
                onButtonClick = { },
                showButton = false
            )
        }
    }
}
