/*
 * A zero-argument provider over a lazily resolved ViewModelStoreOwner that returns either the
 * owner's ViewModelStore or its default CreationExtras. Indices 0, 2, 4, 6 and 8 return the store.
 * Every other index returns the extras, including negatives and anything above 8; for example, 9
 * returns the extras. Instances are meant to come in store/extras pairs that share one Lazy, so
 * both resolve the same owner.
 */
package app.nav.mbway

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelStoreAccessor(
    private val viewModelOwner: Lazy<ViewModelStoreOwner>,
    private val caseIndex: Int
) : Function0<Any?> {
    /**
     * The result is typed Any?, so callers must cast it to ViewModelStore or CreationExtras
     * according to the index they built this provider with.
     */
    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> {
                val component = viewModelOwner
                // Reading value resolves the Lazy here, so the owner is not looked up until the
                // first invoke of this provider or of another provider sharing the same Lazy.
                val componentProperty = component.value
                return componentProperty.viewModelStore
            }
            1 -> {
                val component = viewModelOwner
                val componentProperty = component.value
                // An owner without a default factory falls to CreationExtras.Empty instead of
                // failing, so a plain ViewModelStoreOwner is still accepted. A Fragment or
                // ComponentActivity owner implements the interface and gives its own extras.
                val factoryOwner = componentProperty as? HasDefaultViewModelProviderFactory
                return if (factoryOwner != null) factoryOwner.defaultViewModelCreationExtras else CreationExtras.Empty
            }
            2 -> {
                val component = viewModelOwner
                val componentProperty = component.value
                return componentProperty.viewModelStore
            }
            3 -> {
                val component = viewModelOwner
                val componentProperty = component.value
                val factoryOwner = componentProperty as? HasDefaultViewModelProviderFactory
                return if (factoryOwner != null) factoryOwner.defaultViewModelCreationExtras else CreationExtras.Empty
            }
            4 -> {
                val component = viewModelOwner
                val componentProperty = component.value
                return componentProperty.viewModelStore
            }
            5 -> {
                val component = viewModelOwner
                val componentProperty = component.value
                val factoryOwner = componentProperty as? HasDefaultViewModelProviderFactory
                return if (factoryOwner != null) factoryOwner.defaultViewModelCreationExtras else CreationExtras.Empty
            }
            6 -> {
                val component = viewModelOwner
                val componentProperty = component.value
                return componentProperty.viewModelStore
            }
            7 -> {
                val component = viewModelOwner
                val componentProperty = component.value
                val factoryOwner = componentProperty as? HasDefaultViewModelProviderFactory
                return if (factoryOwner != null) factoryOwner.defaultViewModelCreationExtras else CreationExtras.Empty
            }
            8 -> {
                val component = viewModelOwner
                val componentProperty = component.value
                return componentProperty.viewModelStore
            }
            else -> {
                val component = viewModelOwner
                val componentProperty = component.value
                val factoryOwner = componentProperty as? HasDefaultViewModelProviderFactory
                return if (factoryOwner != null) factoryOwner.defaultViewModelCreationExtras else CreationExtras.Empty
            }
        }
    }
}
