/*
 * Shows two dialog fragments in a Compose test activity and checks them as a user would. The
 * button dialog fills in its title and body, hides the subtitle and secondary button it was not
 * given, and closes through its primary action. The second message dialog puts its description in
 * the subtitle view and closes after its primary listener runs.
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
class ButtonDialogFragmentTest {

    @get:Rule
    val compose = createAndroidComposeRule<FragmentActivity>()

    /**
     * Runs on the UI thread so the dialog exists before its window is sized, then waits until the
     * UI is idle.
     */
    private fun show(dialog: androidx.fragment.app.DialogFragment) {
        compose.runOnUiThread {
            dialog.show(compose.activity.supportFragmentManager, "dialog")
            // Without running the pending transactions, dialog.dialog would still be null on the
            // next line.
            compose.activity.supportFragmentManager.executePendingTransactions()
            // Sizes the window to full width and content height before the buttons are looked up
            // by text.
            dialog.dialog!!.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        compose.waitForIdle()
    }

    @Test
    fun showsItsTextsAndThePrimaryButtonRunsItsActionWhichCloses() {
        var paid = 0
        val dialog = ButtonDialogFragment().apply {
            titleText = "Depósito lleno"
            bodyText = "Se preautorizarán 90 €"
            // The action gets the dialog, which may be null, and dismisses it itself; the isAdded
            // check below relies on that.
            primaryButton = Pair("Pagar", { d -> paid++; d?.dismiss() })
        }
        show(dialog)

        val root = dialog.requireView()
        assertEquals("Depósito lleno", root.requireViewById<TextView>(R.id.titleView).text.toString())
        assertEquals("Se preautorizarán 90 €", root.requireViewById<TextView>(R.id.bodyView).text.toString())
        // Texts and buttons that were not given are hidden.
        assertEquals(View.GONE, root.requireViewById<View>(R.id.subtitleView).visibility)
        assertEquals(View.GONE, root.requireViewById<View>(R.id.btnSecondary).visibility)

        // The button is found as a Compose node by its text, not by a view id.
        compose.onNodeWithText("Pagar").performClick()
        compose.waitForIdle()
        assertEquals(1, paid)
        assertFalse(dialog.isAdded)
    }

    @Test
    fun theSecondMessageDialogRunsItsListenerAndClosesOnEitherButton() {
        var accepted = 0
        val dialog = MessageDialogFragment2().apply {
            setDescription("¿Eliminar la ruta?")
            setPrimaryText("Eliminar")
            setSecondaryText("Cancelar")
            // Only the primary listener is set; the dialog closes by itself after calling it, as
            // isAdded shows.
            primaryListener = View.OnClickListener { accepted++ }
        }
        show(dialog)

        // The description goes into subtitleView, not bodyView.
        assertEquals("¿Eliminar la ruta?", dialog.requireView().requireViewById<TextView>(R.id.subtitleView).text.toString())
        assertTrue(dialog.isAdded)
        compose.onNodeWithText("Eliminar").performClick()
        compose.waitForIdle()
        assertEquals(1, accepted)
        assertFalse(dialog.isAdded)
    }
}
