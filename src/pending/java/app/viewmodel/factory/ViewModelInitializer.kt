/*
 * Pairs a view model class with the function that builds it from extras, and that function
 * defaults to AppComponent.DEFAULT_INITIALIZER.
 */
package app.viewmodel.factory

import androidx.lifecycle.ViewModel
import di.AppComponent
import kotlin.reflect.KClass

class ViewModelInitializer(
    val clazz: KClass<*>,
    val initializer: ((extras: ViewModelExtras) -> ViewModel?)? = AppComponent.DEFAULT_INITIALIZER
)
