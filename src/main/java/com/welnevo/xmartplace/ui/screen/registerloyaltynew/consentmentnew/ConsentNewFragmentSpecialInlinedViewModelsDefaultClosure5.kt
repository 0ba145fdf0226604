/*
 * Produces the ViewModelProvider.Factory used to create a view model for the fragment, taking it
 * from a lazily resolved owner.
 */
package com.welnevo.xmartplace.ui.screen.registerloyaltynew.consentmentnew

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner


import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

// Supplies the owner's default factory, falling back to the fragment's one.
class ConsentNewFragmentSpecialInlinedViewModelsDefaultClosure5(private val thisViewModels : Fragment, private val ownerDelegate : Lazy<ViewModelStoreOwner>) : 
    Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory>{
        override operator fun invoke(): ViewModelProvider.Factory {
    // Reading value resolves the lazy owner on first use, so the owner is resolved only when the
    // factory is actually requested.
    val owner = ownerDelegate.value
    // An owner that is not a HasDefaultViewModelProviderFactory falls back to the fragment's own
    // factory.
    return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: thisViewModels.defaultViewModelProviderFactory
}

}
