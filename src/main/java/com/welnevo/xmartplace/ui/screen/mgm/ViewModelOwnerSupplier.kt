/*
 * Resolves the owner in lazyOwner, which forces the Lazy. Depending on action, it returns that
 * owner's ViewModelStore or its creation extras, as a ViewModel provider would ask for them.
 */
package com.welnevo.xmartplace.ui.screen.mgm

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelOwnerSupplier(
    val lazyOwner: Lazy<*>,
    val action: Int
) : Function0<Any?> {

    // Even actions supply the owner's store, the others its creation extras
    override fun invoke(): Any? = when (action) {
        // Only these fifteen even codes return the store; any other code, such as 30 or -2,
        // returns extras, or CreationExtras.Empty when the owner has no default factory.
        0, 2, 4, 6, 8, 10, 12, 14, 16, 18, 20, 22, 24, 26, 28 ->
            (lazyOwner.value as ViewModelStoreOwner).viewModelStore
        else -> {
            val owner = lazyOwner.value as ViewModelStoreOwner
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        }
    }
}
