package com.welnevo.xmartplace.ui.screen.voucher

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.voucher.nav.ActionVoucherListFragmentToVoucherDetailsFragment
import com.welnevo.xmartplace.R

/** The voucher list's ways out: a voucher's detail, and adding a voucher by capturing or typing its code. */
object VoucherListFragmentDirections {

    fun actionGoToVoucherDetail(voucherId: String): NavDirections =
        ActionVoucherListFragmentToVoucherDetailsFragment(voucherId)

    fun actionGoToCaptureFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_voucherListFragment_to_promotionalCheckCodeFragment)

    fun actionGoToVoucherManuel(): NavDirections =
        ActionOnlyNavDirections(R.id.action_voucherListFragment_to_enterPromotionalCodeFragment)
}
