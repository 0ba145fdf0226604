/*
 * Shows one item read from viewModel, which is obtained through navArgs. The item's image, title
 * and info fill the header, its extraPoints feed an OffersAdapter for the offers list, and the
 * activity's bottom bar is hidden while the screen is built.
 */
package com.welnevo.xmartplace.ui.screen.saving

import adapters.OffersAdapter
import androidx.navigation.fragment.navArgs
import base.BaseBindingFragment
import com.welnevo.xmartplace.ui.screen.MActivity
import databinding.SavingsGetMoreBinding
import savings.SavingCollaboratorViewModel

class SavingCollaboratorFragment : BaseBindingFragment<SavingsGetMoreBinding>() {

    private val viewModel: SavingCollaboratorViewModel by navArgs()

    override fun getViewBinding() = SavingsGetMoreBinding.inflate(layoutInflater)

    override fun init() {
        (requireActivity() as MActivity).setBottomBarVisible(false)
        binding.ivImage.setImageResource(viewModel.getItem().imageResource)
        binding.tvTitle.text = viewModel.getItem().title
        binding.tvInfo.text = viewModel.getItem().info
        binding.rvOffers.adapter = OffersAdapter(viewModel.getItem().extraPoints)
    }
}
