package com.welnevo.xmartplace.ui.screen.loyalty

import android.widget.LinearLayout
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager
import com.welnevo.xmartplace.api.models.analytic.ScreenModel
import app.ui.binding.PagerLayoutBinding
import app.intro.actions.GenericLayoutData
import app.intro.actions.OnboardingBaseFragment
import writer.AppPreferences
import app.dialog.showView

class LoyaltyEntryFragment : OnboardingBaseFragment<PagerLayoutBinding>() {

    override fun getViewBinding() = PagerLayoutBinding.inflate(layoutInflater)

    override fun getNextButtonView(): ComposeView {
        return binding.btnSiguente
    }

    override fun getSkipButtonView(): ComposeView {
        return binding.btnSkip
    }

    override fun getIndicatorLayout(): LinearLayout {
        return binding.llIndicator
    }

    override fun getPageItems(): ArrayList<ConstraintLayout> {
        return buildPageViews(
            listOf(
                GenericLayoutData(
                    iconId = 2131231761,
                    title = getString(2132017457),
                    description = getString(2132017456),
                    actionText = null,
                    showActionIcon = true,
                    screenModel = createScreenModel("1")
                ),
                GenericLayoutData(
                    iconId = 2131231760,
                    title = getString(2132017461),
                    description = getString(2132017460),
                    actionText = null,
                    showActionIcon = true,
                    screenModel = createScreenModel("2")
                ),
                GenericLayoutData(
                    iconId = 2131231754,
                    title = getString(2132017463),
                    description = getString(2132017462),
                    actionText = null,
                    showActionIcon = true,
                    screenModel = createScreenModel("3")
                ),
                GenericLayoutData(
                    iconId = 2131231744,
                    title = getString(2132017459),
                    description = getString(2132017458),
                    actionText = null,
                    showActionIcon = true,
                    screenModel = createScreenModel("4")
                )
            )
        )
    }

    override fun getViewPager(): ViewPager {
        return binding.vpIntro
    }

    override fun finishOnboarding() {
        // The flag is saved before navigating so later visits skip the pager and go straight on.
        AppPreferences.getInstance().save("ccg_onboarding_already_shown", true)
        val action = ActionOnlyNavDirections(2131362069)
        findNavController().navigate(action)
    }

    override fun init() {
        // The status bar color is set before the skip check, so it applies even when the
        // onboarding is never shown.
        requireActivity().window?.statusBarColor = ContextCompat.getColor(requireContext(), 2131099719)
        val alreadyShown = AppPreferences.getInstance().isCcgOnboardingAlreadyShown
        // When the onboarding was already shown, it finishes at once and the pager container is
        // never made visible.
        if (alreadyShown) {
            finishOnboarding()
        } else {
            showView(binding.llOnBoardingContainer)
        }
        // Runs after the skip check, so the base setup still happens whichever branch was taken.
        super.init()
    }

    override fun updateIndicators(pos: Int) {
        super.updateIndicators(pos)
        // Maps the zero-based page position to the one-based screen suffix used by
        // createScreenModel; positions past the four pages give an empty suffix.
        val screen = when (pos) {
            0 -> "1"
            1 -> "2"
            2 -> "3"
            3 -> "4"
            else -> ""
        }
        // Sends a screen event each time the indicators update, so every page shown is tracked.
        setupScreenAnalytics(createScreenModel(screen))
    }

    companion object {
        /**
         * Builds the analytics model for one onboarding page; for screen "2" the url is
         * gow/club_gow/bienvenida2 and the name is club gow - bienvenida 2.
         */
        fun createScreenModel(screen: String): ScreenModel {
            return ScreenModel(
                local = "si",
                url = "gow/club_gow/bienvenida$screen",
                screenIdentifier = "fragment",
                name = "club gow - bienvenida $screen",
                business = "club gow",
                section = "bienvenida $screen"
            )
        }
    }
}
