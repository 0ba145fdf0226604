/*
 * Runs a cashier payment end to end against the stub backend and its status socket, then refunds
 * it. Each QR the app draws is decoded with ZXing, and the decoded text goes to the stub as if a
 * till had scanned it. Setup must run before sign-in: it starts the backend, opens the socket and
 * sets the showPagoEnCaja remote-config value. Teardown undoes these steps in reverse.
 */
package com.welnevo.xmartplace.ui.screen.pellaria.refund

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.XmartApp
import com.welnevo.xmartplace.ui.screen.fichaestacion.shownTexts
import com.welnevo.xmartplace.ui.screen.fichaestacion.tapText
import com.welnevo.xmartplace.ui.screen.idle
import com.welnevo.xmartplace.ui.screen.signIn
import com.welnevo.xmartplace.ui.screen.startBackend
import com.welnevo.xmartplace.ui.screen.tap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendStub

/** A cashier payment returned: its receipt's invoice sheet offers the refund, whose QR the till scans. */
@RunWith(RobolectricTestRunner::class)
class CashierRefundFlowTest {
    private lateinit var backend: BackendStub

    @Before
    fun start() {
        backend = startBackend()
        backend.startSocket(8090)
        // PUBLISHED is shared through the class rather than the test instance, which is why stop
        // clears it.
        ConfigFetchHandler.PUBLISHED["showPagoEnCaja"] = "true"
    }

    @After
    fun stop() {
        // Clearing the published values keeps this test's flag from leaking into later tests.
        ConfigFetchHandler.PUBLISHED.clear()
        // The app's socket is dropped before the backend that serves it stops.
        XmartApp.appContext.disconnectSocket(true)
        backend.stop()
    }

    @Test
    fun thePaidPaymentIsReturnedByTheTillThroughTheRefundQr() {
        val activity = signIn("ana@example.test").get()
        tap(activity, activity.getString(R.string.label_pay))
        tap(ShadowDialog.getLatestDialog().window!!.decorView, activity.getString(R.string.cashier_payment_title))
        val payQr = activity.requireViewById<View>(R.id.layoutQrGenerated).requireViewById<ImageView>(R.id.image)
        // Payments are approved before the till scans, and the idle passes let pending work settle
        // first.
        backend.approvePayments(true)
        repeat(3) { idle() }
        // The charge is 2350 cents, so the refund result later shows 23.50 or 23,50 depending on
        // the locale's decimal separator.
        backend.payAtCashier(decode(payQr), 2350)
        repeat(2) { idle() }

        // The receipt's invoice button, the sheet's refund: the screen draws the refund's QR from the backend.
        tapText(activity.window.decorView, activity.getString(R.string.detail_invoice_button))
        tap(ShadowDialog.getLatestDialog().window!!.decorView, activity.getString(R.string.expense_detail_sheet__refund_button))
        repeat(3) { idle() }
        // The refund QR request must name the signed-in user, u-1001.
        assertTrue(backend.lastRequest("transactions/qr/return")!!.body.contains("\"user_id\":\"u-1001\""))
        // composeViewQr holds its image somewhere in a view subtree, so imageIn searches for it;
        // the !! fails if no ImageView exists there.
        val refundQr = imageIn(activity.requireViewById(R.id.composeViewQr))!!
        backend.refundAtCashier(decode(refundQr))
        repeat(2) { idle() }

        // The till's refund reaches the app over the status socket: the screens go to the refund's result, its amount.
        assertEquals(R.id.pellaRiaRefundSuccessFragment, activity.navController.currentDestination?.id)
        val shown = shownTexts(activity.window.decorView)
        // startsWith accepts either decimal separator for the refunded amount.
        assertTrue(shown.toString(), shown.any { it.startsWith("23.50") || it.startsWith("23,50") })
    }

    /**
     * Searches depth-first in child order: a view that is itself an ImageView is returned, any
     * other leaf gives null, and the first match found wins.
     */
    private fun imageIn(view: View): ImageView? = when (view) {
        is ImageView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { imageIn(view.getChildAt(it)) }
        else -> null
    }

    /**
     * Fails with a cast exception unless the drawable is a BitmapDrawable, and
     * MultiFormatReader.decode throws if it finds no code.
     */
    private fun decode(image: ImageView): String {
        val bitmap = (image.drawable as BitmapDrawable).bitmap
        val pixels = IntArray(bitmap.width * bitmap.height)
        // The stride equals the width, so the ARGB pixels land row after row with no padding,
        // which is the layout RGBLuminanceSource expects.
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        return MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))).text
    }
}
