/*
 * Opens the QR screen of one voucher for the default signed-in user, against a stub backend
 * started and stopped around the test. The path goes from the profile tab to the twelfth menu
 * item, the voucher list. It then clicks the list item whose text views hold "10 EUR em carga" and
 * taps the show-QR text. Finally it checks the destination, the title string and that the QR image
 * holds a bitmap. The views helper finds the list items and their texts by walking the view tree.
 */
package com.welnevo.xmartplace.ui.screen.voucher

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.screen.idle
import com.welnevo.xmartplace.ui.screen.signIn
import com.welnevo.xmartplace.ui.screen.startBackend
import com.welnevo.xmartplace.ui.screen.tap
import com.welnevo.xmartplace.ui.screen.voucher.view.VoucherItemView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStub

/** A voucher's detail, from the profile's vouchers, opens its QR. */
@RunWith(RobolectricTestRunner::class)
class VoucherQrFlowTest {
    private lateinit var backend: BackendStub

    @Before
    fun start() {
        backend = startBackend()
    }

    @After
    fun stop() = backend.stop()

    /**
     * Depth-first: the view itself comes first if it matches, then each child's matches in child
     * order. A view that is not a group yields at most itself. For a list holding two items of the
     * type, the result is those two, in layout order.
     */
    private fun <T> views(view: View, type: Class<T>): List<T> =
        (if (type.isInstance(view)) listOf(type.cast(view)) else emptyList()) +
            (if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it), type) } else emptyList())

    @Test
    fun aVouchersDetailShowsItsQr() {
        val activity = signIn().get()
        tap(activity, "Perfil")
        activity.requireViewById<View>(R.id.twelfthMenuItem).performClick()
        idle()
        // first throws when no item on screen holds exactly that text, so the test fails here if
        // the list has not drawn the voucher.
        views(activity.requireViewById<RecyclerView>(R.id.voucherList), VoucherItemView::class.java)
            .first { views(it, TextView::class.java).any { t -> t.text.toString() == "10 EUR em carga" } }
            .performClick()
        idle()

        tap(activity, activity.getString(R.string.voucher_show_qr))
        assertEquals(R.id.voucherQrFragment, activity.navController.currentDestination?.id)
        // The scope POINTS is not "OTHERS": the second title.
        assertEquals(activity.getString(R.string.title_value2), activity.requireViewById<TextView>(R.id.voucher_qr_title).text.toString())
        // A BitmapDrawable shows the QR was set as a bitmap, not left without a drawable or given
        // another drawable type.
        assertTrue(activity.requireViewById<ImageView>(R.id.voucher_qr_image).drawable is BitmapDrawable)
    }
}
