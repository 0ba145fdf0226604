/*
 * Shows WaitingMbwayDialog on a bare FragmentActivity with a "message" argument. It then checks
 * that the dialog's label shows that text and that a back key leaves the dialog open.
 */
package com.welnevo.xmartplace.ui.customs_views.dialogs

import android.os.Bundle
import android.view.KeyEvent
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.welnevo.xmartplace.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class WaitingMbwayDialogTest {

    /** While an MB WAY payment waits for approval the dialog shows its message and back does not close it. */
    @Test
    fun showsTheWaitingMessageAndBackDoesNotCloseIt() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = WaitingMbwayDialog()
        dialog.arguments = Bundle().apply { putString("message", "Aprueba el pago en MB WAY") }
        dialog.show(activity.supportFragmentManager, "mbway")
        // The transaction and the queued main-thread work must run before requireView, or the view
        // does not exist yet.
        activity.supportFragmentManager.executePendingTransactions()
        ShadowLooper.idleMainLooper()

        val label = dialog.requireView().requireViewById<TextView>(R.id.label)
        assertEquals("Aprueba el pago en MB WAY", label.text.toString())

        // Only the key-up event is sent.
        val back = KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)
        dialog.requireDialog().dispatchKeyEvent(back)
        // Any dismissal the key triggered runs here, before isShowing is read.
        ShadowLooper.idleMainLooper()
        assertTrue(dialog.requireDialog().isShowing)
    }
}
