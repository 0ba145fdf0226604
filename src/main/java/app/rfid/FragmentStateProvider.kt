/*
 * Lazily supplies, through small function objects, things owned by a fragment or its host
 * activity: the argument bundle, the fragment as a ViewModelStoreOwner, and the activity's default
 * ViewModel factory, ViewModelStore and CreationExtras. The activity-backed providers call
 * requireActivity, so they work only while the fragment is attached.
 */
package app.rfid

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class FragmentStateProvider(private val fragment: Fragment) : () -> Bundle {
    /**
     * Missing arguments throw instead of yielding an empty bundle.
     */
    override fun invoke(): Bundle =
        fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")

}

class FragmentViewModelProvider(private val fragment: Fragment) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = fragment

}
class FragmentDefaultViewModelProviderFactoryProvider(private val fragment: Fragment) : () -> androidx.lifecycle.ViewModelProvider.Factory {
    override fun invoke(): androidx.lifecycle.ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
class FragmentActivityViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
class FragmentActivityDefaultViewModelCreationExtrasProvider(private val fragment: Fragment) : () -> CreationExtras {
    override fun invoke(): CreationExtras = fragment.requireActivity().defaultViewModelCreationExtras
}
