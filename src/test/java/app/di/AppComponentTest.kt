package app.di

import com.welnevo.xmartplace.XmartApp
import dagger.hilt.EntryPoints
import dagger.hilt.android.flags.FragmentGetContextFix
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppComponentTest {

    @Test
    fun hiltReachesTheAppComponentThatFragmentBasesAskFor() {
        val app = RuntimeEnvironment.getApplication() as XmartApp
        // Hilt's EntryPoints go through the app (a component manager) to the one component it built.
        val component = EntryPoints.get(app, AppComponent::class.java)
        assertSame(app.generatedComponent(), component)
        // Every Hilt fragment base reads this flag from the app component on attach; the app binds
        // none, so Hilt keeps its default (fix disabled: getContext() stays wrapped when detached).
        assertTrue(FragmentGetContextFix.isFragmentGetContextFixDisabled(app))
    }
}
