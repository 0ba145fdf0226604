/*
 * Shows the RFID welcome screen. It shows a snackbar when its arguments carry a message, reveals
 * the request-card container only for country code PT or ES, and fills two Compose areas. The
 * bottom area gets the preferences along with callbacks to log in or to scan a card.
 */
package com.welnevo.xmartplace.new_architecture.features.rfid.presentation

import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.base.AnalyticsHelper
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.screen.MActivity
import app.ui.binding.ComposeFormBinding
import app.dialog.showSnackbar
import app.dialog.showView
import writer.AppPreferences
import app.rfid.WelcomeRfidFragmentArgs

class WelcomeRfidFragment : AnalyticsHelper<ComposeFormBinding>() {
    private val navArgs by navArgs<WelcomeRfidFragmentArgs>()

    override fun getViewBinding(): ComposeFormBinding =
        ComposeFormBinding.inflate(layoutInflater, null, false)

    override fun init() {
        binding.toolbarBinding.titleView.setText(R.string.rfid_welcome_title)
        // The toolbar back button still pops the back stack, while the system back press below is
        // swallowed.
        binding.toolbarBinding.btnActionBack.setOnClickListener { findNavController().popBackStack() }

        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back navigation is disabled on this screen
            }
        })

        (requireActivity() as MActivity).setBottomBarVisible(false)

        navArgs.toastMessage?.let {
            requireContext().showSnackbar(it, binding.snackbarCoordinatorLayout)
        }

        // Other country codes leave the container as the layout defines it.
        if (AppPreferences.countryCode == "PT" || AppPreferences.countryCode == "ES") {
            binding.requestRfidContainer.showView()
        }
        binding.composeTop.setContent {
            TopContent()
        }
        binding.composeBottom.setContent {
            // The first callback opens login and the second opens the scan screen.
            BottomContent(AppPreferences, {
                findNavController().navigateToLogin()
            }, {
                findNavController().navigate(WelcomeRfidFragmentDirections.actionWelcomeRfidFragmentToScanRfidFragment())
            })
        }
    }
}
