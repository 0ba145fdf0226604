package app.intro.actions

import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.ui.base.AnalyticsHelper
import components.GeneratedComponentOwner
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager

/**
 * Base of the intro screens and of the biometrics offer (BiometriaInfoFragment): a binding screen
 * (AnalyticsHelper) whose view models come from the app's components, through the host activity's
 * fragment component, as the other Hilt fragments'.
 */
abstract class IntroBaseFragment<V : ViewBinding> : AnalyticsHelper<V>(), GeneratedComponentOwner {
    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
