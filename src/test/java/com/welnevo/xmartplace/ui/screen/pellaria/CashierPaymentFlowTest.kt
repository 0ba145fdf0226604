package com.welnevo.xmartplace.ui.screen.pellaria

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.XmartApp
import com.welnevo.xmartplace.ui.screen.MActivity
import com.welnevo.xmartplace.ui.screen.fichaestacion.shownTexts
import com.welnevo.xmartplace.ui.screen.fichaestacion.tapText
import com.welnevo.xmartplace.ui.screen.idle
import com.welnevo.xmartplace.ui.screen.idleUntil
import com.welnevo.xmartplace.ui.screen.signIn
import com.welnevo.xmartplace.ui.screen.startBackend
import com.welnevo.xmartplace.ui.screen.tap
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendStub

/** Paying at the shop's cashier, once the console publishes showPagoEnCaja: the centre "Pagar" sheet's cashier entry. */
@RunWith(RobolectricTestRunner::class)
class CashierPaymentFlowTest {
    private lateinit var backend: BackendStub

    @Before
    fun start() {
        backend = startBackend()
        backend.startSocket(8090)
        ConfigFetchHandler.PUBLISHED["showPagoEnCaja"] = "true"
    }

    @After
    fun stop() {
        ConfigFetchHandler.PUBLISHED.clear()
        XmartApp.appContext.disconnectSocket(true)
        backend.stop()
    }

    /** The screen draws the backend's QR for the user's card; the till scans and charges it; the status socket brings the receipt. */
    @Test
    fun theTillPaysTheDrawnCashierQrAndTheReceiptOpens() {
        val activity = signIn("ana@example.test").get()
        tap(activity, activity.getString(R.string.label_pay))
        val sheet = ShadowDialog.getLatestDialog()
        tap(sheet.window!!.decorView, activity.getString(R.string.cashier_payment_title))
        // The centre sheet closes as the cashier screen opens.
        assertFalse(sheet.isShowing)
        // The screen's method picker offers the user's card.
        assertTrue(shownTexts(activity.requireViewById(R.id.fragmentPellaRiaMethod)).contains("Visa Ana"))
        assertTrue(backend.lastRequest("transactions/qr")!!.body.contains("\"token\":\"tok-card-1\""))

        payTheDrawnQr(activity, 2350)

        val shown = shownTexts(activity.window.decorView)
        assertTrue(shown.toString(), shown.contains(activity.getString(R.string.card_transaction_detail)))
        assertTrue(backend.lastRequest("/invoice")!!.path.matches(Regex(".*transactions/TX-\\d+/invoice")))
        // The receipt of a payment at the till draws no refuel rows ("null", "null €/L", "null L").
        assertTrue(shown.toString(), shown.none { it.contains("null") })
        // It draws the amount the till charged.
        assertTrue(shown.toString(), shown.any { it.contains("23.50") || it.contains("23,50") })
    }

    /** A QR that expires is replaced by the screen itself; the till pays the new one, which the screen follows on to the receipt. */
    @Test
    fun theTillPaysTheQrFetchedAfterTheFirstExpired() {
        backend.cashierQrLife(0)
        val activity = signIn("ana@example.test").get()
        tap(activity, activity.getString(R.string.label_pay))
        tap(ShadowDialog.getLatestDialog().window!!.decorView, activity.getString(R.string.cashier_payment_title))
        backend.cashierQrLife(5)
        idleUntil { backend.requests().count { it.path.endsWith("transactions/qr") } > 1 }
        repeat(6) { idle() } // the last QR of no life is replaced by one that lasts

        payTheDrawnQr(activity, 1500)
        assertTrue(shownTexts(activity.window.decorView).contains(activity.getString(R.string.card_transaction_detail)))
    }

    /** The cashier screen lists the user's alliance cards from the backend: ana's linked Carrefour card. */
    @Test
    fun theCashierScreenListsTheLinkedPartnerCard() {
        val activity = signIn("ana@example.test").get()
        tap(activity, activity.getString(R.string.label_pay))
        tap(ShadowDialog.getLatestDialog().window!!.decorView, activity.getString(R.string.cashier_payment_title))
        repeat(2) { idle() }
        assertTrue(shownTexts(activity.requireViewById(R.id.fragmentPellaRiaAlliances)).contains("Club Carrefour"))
    }

    /** Rui's other card, picked in the cashier screen's picker, is the one the screen asks the backend's QR for. */
    @Test
    fun theCardPickedInTheCashierPickerGoesWithTheQr() {
        val activity = signIn("rui@example.test").get()
        tap(activity, activity.getString(R.string.label_pay))
        tap(ShadowDialog.getLatestDialog().window!!.decorView, activity.getString(R.string.cashier_payment_title))
        val picker = activity.requireViewById<View>(R.id.fragmentPellaRiaMethod)
        tapText(picker, "Visa Rui")
        tapText(ShadowDialog.getLatestDialog().window!!.decorView, "Master Rui")
        repeat(2) { idle() }

        assertTrue(shownTexts(picker).toString(), "Master Rui" in shownTexts(picker))
        assertTrue(backend.lastRequest("transactions/qr")!!.body, backend.lastRequest("transactions/qr")!!.body.contains("\"token\":\"tok-card-5\""))

        // The till pays that card's new QR: the screen follows the new transaction on to its receipt.
        payTheDrawnQr(activity, 1200)
        assertTrue(shownTexts(activity.window.decorView).contains(activity.getString(R.string.card_transaction_detail)))
    }

    /** Payments approved, the till scans the QR the screen draws and charges [cents]. */
    private fun payTheDrawnQr(activity: MActivity, cents: Int) {
        val image = activity.requireViewById<View>(R.id.layoutQrGenerated).requireViewById<ImageView>(R.id.image)
        backend.approvePayments(true)
        repeat(3) { idle() } // the screen's status socket connects meanwhile
        backend.payAtCashier(decode((image.drawable as BitmapDrawable).bitmap), cents)
        repeat(2) { idle() }
    }

    private fun decode(bitmap: Bitmap): String {
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        return MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))).text
    }
}
