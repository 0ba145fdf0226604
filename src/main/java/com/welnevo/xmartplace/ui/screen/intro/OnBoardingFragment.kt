/*
 * Runs a three-page onboarding pager whose page data, views and next-screen navigation are given
 * to its base fragment as overrides. On init it starts the cookie use case and shows a consent
 * dialog when isAcceptedCookies delivers false. It also reports each selected page to analytics.
 * Page numbers 1 to 3 reach buildScreenModel both when the items are built and when a page is
 * selected.
 */
package com.welnevo.xmartplace.ui.screen.intro

import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.ViewPager
import android.widget.LinearLayout
import app.consent.CookiesTermsFilter
import app.dialog.navigateTo
import app.dialog.showView
import app.dialog2.CookieConsentDialog
import app.intro.actions.GenericLayoutData
import app.intro.actions.OnBoardingLambda
import app.intro.actions.OnBoardingBaseFragment
import app.ui.base.AnalyticsHelper
import app.ui.binding.PagerLayoutBinding
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.api.models.analytic.ScreenModel
import com.welnevo.xmartplace.new_architecture.features.register.presentation.viewmodel.TermsV2ViewModel
import com.welnevo.xmartplace.ui.screen.MActivity
import androidx.core.content.ContextCompat

class OnBoardingFragment : OnBoardingBaseFragment<PagerLayoutBinding>() {

    val termsViewModel: TermsV2ViewModel by viewModels()

    override fun getOnBoardingItems(): ArrayList<GenericLayoutData> {
        // List order is page order; the first page has no lower description (null), and each page
        // carries the model for its 1-based number, matching onPageSelected for positions 0 to 2.
        val items = arrayListOf(
            GenericLayoutData(R.drawable.ob_ico_1, getString(R.string.onboarding_tutorial_club_gow_title), getString(R.string.onboarding_tutorial_club_gow_description), null, false,
                buildScreenModel("1")),
            GenericLayoutData(R.drawable.ob_ico_2, getString(R.string.onboarding_tutorial_recharge_title), getString(R.string.onboarding_tutorial_recharge_description_up), getString(R.string.onboarding_tutorial_recharge_description_down), false,
                buildScreenModel("2")),
            GenericLayoutData(R.drawable.ob_ico_3, getString(R.string.onboarding_tutorial_redbutton_title), getString(R.string.onboarding_tutorial_redbutton_description_up), getString(R.string.onboarding_tutorial_redbutton_description_down), false,
                buildScreenModel("3")),
        )
        return items.toArrayList()
    }

    override fun navigateToNextScreen() {
        findNavController().navigateTo(R.id.action_tutorialFragment_to_mapFragment)
    }

    /**
     * These getters hand over the pager, the indicator row and the Compose skip and next buttons,
     * all read from binding.
     */
    override fun getViewPager(): ViewPager {
        return binding.vpIntro
    }

    override fun getIndicatorLayout(): LinearLayout
        = binding.llIndicator

    override fun getSkipButton(): ComposeView {
        return binding.btnSkip
    }

    override fun getNextButton(): ComposeView {
        return binding.btnSiguente
    }

    override fun getViewBinding(): ViewBinding {
        return PagerLayoutBinding.inflate(layoutInflater)
    }

    override fun init() {
        requireActivity().window?.statusBarColor = ContextCompat.getColor(requireContext(), R.color.white)

        (requireActivity() as MActivity).let {
            with(binding) {
                llOnBoardingContainer.showView()
                // Result and error arrive through postValue, so the use case may answer from any
                // thread and observers still run on the main thread.
                termsViewModel.let { vm ->
                    vm.getAcceptanceOfCookiesUseCase.execute(
                        CookiesTermsFilter(0), vm.acceptedCookiesResult::postValue, vm.cookiesError::postValue,
                    )
                    // The loader stays up until the observer below receives a value.
                    showLoading()
                    // Bound to viewLifecycleOwner, so it stops with the view; every delivered
                    // value, null included, ends in hideLoading.
                    vm.isAcceptedCookies.observe(viewLifecycleOwner) { status ->
                        when(status) {
                            true -> {
                                //Do nothing
                            }
                            // Only false opens the dialog, and each further false calls
                            // showInfoDialog again.
                            false -> showInfoDialog()
                            null -> {}
                        }
                        // The check has answered: its loader goes, as the first commit's other form of this observer (FragmentEventHandler kind 1) hides it.
                        hideLoading()
                    }
                }
            }
        }
        // The base init runs last, after the container is shown and the cookie observer is
        // registered.
        super.init()
    }

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)

        // Positions map to the item numbers, e.g. position 1 gives "2"; any other position gives
        // an empty number, so the path ends in "tutorial".
        val pageNumber = when (position) {
            0 -> "1"
            1 -> "2"
            2 -> "3"
            else -> ""
        }

        // Analytics
        AnalyticsHelper.setupScreenAnalytics(this, buildScreenModel(pageNumber))
    }

    fun showInfoDialog() {
        // Accepting loads the terms (OnBoardingLambda 0) and the second action opens the cookie
        // settings dialog (OnBoardingLambda 1); the class simple name serves as the dialog tag.
        CookieConsentDialog(OnBoardingLambda(this, 0), OnBoardingLambda(this, 1)).show(parentFragmentManager, CookieConsentDialog::class.simpleName)
    }

    companion object {
        fun buildScreenModel(number: String): ScreenModel {
            // The number joins the path with no separator and the names after a space: "3" gives
            // "gow/onboarding/tutorial3" and "onboarding - tutorial 3".
            return ScreenModel(
                "no",
                "gow/onboarding/tutorial$number",
                "fragment",
                "onboarding - tutorial $number",
                "onboarding",
                "tutorial $number"
            )
        }
    }
}
