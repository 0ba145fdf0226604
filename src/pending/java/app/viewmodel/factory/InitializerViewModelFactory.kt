/*
 * Creates a view model by invoking the first initializer whose class equals the requested class,
 * passing it the extras.
 */
package app.viewmodel.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.ui2.ClassNames

class InitializerViewModelFactory(
    vararg val initializers: ViewModelInitializer,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: ViewModelExtras): T {
        // This throws IllegalArgumentException when no class matches, when the match has no
        // initializer or when the initializer returns null, and the result is cast to T without a
        // check.
        return (initializers.firstOrNull {
            it.clazz == modelClass.kotlin
        }?.run {
            initializer?.invoke(extras)
        } ?: throw IllegalArgumentException(
            "No initializer set for given class ${ClassNames.nameOf(modelClass.kotlin)}"
        )) as T
    }

}
