package com.welnevo.xmartplace.ui.screen.voucher

import androidx.lifecycle.M_2
import androidx.lifecycle.ViewModel
import usecase.VoucherUseCase

/**
 * The single-voucher use case is taken only as a constructor parameter and not kept; only
 * getVouchersByOpIdUseCase stays reachable as a property.
 */
class VouchersViewModel(
    getAllVouchersUseCase: VoucherUseCase,
    getVoucherByIdUseCase: VoucherUseCase,
    val getVouchersByOpIdUseCase: VoucherUseCase
) : ViewModel() {

    val vouchers = M_2<Any>()

    val opVouchers = M_2<Any>()

    private val voucherById = M_2<Any>()

    val voucherDetail = M_2<Any>()

    private val voucherEvents = M_2<Any>()

}
