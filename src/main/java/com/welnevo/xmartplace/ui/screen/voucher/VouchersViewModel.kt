package com.welnevo.xmartplace.ui.screen.voucher

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.vouchers.VoucherUseCase

/**
 * The single-voucher use case is taken only as a constructor parameter and not kept; only
 * getVouchersByOpIdUseCase stays reachable as a property.
 */
class VouchersViewModel(
    getAllVouchersUseCase: VoucherUseCase,
    getVoucherByIdUseCase: VoucherUseCase,
    val getVouchersByOpIdUseCase: VoucherUseCase
) : ViewModel() {

    val vouchers = MutableLiveData<Any>()

    val opVouchers = MutableLiveData<Any>()

    private val voucherById = MutableLiveData<Any>()

    val voucherDetail = MutableLiveData<Any>()

    private val voucherEvents = MutableLiveData<Any>()

}
