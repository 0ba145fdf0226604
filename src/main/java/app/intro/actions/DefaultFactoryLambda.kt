/*
 * Supplies a ViewModelProvider.Factory on demand as a zero-argument function. It reads the lazily
 * held owner and returns that owner's default factory when the owner offers a non-null one,
 * otherwise the fragment's default factory.
 */
package app.intro.actions

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class DefaultFactoryLambda(
    val fragment: Fragment,
    val viewModelLazy: Lazy<ViewModelStoreOwner>,
    val variant: Int
) : Lambda<ViewModelProvider.Factory>(0), () -> ViewModelProvider.Factory
{
    // Every variant resolves the factory the same way: the owner's own factory first, else the fragment's.
    override fun invoke(): ViewModelProvider.Factory
    {
        // Reading value creates the lazy owner on the first call.
        val viewModel = viewModelLazy.value
        if( viewModel is HasDefaultViewModelProviderFactory )
        {
            val factory: ViewModelProvider.Factory? = viewModel.defaultViewModelProviderFactory
            if( factory != null )
            {
                return factory
            }
        }

        // Reached when the owner has no default factory or reports null.
        return fragment.defaultViewModelProviderFactory
    }
}
