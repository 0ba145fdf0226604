package app.recharge.args

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras.Empty as EmptyCreationExtras
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import kotlin.Lazy
/**
 * Picks one of two lookups on the same lazily resolved owner by the parity of selector. Even
 * values from 0 to 28 return the owner's ViewModelStore. Odd values and every value outside 0..28,
 * including negatives, return creation extras. For example, 4 yields the store, while 7, 29 and -1
 * yield extras.
 */
class ViewModelStoreSupplier(
    val viewModelOwner: Lazy<*>,
    val selector: Int
) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * viewModelOwner.value is read on each call, not at construction, so the owner is resolved
     * only when a store or extras are first requested. It must be a ViewModelStoreOwner, or the
     * cast throws ClassCastException.
     */
    override fun invoke(): Any? {
        when (selector) {
            // Selector 0 returns the store. The same body repeats for every even selector up to
            // 28.
            0 -> return (viewModelOwner.value as ViewModelStoreOwner).viewModelStore
            1 -> {
                // If the component provides default creation extras, return
                // them. Otherwise, return empty extras
                val owner = viewModelOwner.value as ViewModelStoreOwner
                // Owners without a default factory are valid input. They fall through to
                // EmptyCreationExtras instead of failing, so callers always receive non-null
                // extras.
                if (owner is HasDefaultViewModelProviderFactory) {
                    return (owner as HasDefaultViewModelProviderFactory)
                        .defaultViewModelCreationExtras
                }
                // The fallback is the shared empty extras object, so ViewModels created this way
                // get no default arguments from the owner.
                return EmptyCreationExtras
            }
            2 -> return (viewModelOwner.value as ViewModelStoreOwner).viewModelStore
            3 -> {
                // If the component provides default creation extras, return
                // them. Otherwise, return empty extras
                val owner = viewModelOwner.value as ViewModelStoreOwner
                if (owner is HasDefaultViewModelProviderFactory) {
                    return (owner as HasDefaultViewModelProviderFactory)
                        .defaultViewModelCreationExtras
                }
                return EmptyCreationExtras
            }
            4 -> return (viewModelOwner.value as ViewModelStoreOwner).viewModelStore
            5 -> {
                // If the component provides default creation extras, return
                // them. Otherwise, return empty extras
                val owner = viewModelOwner.value as ViewModelStoreOwner
                if (owner is HasDefaultViewModelProviderFactory) {
                    return (owner as HasDefaultViewModelProviderFactory)
                        .defaultViewModelCreationExtras
                }
                return EmptyCreationExtras
            }
            6 -> return (viewModelOwner.value as ViewModelStoreOwner).viewModelStore
            7 -> {
                // If the component provides default creation extras, return
                // them. Otherwise, return empty extras
                val owner = viewModelOwner.value as ViewModelStoreOwner
                if (owner is HasDefaultViewModelProviderFactory) {
                    return (owner as HasDefaultViewModelProviderFactory)
                        .defaultViewModelCreationExtras
                }
                return EmptyCreationExtras
            }
            8 -> return (viewModelOwner.value as ViewModelStoreOwner).viewModelStore
            9 -> {
                // If the component provides default creation extras, return
                // them. Otherwise, return empty extras
                val owner = viewModelOwner.value as ViewModelStoreOwner
                if (owner is HasDefaultViewModelProviderFactory) {
                    return (owner as HasDefaultViewModelProviderFactory)
                        .defaultViewModelCreationExtras
                }
                return EmptyCreationExtras
            }
            10 -> return (viewModelOwner.value as ViewModelStoreOwner).viewModelStore
            11 -> {
                // If the component provides default creation extras, return
                // them. Otherwise, return empty extras
                val owner = viewModelOwner.value as ViewModelStoreOwner
                if (owner is HasDefaultViewModelProviderFactory) {
                    return (owner as HasDefaultViewModelProviderFactory)
                        .defaultViewModelCreationExtras
                }
                return EmptyCreationExtras
            }
            12 -> return (viewModelOwner.value as ViewModelStoreOwner).viewModelStore
            13 -> {
                // If the component provides default creation extras, return
                // them. Otherwise, return empty extras
                val owner = viewModelOwner.value as ViewModelStoreOwner
                if (owner is HasDefaultViewModelProviderFactory) {
                    return (owner as HasDefaultViewModelProviderFactory)
                        .defaultViewModelCreationExtras
                }
                return EmptyCreationExtras
            }
            14 -> return (viewModelOwner.value as ViewModelStoreOwner).viewModelStore
            15 -> {
                // If the component provides default creation extras, return
                // them. Otherwise, return empty extras
                val owner = viewModelOwner.value as ViewModelStoreOwner
                if (owner is HasDefaultViewModelProviderFactory) {
                    return (owner as HasDefaultViewModelProviderFactory)
                        .defaultViewModelCreationExtras
                }
                return EmptyCreationExtras
            }
            16 -> return (viewModelOwner.value as ViewModelStoreOwner).viewModelStore
            17 -> {
                // If the component provides default creation extras, return
                // them. Otherwise, return empty extras
                val owner = viewModelOwner.value as ViewModelStoreOwner
                if (owner is HasDefaultViewModelProviderFactory) {
                    return (owner as HasDefaultViewModelProviderFactory)
                        .defaultViewModelCreationExtras
                }
                return EmptyCreationExtras
            }
            18 -> return (viewModelOwner.value as ViewModelStoreOwner).viewModelStore
            19 -> {
                // If the component provides default creation extras, return
                // them. Otherwise, return empty extras
                val owner = viewModelOwner.value as ViewModelStoreOwner
                if (owner is HasDefaultViewModelProviderFactory) {
                    return (owner as HasDefaultViewModelProviderFactory)
                        .defaultViewModelCreationExtras
                }
                return EmptyCreationExtras
            }
            20 -> return (viewModelOwner.value as ViewModelStoreOwner).viewModelStore
            21 -> {
                // If the component provides default creation extras, return
                // them. Otherwise, return empty extras
                val owner = viewModelOwner.value as ViewModelStoreOwner
                if (owner is HasDefaultViewModelProviderFactory) {
                    return (owner as HasDefaultViewModelProviderFactory)
                        .defaultViewModelCreationExtras
                }
                return EmptyCreationExtras
            }
            22 -> return (viewModelOwner.value as ViewModelStoreOwner).viewModelStore
            23 -> {
                // If the component provides default creation extras, return
                // them. Otherwise, return empty extras
                val owner = viewModelOwner.value as ViewModelStoreOwner
                if (owner is HasDefaultViewModelProviderFactory) {
                    return (owner as HasDefaultViewModelProviderFactory)
                        .defaultViewModelCreationExtras
                }
                return EmptyCreationExtras
            }
            24 -> return (viewModelOwner.value as ViewModelStoreOwner).viewModelStore
            25 -> {
                // If the component provides default creation extras, return
                // them. Otherwise, return empty extras
                val owner = viewModelOwner.value as ViewModelStoreOwner
                if (owner is HasDefaultViewModelProviderFactory) {
                    return (owner as HasDefaultViewModelProviderFactory)
                        .defaultViewModelCreationExtras
                }
                return EmptyCreationExtras
            }
            26 -> return (viewModelOwner.value as ViewModelStoreOwner).viewModelStore
            27 -> {
                // If the component provides default creation extras, return
                // them. Otherwise, return empty extras
                val owner = viewModelOwner.value as ViewModelStoreOwner
                if (owner is HasDefaultViewModelProviderFactory) {
                    return (owner as HasDefaultViewModelProviderFactory)
                        .defaultViewModelCreationExtras
                }
                return EmptyCreationExtras
            }
            28 -> return (viewModelOwner.value as ViewModelStoreOwner).viewModelStore
            else -> {
                // If the component provides default creation extras, return
                // them. Otherwise, return empty extras
                val owner = viewModelOwner.value as ViewModelStoreOwner
                if (owner is HasDefaultViewModelProviderFactory) {
                    return (owner as HasDefaultViewModelProviderFactory)
                        .defaultViewModelCreationExtras
                }
                return EmptyCreationExtras
            }
        }
    }
}
