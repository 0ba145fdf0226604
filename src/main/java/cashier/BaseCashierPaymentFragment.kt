package cashier

import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.ui.base.AnalyticsHelper
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The cashier payment's child screens (in no file; written from PellaRiaAlliancesFragment, its
 * caller): a binding screen over the same base as PellaRiaMainFragment, whose view models come from
 * the app's injection.
 */
abstract class BaseCashierPaymentFragment<T : ViewBinding> : AnalyticsHelper<T>(), GeneratedComponentManager<Any> {

    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
