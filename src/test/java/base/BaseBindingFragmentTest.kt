/*
 * Hosts a minimal BaseBindingFragment subclass in a real activity to check its lifecycle contract.
 * The binding from getViewBinding() must become the fragment's view, and init() must run once that
 * view exists. After the view is destroyed, reading binding must throw IllegalStateException.
 */
package base

import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BaseBindingFragmentTest {

    /**
     * A minimal ViewBinding built in code, so the test needs no layout resource.
     */
    class LabelBinding(private val root: FrameLayout, val label: TextView) : ViewBinding {
        override fun getRoot() = root
    }

    class LabelFragment : BaseBindingFragment<LabelBinding>() {
        override fun getViewBinding(): LabelBinding {
            val label = TextView(requireContext())
            return LabelBinding(FrameLayout(requireContext()).apply { addView(label) }, label)
        }

        override fun init() {
            // init() writes through binding, which shows binding is already set by the time init()
            // runs.
            binding.label.text = "ready"
        }
    }

    @Test
    fun theBindingLivesFromCreateViewToDestroyViewAndInitRunsOnTheShownView() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = LabelFragment()
        // commitNow runs the transaction synchronously, so the view exists by the next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        assertSame(fragment.binding.root, fragment.requireView())
        assertEquals("ready", fragment.binding.label.text.toString())

        activity.supportFragmentManager.beginTransaction().remove(fragment).commitNow()
        // runCatching captures the exception thrown by reading binding after destroy, so its type
        // can be checked.
        val error = runCatching { fragment.binding }.exceptionOrNull()
        assertTrue(error is IllegalStateException)
    }
}
