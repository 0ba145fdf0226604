/*
 * Shows the detail of a promotional code that arrives through navigation arguments. The code text
 * goes in the subtitle, and the code type chooses the title, the caption and the label of the
 * bottom Compose button. init fills those views and codeState before it hands the content to the
 * ComposeView. The button calls navigate(), which reads the type again and picks the next screen.
 * The close button goes home whatever the type is.
 */
package com.welnevo.xmartplace.new_architecture.features.promotional_codes.presentation

import androidx.compose.runtime.mutableStateOf
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.base.AnalyticsHelper
import app.promocodes.ActionDetailPromotionalCodeFragmentToHomeFragment as DetailPromotionalCodeToHomeAction
import app.promocodes.ActionDetailPromotionalCodeFragmentToInviteFriendFragment as DetailPromotionalCodeToMgmAction
import app.promocodes.DetailPromotionalCodeFragmentArgs2 as DetailPromotionalCodeFragmentArgs
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.new_architecture.features.promotional_codes.presentation.model.TypeCodes
import com.welnevo.xmartplace.ui.components.GowBottomButtons
import com.welnevo.xmartplace.ui.screen.MActivity
import app.ui.binding.ComposeHeaderBinding
import app.dialog.makeInvisible
import app.dialog.showView

class DetailPromotionalCodeFragment : AnalyticsHelper<ComposeHeaderBinding>() {
    /*
    Arguments
     */
    private val navArgs by navArgs<DetailPromotionalCodeFragmentArgs>()
    /*
    Auxiliary variable MutableState of string
     */
    private val codeState = mutableStateOf("")
    /**
     * Function for initializing the fragment.
     */
    override fun init() {
        (requireActivity() as MActivity).setBottomBarVisible(false)
        // includedBinding holds the toolbar views. The subtitle, title and caption come from the
        // outer binding, so they are named through binding inside this block.
        binding.includedBinding.apply {
            toolbarTitle.text = getString(R.string.promotional_code_detail__title)
            btnActionBack.makeInvisible()
            btnActionClose.showView()

            binding.subtitleText.text = navArgs.code
            val codeType = navArgs.typeCode
            val tvGetLabel = binding.titleText
            val tvInformationLabel = binding.captionText
            // For CUP, MGM and SLD all three texts are set. For MGM_NO_LOYALTY and SLD_NO_LOYALTY,
            // only the button label is emptied, and the title and caption keep what the layout
            // gives them.
            when (codeType) {
                TypeCodes.CUP -> {
                    tvInformationLabel.text = getString(R.string.promotional_code_detail__cup_info)
                    tvGetLabel.text = getString(R.string.promotional_code_detail__cup_title)
                    codeState.value = getString(R.string.promotional_code_detail__cup_button)
                }

                TypeCodes.MGM -> {
                    tvGetLabel.text = getString(R.string.promotional_code_detail__mgm_title)
                    tvInformationLabel.text = getString(R.string.promotional_code_detail__mgm_info)
                    codeState.value = getString(R.string.promotional_code_detail__mgm_button)
                }

                // Only the button message is cleared here. showButton is still passed as true
                // below.
                TypeCodes.MGM_NO_LOYALTY -> {
                    codeState.value = ""
                }

                TypeCodes.SLD -> {
                    tvInformationLabel.text = getString(R.string.promotional_code_detail__sld_info)
                    tvGetLabel.text = getString(R.string.promotional_code_detail__sld_title)
                    codeState.value = getString(R.string.promotional_code_detail__sld_button)
                }

                TypeCodes.SLD_NO_LOYALTY -> {
                    codeState.value = ""
                }

                // Return and collaborator codes, like the no-loyalty ones, keep the labels as laid out.
                else -> {}
            }


            // The composable reads codeState.value, so it recomposes if that state changes later.
            // The label chosen by the type switch above is already stored before this point.
            binding.composeView.setContent {
                GowBottomButtons(
                    message = codeState.value,
                    onAction = {
                        navigate()
                    },
                    showButton = true
                )
            }
            // The close button ignores the code type and always goes to home with no pop-up
            // options.
            btnActionClose.setOnClickListener {
                findNavController().navigate(
                    DetailPromotionalCodeToHomeAction()
                )
            }
        }
    }
    /**
     * Function to navigate to other fragment based on the code type.
     */
    fun navigate() {
        val codeType = navArgs.typeCode
        // Any type not listed here falls to else, so the bottom button does nothing for it. This
        // includes the no-loyalty types and the types that are neither CUP, MGM nor SLD.
        when (codeType) {
            TypeCodes.CUP -> {
                // For CUP the back stack is popped up to profileFragment, and because inclusive is
                // false the profile screen itself stays. Back from the voucher list therefore
                // lands on the profile.
                findNavController().navigate(
                    ActionOnlyNavDirections(R.id.action_detailPromotionalCodeFragment_to_voucherListFragment),
                    NavOptions.Builder().setPopUpTo(R.id.profileFragment, false).build()
                )
            }

            TypeCodes.MGM -> {
                // Copies this screen's two flags into the action's argument bundle, so the invite
                // screen receives them.
                val action = DetailPromotionalCodeToMgmAction().apply {
                    arguments["comesFromEnterCode"] = navArgs.isComesFromEnterCode
                    arguments["registerLoyalty"] = navArgs.isRegisterLoyalty
                }
                // MGM uses the same pop-up rule as CUP, so profileFragment is kept as the screen
                // below.
                findNavController().navigate(
                    action, NavOptions.Builder().setPopUpTo(R.id.profileFragment, false).build()
                )
            }

            // SLD navigates home without NavOptions, so this screen stays on the back stack.
            TypeCodes.SLD -> {
                findNavController().navigate(
                    DetailPromotionalCodeToHomeAction()
                )
            }

            else -> {}
        }
    }
    /**
     * Overrides function to get the binding.
     * @return A ViewBinding instance.
     */
    override fun getViewBinding(): ComposeHeaderBinding {
        // The binding is inflated without a parent, so the base class is expected to attach its
        // root as the fragment's view.
        return ComposeHeaderBinding.inflate(layoutInflater)
    }
}
