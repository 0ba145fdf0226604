package builders

import androidx.lifecycle.SavedStateHandle
import app.di.ActivityRetainedComponent
import app.di.SingletonComponent
import app.di.ViewModelComponent
import dagger.hilt.android.ViewModelLifecycle

/**
 * Builds the per-view-model component (app.di.ViewModelComponent) under an activity's parents, with
 * the view model's saved state handle; Hilt's view model factory calls it once per view model.
 */
class ViewModelComponentBuilder(
    val kind: Int,
    val activityRetainedComponent: ActivityRetainedComponent?,
    val singletonComponent: SingletonComponent,
) : dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
    private var savedStateHandle: SavedStateHandle? = null

    override fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder = apply { savedStateHandle = handle }

    override fun viewModelLifecycle(lifecycle: ViewModelLifecycle): ViewModelComponentBuilder = this

    override fun build(): dagger.hilt.android.components.ViewModelComponent =
        ViewModelComponent(singletonComponent, activityRetainedComponent, savedStateHandle!!)
}
