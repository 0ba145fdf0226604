/*
 * Produces the CreationExtras for a view model request, and prefers a producer given by the caller
 * over the owner's defaults.
 */
package com.welnevo.xmartplace.ui.screen.registerloyaltynew.consentmentnew

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras


import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

// Supplies the creation extras of the lazily resolved view model store owner.
class ConsentNewFragmentSpecialInlinedViewModelsDefaultClosure4(private val extrasProducer : Function0<CreationExtras>?, private val ownerDelegate : Lazy<ViewModelStoreOwner>) : 
    Lambda<CreationExtras>(0), Function0<CreationExtras>{
    override fun invoke(): CreationExtras {
        // The lazy owner is resolved only when no producer was given.
        extrasProducer?.invoke()?.let { return it }

        val owner = ownerDelegate.value
        return when {
            // An owner without a default factory gets CreationExtras.Empty.
            owner is HasDefaultViewModelProviderFactory -> owner.defaultViewModelCreationExtras
            else -> CreationExtras.Empty
        }
    }

}
