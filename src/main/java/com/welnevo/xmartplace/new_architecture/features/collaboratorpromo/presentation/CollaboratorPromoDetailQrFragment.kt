/*
 * Shows a collaborator coupon's title, description and collaborator name in a screen with a
 * header. The view binding is inflated first, then init sets up the header. After that it copies
 * each state emitted by the view model into the text views.
 */
package com.welnevo.xmartplace.new_architecture.features.collaboratorpromo.presentation

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.welnevo.xmartplace.R
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.LinearTextBinding
import app.dialog.makeInvisible
import app.dialog.showView
import kotlinx.coroutines.launch
import app.hilt2.HiltFragmentBase

@AndroidEntryPoint
class CollaboratorPromoDetailQrFragment: HiltFragmentBase<LinearTextBinding>() {

    private val viewModel: CollaboratorPromoDetailQrViewModel by viewModels()

    override fun getViewBinding(): LinearTextBinding = LinearTextBinding.inflate(layoutInflater)

    override fun init() {
        binding.includedBinding.tvTitle.setText(R.string.promo_collaborator_title)
        binding.includedBinding.btnActionBack.makeInvisible()
        binding.includedBinding.btnActionClose.showView()
        // Close is the only visible header action. If the fragment is detached, activity is null
        // and the click does nothing.
        binding.includedBinding.btnActionClose.setOnClickListener {
            activity?.onBackPressed()
        }

        // The view lifecycle scope ends collection when the view is destroyed, so the binding is
        // not touched afterwards.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.collect { state ->
                binding.titleText.text = state.couponTitle
                binding.subtitleText.text = state.couponDescription
                binding.captionText.text = state.collaboratorName
            }
        }
    }
}
