/*
 * Runs a four-page loyalty club welcome carousel on top of the shared onboarding base, which
 * receives the pager, buttons, indicator layout and pages from this class. init either skips the
 * carousel when the stored onboarding flag is set or reveals the onboarding container, and the
 * base init runs afterwards in both cases. Each page change reports an analytics screen model
 * numbered 1 to 4. Finishing saves a preference and then navigates to the next destination.
 */
package com.welnevo.xmartplace.ui.screen.loyalty

import android.widget.LinearLayout
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager
import com.welnevo.xmartplace.R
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

    /**
     * Each page gets a screen model with the same 1 to 4 numbering that updateIndicators reports
     * for pager positions 0 to 3, so a page and its tracking match.
     */
    override fun getPageItems(): ArrayList<ConstraintLayout> {
        return buildPageViews(
            listOf(
                GenericLayoutData(
                    iconId = R.drawable.tutorial_club_welcome,
                    title = getString(R.string.club_welcome_bienvenida_title),
                    description = getString(R.string.club_welcome_bienvenida_description),
                    actionText = null,
                    showActionIcon = true,
                    screenModel = createScreenModel("1")
                ),
                GenericLayoutData(
                    iconId = R.drawable.tutorial_club_savings,
                    title = getString(R.string.club_welcome_saldo_title),
                    description = getString(R.string.club_welcome_saldo_description),
                    actionText = null,
                    showActionIcon = true,
                    screenModel = createScreenModel("2")
                ),
                GenericLayoutData(
                    iconId = R.drawable.tutorial_club_benefits,
                    title = getString(R.string.club_welcome_ventajas_title),
                    description = getString(R.string.club_welcome_ventajas_description),
                    actionText = null,
                    showActionIcon = true,
                    screenModel = createScreenModel("3")
                ),
                GenericLayoutData(
                    iconId = R.drawable.tutorial_club_begin,
                    title = getString(R.string.club_welcome_empieza_title),
                    description = getString(R.string.club_welcome_empieza_description),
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
        // The preference is written before navigating, so it is stored even when finishOnboarding
        // runs straight from init.
        AppPreferences.getInstance().save("ccg_onboarding_already_shown", true)
        val action = ActionOnlyNavDirections(R.id.action_loyaltyEntryFragment_to_taldeTroFragment)
        findNavController().navigate(action)
    }

    override fun init() {
        requireActivity().window?.statusBarColor = ContextCompat.getColor(requireContext(), R.color.information_error_status_bar)
        val alreadyShown = AppPreferences.getInstance().isCcgOnboardingAlreadyShown
        // Either branch falls through to super.init, so the base setup runs even after navigating
        // away.
        if (alreadyShown) {
            finishOnboarding()
        } else {
            // The container is made visible only on the branch that shows the carousel; otherwise
            // it keeps its inflated visibility.
            showView(binding.llOnBoardingContainer)
        }
        super.init()
    }

    override fun updateIndicators(pos: Int) {
        super.updateIndicators(pos)
        // Maps the zero-based pager position to a one-based label. For example, position 2 gives
        // "3" and the URL gow/club_gow/bienvenida3. Any other position gives an empty label,
        // producing gow/club_gow/bienvenida.
        val screen = when (pos) {
            0 -> "1"
            1 -> "2"
            2 -> "3"
            3 -> "4"
            else -> ""
        }
        setupScreenAnalytics(createScreenModel(screen))
    }

    companion object {
        /**
         * Shared by the page items and by page-change tracking, so both build identical values for
         * the same screen label.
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
