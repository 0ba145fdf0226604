/*
 * Adapts the pager's hooks to the subclass's own abstract methods, each override forwarding one
 * call. Page views come from the subclass's items through buildPageViews. The Hilt component
 * manager is created lazily.
 */
package app.intro.actions

import android.widget.LinearLayout
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import components.GeneratedComponentOwner
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager

/**
 * The onboarding pager (OnboardingBaseFragment: pages, dots, skip and next) under the names the
 * first-run onboarding screen gives its parts; its view models come from the app's components.
 */
abstract class OnBoardingBaseFragment<V : ViewBinding> : OnboardingBaseFragment<V>(), GeneratedComponentOwner {
    abstract fun getOnBoardingItems(): ArrayList<GenericLayoutData>
    abstract fun navigateToNextScreen()
    abstract fun getSkipButton(): ComposeView
    abstract fun getNextButton(): ComposeView

    override fun getSkipButtonView(): ComposeView = getSkipButton()
    override fun getNextButtonView(): ComposeView = getNextButton()
    /**
     * Each call builds new page views from a fresh call of getOnBoardingItems.
     */
    override fun getPageItems(): ArrayList<ConstraintLayout> = buildPageViews(getOnBoardingItems())

    /**
     * The pager's finish runs the subclass's navigation.
     */
    override fun finishOnboarding() = navigateToNextScreen()

    /**
     * Lazy, so the manager is made on first use.
     */
    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Hilt's factory wraps the default one on each read.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
