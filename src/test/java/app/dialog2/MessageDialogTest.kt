/*
 * Shows a MessageDialog set up as the error dialogs set it up. It checks the title, the
 * description, the visible version line and the non-cancelable flag. It also checks that the
 * single button runs its listener once and dismisses the dialog. All properties are set through
 * apply before show, because the show transaction runs at once on the UI thread.
 */
package app.dialog2

import android.view.View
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
class MessageDialogTest {

    @get:Rule
    val compose = createAndroidComposeRule<FragmentActivity>()

    @Test
    fun showsItsTextsAndItsButtonRunsTheListenerAndCloses() {
        var accepted = 0
        // As the screens' error dialogs set it up.
        val dialog = MessageDialog(false).apply {
            title = "Lo sentimos"
            description = "No se ha podido completar la operación"
            // The button text is given as HTML markup, and the click below finds the node by the
            // bare word.
            message = "<b>Aceptar</b>"
            // buttonMessageClick wraps the lambda, and the counter shows whether and how often it
            // ran.
            clickListener = MessageDialog.ClickListener.buttonMessageClick { accepted++ }
        }
        compose.runOnUiThread {
            dialog.show(compose.activity.supportFragmentManager, "dialogdefaulterror")
            compose.activity.supportFragmentManager.executePendingTransactions()
        }
        compose.waitForIdle()

        val root = dialog.requireView()
        assertEquals("Lo sentimos", root.requireViewById<TextView>(R.id.tvTitleDialog).text.toString())
        assertEquals("No se ha podido completar la operación",
            root.requireViewById<TextView>(R.id.tvDescription).text.toString())
        // For this setup the version line stays visible.
        assertEquals(View.VISIBLE, root.requireViewById<View>(R.id.tvVersion).visibility)
        assertFalse(dialog.isCancelable)
        assertTrue(dialog.dialog!!.isShowing)

        // The markup is read, so the button shows its text without the tags.
        compose.onNodeWithText("Aceptar").performClick()
        compose.waitForIdle()
        assertEquals(1, accepted)
        assertFalse(dialog.isAdded)
    }
}
