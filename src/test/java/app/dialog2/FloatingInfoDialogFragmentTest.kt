/*
 * Shows the floating info dialog in a plain activity and checks its title and description. It also
 * checks that the button row stays hidden when no action text is set. Tapping the close image runs
 * the caller's listener and removes the dialog.
 */
package app.dialog2

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.welnevo.xmartplace.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class FloatingInfoDialogFragmentTest {

    @Test
    fun showsItsTextsAndTheCloseButtonRunsTheCallersAction() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var closed = 0
        val dialog = FloatingInfoDialogFragment().apply {
            title = "Punto de recarga"
            description = "Disponible las 24 horas"
            closeListener = View.OnClickListener { closed++ }
        }
        dialog.show(activity.supportFragmentManager, "info")
        // show() only queues the transaction; running it and idling the main looper creates the
        // view before requireView reads it.
        activity.supportFragmentManager.executePendingTransactions()
        ShadowLooper.idleMainLooper()

        val root = dialog.requireView()
        val title = root.requireViewById<TextView>(R.id.tvTitleDialog)
        assertEquals("Punto de recarga", title.text.toString())
        assertEquals(View.VISIBLE, title.visibility)
        assertEquals("Disponible las 24 horas", root.requireViewById<TextView>(R.id.tvDescription).text.toString())
        // No action text: the button row stays hidden.
        assertEquals(View.GONE, root.requireViewById<View>(R.id.composeView).visibility)
        assertTrue(dialog.dialog!!.isShowing)

        // The close control is the acceptImage view, clicked as a plain View; the same flush and
        // idle are needed before isAdded reflects the dismissal.
        root.requireViewById<View>(R.id.acceptImage).performClick()
        activity.supportFragmentManager.executePendingTransactions()
        ShadowLooper.idleMainLooper()

        assertEquals(1, closed)
        assertFalse(dialog.isAdded)
    }
}
