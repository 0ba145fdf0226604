/*
 * Supplies a ViewModelProvider.Factory on demand, preferring the default factory of the lazily
 * resolved store owner and otherwise using the fragment's own default factory.
 */
package app.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryLambda(
    @JvmField val `$fragment`: Fragment,
    @JvmField val `$viewModelLazy`: Lazy<*>,
    // Selects the call site; every variant yields the same factory.
    @JvmField val variant: Int,
) : Function0<ViewModelProvider.Factory> {
  public override operator fun invoke(): ViewModelProvider.Factory {
    // Reading value forces the lazy to resolve, and a value that is not a ViewModelStoreOwner
    // throws ClassCastException.
    val viewModelStoreOwner = `$viewModelLazy`.value as ViewModelStoreOwner
    // Owners lacking HasDefaultViewModelProviderFactory fall back to the fragment's factory.
    return (viewModelStoreOwner as?
        HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?:
        `$fragment`.defaultViewModelProviderFactory
  }
}
