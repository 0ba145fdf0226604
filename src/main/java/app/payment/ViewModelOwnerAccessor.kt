/*
 * Acts as a lazy supplier of either the view model store or the default creation extras, both
 * taken from one lazily resolved owner, with the constructor's mode choosing which.
 */
package app.payment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies the view model store (even modes) or the default creation extras (other modes) of a lazily resolved owner.
 */
internal class ViewModelOwnerAccessor(private val viewModelLazy: Lazy<ViewModelStoreOwner>, private val mode: Int) : () -> Any {
    /**
     * Each call reads viewModelLazy.value, so the owner is resolved on first use. Even modes from
     * 0 through 28 return its store, and every other mode, including even values above 28 such as
     * 30, returns creation extras. An owner that does not implement
     * HasDefaultViewModelProviderFactory yields CreationExtras.Empty.
     */
    override fun invoke(): Any {
        return when (mode) {
            0 -> viewModelLazy.value.viewModelStore
            2 -> viewModelLazy.value.viewModelStore
            4 -> viewModelLazy.value.viewModelStore
            6 -> viewModelLazy.value.viewModelStore
            8 -> viewModelLazy.value.viewModelStore
            10 -> viewModelLazy.value.viewModelStore
            12 -> viewModelLazy.value.viewModelStore
            14 -> viewModelLazy.value.viewModelStore
            16 -> viewModelLazy.value.viewModelStore
            18 -> viewModelLazy.value.viewModelStore
            20 -> viewModelLazy.value.viewModelStore
            22 -> viewModelLazy.value.viewModelStore
            24 -> viewModelLazy.value.viewModelStore
            26 -> viewModelLazy.value.viewModelStore
            28 -> viewModelLazy.value.viewModelStore
            else -> (viewModelLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        }
    }
}
