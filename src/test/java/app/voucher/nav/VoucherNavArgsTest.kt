package app.voucher.nav

import android.os.Bundle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The voucher screens hand the voucher on through navigation: the list opens the details with the
 * voucher id, the details open the QR with its code and scope. Each args class must read back what
 * its action wrote, and refuse a missing or null required value.
 */
@RunWith(RobolectricTestRunner::class)
class VoucherNavArgsTest {

    @Test
    fun listToDetailsCarriesTheVoucherId() {
        val action = ActionVoucherListFragmentToVoucherDetailsFragment("V-42")
        assertEquals("V-42", VoucherDetailsFragmentArgs.fromBundle(action.arguments).voucherId)
    }

    @Test
    fun detailsToQrCarriesCodeAndScope() {
        val action = ActionVoucherDetailsFragmentToVoucherQrFragment("QR123", "POINTS")
        val args = VoucherQrFragmentArgs.fromBundle(action.arguments)
        assertEquals("QR123", args.qrCode)
        assertEquals("POINTS", args.voucherScope)
    }

    @Test
    fun missingOrNullRequiredArgumentsAreRefused() {
        assertThrows(IllegalArgumentException::class.java) { VoucherDetailsFragmentArgs.fromBundle(Bundle()) }
        val nullId = Bundle().apply { putString("voucherId", null) }
        assertThrows(IllegalArgumentException::class.java) { VoucherDetailsFragmentArgs.fromBundle(nullId) }
        val noScope = Bundle().apply { putString("qrCode", "QR123") }
        assertThrows(IllegalArgumentException::class.java) { VoucherQrFragmentArgs.fromBundle(noScope) }
        assertThrows(IllegalArgumentException::class.java) { ActionVoucherListFragmentToVoucherDetailsFragment(null) }
    }
}
