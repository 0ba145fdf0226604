/*
 * Shows the screen for linking a Vueling loyalty card: it hides the activity's bottom bar, sets
 * the title and close button, and sends the link button to the QR scan destination.
 */
package com.welnevo.xmartplace.ui.screen.collaborator

import base.BaseBindingFragment
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.screen.MActivity
import com.welnevo.xmartplace.utils.Global
import databinding.FragmentVuelingBinding
import app.dialog.showView

class VuelingFragment : BaseBindingFragment<FragmentVuelingBinding>() {
    override fun init() {
        initAppBar()
    }

    override fun getViewBinding(): FragmentVuelingBinding
        {
            return FragmentVuelingBinding.inflate(layoutInflater)
        }

    private fun initAppBar() {
        binding.bar.run {
            (requireActivity() as MActivity).setBottomBarVisible(false)
            tvTitle.text = getString(R.string.loyalty_card_name_related_vueling)
            btnActionClose.showView()

        }

        binding.btnVuelingVinculate.setOnClickListener {
            // Navigation uses the destination id kept in Global.
            navController.navigate(Global.VUELING_TO_SCAN_QR_VUELING)
        }
    }
}
