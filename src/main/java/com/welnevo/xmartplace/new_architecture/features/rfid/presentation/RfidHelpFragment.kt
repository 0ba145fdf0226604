/*
 * Shows a help screen whose Compose content needs the customerNumber argument. When a number is
 * present, RfidHelpScreen is set into btnDisableCard and shown. Otherwise that view is made
 * invisible and gets no content. The header's right image and the screen's onBack both pop the
 * back stack.
 */
package com.welnevo.xmartplace.new_architecture.features.rfid.presentation

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.binding.LinearFormBinding
import app.dialog.hideView
import app.dialog.makeInvisible
import app.dialog.showView
import app.rfid.HiltRfidHelpFragment
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.screen.MActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RfidHelpFragment : HiltRfidHelpFragment<LinearFormBinding>() {

    private val args: RfidHelpFragmentArgs by navArgs()

    override fun getViewBinding(): LinearFormBinding = LinearFormBinding.inflate(layoutInflater)

    override fun init() {
        (requireActivity() as MActivity).setBottomBarVisible(false)

        with(binding.pickerBinding) {
            labelText.text = getString(R.string.rfid_help_header)
            btnActionBack.hideView()
            rightImage.showView()
            rightImage.setOnClickListener { findNavController().popBackStack() }
        }


        val customerNumber = args.customerNumber
        customerNumber?.let { number ->
            binding.btnDisableCard.setContent {
                RfidHelpScreen(
                    factory = factory<RfidHelpViewModel>(),
                    customerNumber = number,
                    onBack = {  findNavController().popBackStack() }
                )
            }
            binding.btnDisableCard.showView()
        } ?: binding.btnDisableCard.makeInvisible()
    }
}
