// The rest of BundleUtils.kt: its imports and createPresenter (Hilt's view model factory for a fragment, on the obfuscated
// yd/androidx.lifecycle names), line for line as the first commit has them. Nothing in the app calls createPresenter; the app's
// view models come from app/di by hand. It goes back into BundleUtils once a caller comes in.
import androidx.fragment.app.Fragment
import androidx.lifecycle.r0_2

import builders.ComponentBuilder
import di.FragmentComponentImpl
import app.ui2.v0_2


    fun createPresenter(
        fragment: Fragment,
        owner: r0_2
    ): yd.f_2 {
        // Expects the fragment's component to be FragmentComponentImpl; another type throws
        // ClassCastException.
        val activityComponent =
            (v0_2.g(fragment, yd.b_2::class.java) as FragmentComponentImpl).activityComponent
        val viewModelKeys = activityComponent.getViewModelKeys()
        val activityRetainedComponent = activityComponent.activityRetainedComponent
        val singletonComponent = activityComponent.singletonComponent

        // Builds the presenter from the singleton and activity-retained components, with the
        // activity's view model keys.
        val componentBuilder = ComponentBuilder(
            3,
            singletonComponent,
            activityRetainedComponent
        )
        fragment.arguments

        return yd.f_2(
            viewModelKeys,
            owner,
            componentBuilder
        )

    }
