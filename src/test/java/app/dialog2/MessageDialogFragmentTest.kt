/*
 * Shows a MessageDialogFragment in a Robolectric activity driven by the Compose test rule. It then
 * checks the texts in the dialog's views, and checks that tapping the accept button counts one
 * acceptance, no decline, and removes the fragment. The show runs on the UI thread, and the
 * fragment is attached before its window is sized. waitForIdle lets the composition settle before
 * views and semantics nodes are read.
 */
package app.dialog2

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.FragmentActivity
import com.welnevo.xmartplace.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MessageDialogFragmentTest {

    @get:Rule
    val compose = createAndroidComposeRule<FragmentActivity>()

    @Test
    fun showsItsTextsAndTheAcceptButtonRunsTheActionAndCloses() {
        // The two callbacks bump separate counters, so the assertions can tell which one ran and
        // how many times.
        var accepted = 0
        var declined = 0
        val dialog = MessageDialogFragment(
            "Borrar tarjeta", "La tarjeta dejará de estar disponible", "Borrar", "Cancelar",
            { accepted++ }, { declined++ },
        )
        compose.runOnUiThread {
            dialog.show(compose.activity.supportFragmentManager, "message")
            // Runs the show transaction at once, so dialog.dialog is non-null on the next line.
            compose.activity.supportFragmentManager.executePendingTransactions()
            // As on a phone, the bottom dialog spans the screen's width.
            dialog.dialog!!.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        compose.waitForIdle()

        val root = dialog.requireView()
        assertEquals("Borrar tarjeta", root.requireViewById<TextView>(R.id.title_view).text.toString())
        assertEquals("La tarjeta dejará de estar disponible",
            root.requireViewById<TextView>(R.id.description_view).text.toString())
        // With only a title and a description given, the test expects the second body view to be
        // hidden.
        assertEquals(View.GONE, root.requireViewById<View>(R.id.tv_body2).visibility)
        assertTrue(dialog.dialog!!.isShowing)

        val node = compose.onNodeWithText("Borrar")
        // The bounds are read before the click because the click closes the dialog. They are used
        // only in the failure message below.
        val bounds = node.fetchSemanticsNode().boundsInRoot
        node.performClick()
        compose.waitForIdle()

        // On failure, the message gives where the button sat and the root's size, so a click that
        // missed the button can be told apart from a listener that did not run.
        assertEquals("button at $bounds in a ${root.width}x${root.height} dialog", 1, accepted)
        assertEquals(0, declined)
        assertFalse(dialog.isAdded)
    }
}
