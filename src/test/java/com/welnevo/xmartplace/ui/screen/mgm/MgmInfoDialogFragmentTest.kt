package com.welnevo.xmartplace.ui.screen.mgm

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
class MgmInfoDialogFragmentTest {

    private val calls = mutableListOf<String>()

    private fun showDialog(): Pair<FragmentActivity, MgmInfoDialogFragment> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = MgmInfoDialogFragment().apply {
            onNavigateToConditions = { calls += "conditions" }
            onCloseDialog = { calls += "close" }
            onOkDialog = { calls += "ok" }
            onInfoDialog = { calls += "info" }
            sendScreenAnalytics = { calls += "screen" }
        }
        dialog.show(activity.supportFragmentManager, "mgm")
        activity.supportFragmentManager.executePendingTransactions()
        ShadowLooper.idleMainLooper()
        return activity to dialog
    }

    @Test
    fun showsTheReferralTextsAndTheCloseButtonRunsTheCallersAction() {
        val (activity, dialog) = showDialog()
        val root = dialog.requireView()

        assertEquals(activity.getString(2132019044), root.requireViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals(activity.getString(2132019042), root.requireViewById<TextView>(R.id.tvDescription).text.toString())
        assertFalse(dialog.isCancelable)

        root.requireViewById<View>(R.id.btnClose).performClick()
        assertEquals(listOf("screen", "close"), calls)
    }

    @Test
    fun howItWorksOpensTheConditionsAndDismisses() {
        val (activity, dialog) = showDialog()
        assertTrue(dialog.isAdded)

        // The "how it works" button's action: info event, then the conditions screen, then dismiss.
        DismissDialogAction(dialog, 1).invoke()
        activity.supportFragmentManager.executePendingTransactions()
        ShadowLooper.idleMainLooper()

        assertEquals(listOf("screen", "info", "conditions"), calls)
        assertFalse(dialog.isAdded)
    }
}
