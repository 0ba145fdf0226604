/*
 * Checks the voucher row of the recharge's voucher picker in a bare FragmentActivity under
 * Robolectric. Each case builds a VoucherData with the voucher helper, hands it to a new
 * VoucherRechargeViewItem through setVoucher, then reads the row's views by id. A BALANCE voucher
 * must show its date and its pending amount with a progress bar. A FIXED voucher close to expiry
 * must show a days-left alert instead, with no date and no amount.
 */
package com.welnevo.xmartplace.ui.customs_views.cardbank

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.api.responsemodels.voucher.VoucherType
import com.welnevo.xmartplace.api.responsemodels.voucher.VoucherUnit
import com.welnevo.xmartplace.domain_data.VoucherData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import rules.ScopeType
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The voucher row of the recharge's voucher picker: its validity text and the amount left follow the voucher. */
@RunWith(RobolectricTestRunner::class)
class VoucherRechargeViewItemTest {

    /**
     * All other constructor fields are fixed and passed by position, so a change to VoucherData's
     * parameter order breaks every case. The 40 is the only value that matches the progress the
     * balance case expects.
     */
    private fun voucher(type: VoucherType, date: String, expirationClose: Boolean, pending: String) = VoucherData(
        "v1", null, "Bono", null, null, "", "", date, expirationClose, null, null, null,
        true, pending, 40, null, type, VoucherUnit.KWH, ScopeType.ELECTRO,
    )

    @Test
    fun showsTheValidityDateOrTheDaysLeftAndHidesTheAmountOfFixedVouchers() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        val balance = VoucherRechargeViewItem(activity, null).apply { setVoucher(voucher(VoucherType.BALANCE, "31/12/2030", false, "12")) }
        assertEquals(activity.getString(R.string.voucher_valid_until, "31/12/2030"), balance.requireViewById<TextView>(R.id.tvValidDate).text.toString())
        // The expected text joins recharge_pending, a space, the pending value and the unit text,
        // so "12" with KWH gives "… 12KWh".
        assertEquals(activity.getString(R.string.recharge_pending) + " 12KWh", balance.requireViewById<TextView>(R.id.tvAmountLeft).text.toString())
        assertEquals(40, balance.requireViewById<ProgressBar>(R.id.pbAmountLeft).progress)

        // Three days ahead: the days left count from now to that date's midnight.
        val format = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        // The date is formatted to a day only, so the time of day is dropped.
        val inThreeDays = format.format(Date(System.currentTimeMillis() + 3 * 86_400_000L))
        // Parsing gives that day's midnight, so integer division usually yields 2, not 3. For
        // example, at 10:00 the midnight is 2 d 14 h away, which gives 2.
        val daysLeft = ((format.parse(inThreeDays)!!.time - System.currentTimeMillis()) / 86_400_000L).toInt()
        // An empty pending value and the close-expiration flag select the alert layout.
        val fixed = VoucherRechargeViewItem(activity, null).apply { setVoucher(voucher(VoucherType.FIXED, inThreeDays, true, "")) }
        assertEquals(View.VISIBLE, fixed.requireViewById<View>(R.id.cvAlertExpiration).visibility)
        assertEquals(View.GONE, fixed.requireViewById<View>(R.id.tvValidDate).visibility)
        assertEquals(activity.getString(R.string.expiring_in, daysLeft), fixed.requireViewById<TextView>(R.id.tvAlertExpirationDate).text.toString())
        assertEquals(View.GONE, fixed.requireViewById<View>(R.id.tvAmountLeft).visibility)
        assertEquals(View.GONE, fixed.requireViewById<View>(R.id.pbAmountLeft).visibility)
    }
}
