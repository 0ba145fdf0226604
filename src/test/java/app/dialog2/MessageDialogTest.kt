package app.dialog2

import android.view.View
import android.widget.TextView
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.assertIsDisplayed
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
    fun showsTheTitleTheHtmlMessageAndTheVersionAndStaysUntilClosedByTheApp() {
        val dialog = MessageDialog(false).apply {
            setTitle("Dispositivo no seguro")
            setMessage("La app no puede usarse en <b>este dispositivo</b>")
        }
        compose.runOnUiThread {
            dialog.show(compose.activity.supportFragmentManager, "message")
            compose.activity.supportFragmentManager.executePendingTransactions()
        }
        compose.waitForIdle()

        val root = dialog.requireView()
        assertEquals("Dispositivo no seguro", root.requireViewById<TextView>(R.id.tvTitleDialog).text.toString())
        // The markup is read, so the text shows without its tags.
        compose.onNodeWithText("La app no puede usarse en este dispositivo").assertIsDisplayed()
        assertEquals(View.VISIBLE, root.requireViewById<View>(R.id.tvVersion).visibility)
        assertEquals(View.GONE, root.requireViewById<View>(R.id.tvDescription).visibility)
        assertFalse(dialog.isCancelable)
        assertTrue(dialog.dialog!!.isShowing)
    }
}
