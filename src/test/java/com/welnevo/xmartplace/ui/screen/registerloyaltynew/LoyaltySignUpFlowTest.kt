package com.welnevo.xmartplace.ui.screen.registerloyaltynew

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.CheckBox
import androidx.navigation.fragment.NavHostFragment
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.components.GowTextField
import com.welnevo.xmartplace.ui.screen.MActivity
import com.welnevo.xmartplace.ui.screen.idle
import com.welnevo.xmartplace.ui.screen.signIn
import com.welnevo.xmartplace.ui.screen.startBackend
import com.welnevo.xmartplace.ui.screen.tap
import com.welnevo.xmartplace.ui.screen.viewTexts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowListPopupWindow
import stubs.backend.BackendStub

/** Joining the club: a signed-in user outside it fills the club's sign-up form and becomes a member. */
@RunWith(RobolectricTestRunner::class)
class LoyaltySignUpFlowTest {
    private lateinit var backend: BackendStub

    @Before
    fun start() {
        backend = startBackend()
    }

    @After
    fun stop() = backend.stop()

    private fun destination(activity: MActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .navController.currentDestination?.id

    private fun type(activity: MActivity, id: Int, text: String) =
        activity.findViewById<GowTextField>(id)!!.textContainer!!.setText(text)

    /** Rui is Portuguese: the form's prefix starts on his country's, and his mobile joins with it. */
    @Test
    fun aUserOutsideTheClubJoinsItFromTheClubScreen() {
        val activity = openTheForm()
        assertEquals("+351", fields(activity)[1].text)
        val signUp = join(activity, "916390222")
        assertTrue(signUp, signUp.contains("\"birth_date\":\"15011990\"") && signUp.contains("\"document_number\":\"123456789\""))
        assertTrue(signUp, signUp.contains("\"phone_number\":\"+351916390222\""))
        assertEquals(R.id.congratulationsGowFragment, destination(activity))
    }

    /** A Portuguese mobile typed with a digit before its nine is refused on the form and not sent. */
    @Test
    fun aPortugueseMobileWithADigitTooManyIsRefused() {
        val activity = openTheForm()
        fill(activity, "0916390222")
        repeat(5) { idle() }
        assertTrue(backend.requests().none { it.path.endsWith("loyalty-microservice/v2/loyalty/signup") })
        assertEquals(R.id.loyaltyNewFragment, destination(activity))
    }

    /** A refused sign-up keeps the form; its club terms, opened and closed after it, bring the same form back. */
    @Test
    fun aRefusedSignUpKeepsTheFormAfterTheTerms() {
        backend.refuse("loyalty-microservice/v2/loyalty/signup", "USER-40001-XMART", "Refused")
        val activity = openTheForm()
        fill(activity, "916390222")
        repeat(5) { idle() }
        assertEquals(R.id.loyaltyNewFragment, destination(activity))
        activity.findViewById<android.view.View>(R.id.loyaltyLabelFive)!!.performClick()
        idle()
        assertEquals(R.id.termsLegalsNewFragment, destination(activity))
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals(R.id.loyaltyNewFragment, destination(activity))
    }

    /** The form's club terms link opens the club's terms (the document the backend serves for the club). */
    @Test
    fun theClubTermsLinkOpensTheTerms() {
        val activity = openTheForm()
        activity.findViewById<android.view.View>(R.id.loyaltyLabelFive)!!.performClick()
        idle()
        assertEquals(R.id.termsLegalsNewFragment, destination(activity))
    }

    /** The prefix picked in the form's prefix list is the one the sign-up sends, with its one "+". */
    @Test
    fun aUserPicksAnotherCountrysPrefixAndJoinsWithIt() {
        val activity = openTheForm()
        val prefix = fields(activity)[1]
        prefix.performClick()
        idle()
        val list = ShadowListPopupWindow.getLatestListPopupWindow().listView!!
        val france = (0 until list.childCount).map { list.getChildAt(it) }.first { viewTexts(it).contains("+33") }
        val at = IntArray(2).also { france.getLocationInWindow(it) }
        val time = SystemClock.uptimeMillis()
        for ((action, t) in listOf(MotionEvent.ACTION_DOWN to time, MotionEvent.ACTION_UP to time + 50)) {
            list.rootView.dispatchTouchEvent(MotionEvent.obtain(time, t, action, at[0] + france.width / 2f, at[1] + france.height / 2f, 0))
            idle()
        }
        assertEquals("+33", prefix.text)

        val signUp = join(activity, "0612345678")
        assertTrue(signUp, signUp.contains("\"phone_number\":\"+330612345678\""))
        assertEquals(R.id.congratulationsGowFragment, destination(activity))
    }

    /** A signed-in user outside the club, from the club's join button to the sign-up form. */
    private fun openTheForm(): MActivity {
        val activity = signIn("rui@example.test").get()
        tap(activity, "Club")
        tap(activity, activity.getString(R.string.club_gow_join))
        assertEquals(R.id.becomeToGowFragment, destination(activity))
        tap(activity, activity.getString(R.string.become_to_gow))
        assertEquals(R.id.loyaltyNewFragment, destination(activity))
        return activity
    }

    private fun fields(activity: MActivity) =
        ArrayList<GowTextField>().also { collect(activity.findViewById(R.id.scrollViewLoyalty)!!, it) }

    /** The birth date from the picker, the phone, the document number, both acceptances, the join button: the sign-up the backend received. */
    private fun join(activity: MActivity, phone: String): String {
        fill(activity, phone)
        val deadline = System.currentTimeMillis() + 20_000
        while (destination(activity) != R.id.congratulationsGowFragment && System.currentTimeMillis() < deadline) idle()
        return backend.requests().single { it.path.endsWith("loyalty-microservice/v2/loyalty/signup") }.body
    }

    private fun fill(activity: MActivity, phone: String) {
        val fields = fields(activity)
        fields[0].performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        picker.updateDate(1990, 0, 15)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals("15/01/1990", fields[0].text)
        fields[2].textContainer!!.setText(phone)
        fields.last().textContainer!!.setText("123456789")
        activity.findViewById<CheckBox>(R.id.loyaltyTermsCheck)!!.performClick()
        activity.findViewById<CheckBox>(R.id.loyaltyPrivacyCheck)!!.performClick()
        idle()
        tap(activity, activity.getString(R.string.loyalty_new__join))
    }

    private fun collect(view: android.view.View, into: MutableList<GowTextField>) {
        if (view is GowTextField) into.add(view)
        else if (view is android.view.ViewGroup) (0 until view.childCount).forEach { collect(view.getChildAt(it), into) }
    }
}
