package com.welnevo.xmartplace.ui.screen.mediospago

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.components.GowTextField
import com.welnevo.xmartplace.ui.screen.MActivity
import com.welnevo.xmartplace.ui.screen.idle
import com.welnevo.xmartplace.ui.screen.idleUntil
import com.welnevo.xmartplace.ui.screen.signIn
import com.welnevo.xmartplace.ui.screen.startBackend
import com.welnevo.xmartplace.ui.screen.tap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowListPopupWindow
import stubs.backend.BackendStub

/** The profile's payment methods: the backend's cards listed, a card's options, MB WAY added and approved. */
@RunWith(RobolectricTestRunner::class)
class PaymentMethodsFlowTest {
    private lateinit var backend: BackendStub

    @Before
    fun start() {
        backend = startBackend()
        backend.startSocket(8090)
    }

    @After
    fun stop() = backend.stop()

    private fun paymentMethods(email: String? = null): MActivity {
        val activity = signIn(email).get()
        tap(activity, "Perfil")
        activity.requireViewById<View>(R.id.secondMenuItem).performClick()
        idle()
        return activity
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The list draws the user's card from the backend, with no dialog over it; its options button opens the card's options. */
    @Test
    fun theCardsAreListedAndACardsOptionsOpen() {
        val activity = paymentMethods()
        val cards = activity.requireViewById<RecyclerView>(R.id.tarjetas)
        assertTrue(texts(cards).toString(), "Visa Ana" in texts(cards))
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing != true)

        cards.getChildAt(0).requireViewById<View>(R.id.btnOptionsMenu).performClick()
        idle()
        assertEquals(R.id.opcionesTarjetaFragment, activity.navController.currentDestination?.id)
        assertEquals("Visa Ana", activity.requireViewById<GowTextField>(R.id.alias).text.toString())

        // The card's invoice data typed in (the postcode and city fields take their tint as they are typed; Portugal is her country); "Guardar" sends them, then the card's new alias.
        mapOf(R.id.alias to "Visa Lisboa", R.id.name to "Ana Lopes", R.id.cifnif to "123456789", R.id.address to "", R.id.postalCode to "1100-048", R.id.city to "Lisboa")
            .forEach { (id, text) -> activity.requireViewById<GowTextField>(id).textContainer!!.setText(text) }
        idle()
        // Saved first with no address: the field asks for it; once typed, the save goes through and the message goes.
        val address = activity.requireViewById<GowTextField>(R.id.address)
        tap(activity, activity.getString(R.string.label_save))
        assertTrue(texts(address).toString(), activity.getString(R.string.field_required) in texts(address))
        address.textContainer!!.setText("Rua Augusta 1")
        idle()
        tap(activity, activity.getString(R.string.label_save))
        assertTrue(texts(address).toString(), activity.getString(R.string.field_required) !in texts(address))
        val saved = backend.lastRequest("perfilpago")?.body.toString()
        assertTrue(saved, saved.contains("1100-048") && saved.contains("Lisboa"))
        assertTrue(backend.lastRequest("paymethod/update")?.body.toString().contains("Visa Lisboa"))
    }

    /** Rui's other card's star: the backend gets it as his favourite, and the list draws its star checked. */
    @Test
    fun aCardsStarMakesItTheFavourite() {
        val activity = paymentMethods("rui@example.test")
        fun row(alias: String) = activity.requireViewById<RecyclerView>(R.id.tarjetas).let { cards ->
            (0 until cards.childCount).map { cards.getChildAt(it) }.first { alias in texts(it) }
        }
        row("Master Rui").requireViewById<View>(R.id.btnFavorite).performClick()
        idleUntil { backend.lastRequest("payment_method/favorite") != null }
        assertTrue(backend.lastRequest("payment_method/favorite")!!.body.contains("tok-card-5"))
        repeat(2) { idle() }
        val star = row("Master Rui").requireViewById<ImageView>(R.id.btnFavorite)
        assertEquals(R.drawable.ic_favorite_checked, shadowOf(star.drawable).createdFromResId)
    }

    /** Add, MB WAY, for a Portuguese user (his country's prefix, which its list holds), a phone typed and sent: the backend gets it, the verify screen waits until the MB WAY app approves; back on the list, the account shows, beside his expired one. */
    @Test
    fun anMbwayPhoneIsAddedAndVerified() {
        val activity = paymentMethods("rui@example.test")
        tap(activity, activity.getString(R.string.addNewPayMethod))
        activity.requireViewById<View>(R.id.layoutMbway).performClick()
        idle()
        assertEquals(R.id.addMBWayMethodFragment, activity.navController.currentDestination?.id)
        val prefix = activity.requireViewById<GowTextField>(R.id.form_country_code_field)
        assertEquals("+351", prefix.text)
        // A finger's touch on the field's text box opens its list.
        val box = prefix.textContainer!!
        val at = IntArray(2).also { box.getLocationInWindow(it) }
        val (x, y) = (at[0] + box.width / 2f) to (at[1] + box.height / 2f)
        val time = SystemClock.uptimeMillis()
        activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        idle()
        val list = ShadowListPopupWindow.getLatestListPopupWindow().listView!!
        assertTrue((0 until list.childCount).any { "+351" in texts(list.getChildAt(it)) })
        ShadowListPopupWindow.getLatestListPopupWindow().dismiss()
        idle()

        activity.requireViewById<GowTextField>(R.id.form_phone_field).textContainer!!.setText("912345678")
        idle()
        tap(activity, activity.getString(R.string.mbway_add_submit))
        assertTrue(backend.lastRequest("mbway").body, backend.lastRequest("mbway").body.contains("#912345678"))
        assertEquals(R.id.verifyMBWayFragment, activity.navController.currentDestination?.id)

        backend.approvePayments(true)
        repeat(10) { if (activity.navController.currentDestination?.id == R.id.verifyMBWayFragment) idle() }
        // The verify screen goes back to the form it was opened from (its popUpTo keeps that screen).
        assertEquals(R.id.addMBWayMethodFragment, activity.navController.currentDestination?.id)
        repeat(2) { activity.onBackPressedDispatcher.onBackPressed(); idle() }
        assertEquals(R.id.paymentMethodsFragment, activity.navController.currentDestination?.id)
        val accounts = texts(activity.requireViewById(R.id.rvMbwayAccounts))
        assertTrue(accounts.toString(), accounts.any { it.contains("912345678") })
        // His expired MB WAY account's chip reads its status.
        assertTrue(accounts.toString(), activity.getString(R.string.expired) in accounts)
    }
}
