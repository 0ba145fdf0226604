/*
 * Builds a view tree by hand and checks three things about SingleLabelBinding. It must find the
 * label by id even when nested, tag the root with itself, and leave no pending bindings after
 * construction.
 */
package app.ui.binding

import android.widget.LinearLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.welnevo.xmartplace.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SingleLabelBindingTest {
    @Test
    fun bindsTheLabelByItsIdTagsTheRootAndRunsTheFirstPass() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val root = LinearLayout(context)
        // An unnamed TextView comes first, so a lookup that took the first TextView found would
        // return the wrong view.
        root.addView(TextView(context))
        val label = TextView(context).apply { id = R.id.label }
        // The label sits one level down, so the lookup has to search below the root's direct
        // children.
        root.addView(LinearLayout(context).apply { addView(label) })

        val binding = SingleLabelBinding(root)

        assertSame(label, binding.label)
        assertSame(root, binding.root)
        assertSame(binding, root.tag)
        assertFalse(binding.hasPendingBindings())
    }
}
