package com.welnevo.xmartplace.ui.screen.voucher

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.vouchers.VoucherUseCase
import app.network.VoucherMapper
import app.trampoline.ApiResult
import app.voucher2.toVoucherData
import com.welnevo.xmartplace.api.models.error.Error
import com.welnevo.xmartplace.domain_data.VoucherData

/**
 * The single-voucher use case is taken only as a constructor parameter and not kept; only
 * getVouchersByOpIdUseCase stays reachable as a property.
 */
class VouchersViewModel(
    getAllVouchersUseCase: VoucherUseCase,
    getVoucherByIdUseCase: VoucherUseCase,
    val getVouchersByOpIdUseCase: VoucherUseCase
) : ViewModel() {

    val vouchers = MutableLiveData<List<VoucherData>?>()

    val opVouchers = MutableLiveData<Any>()

    private val voucherById = MutableLiveData<Any>()

    val voucherDetail = MutableLiveData<Any>()

    private val voucherEvents = MutableLiveData<Any>()

    val error = MutableLiveData<Error?>()

    /** The user's unspent vouchers of one charge operator; a failed request posts 80001. */
    fun vouchersByOpIdUseCase(operatorId: String) = getVouchersByOpIdUseCase.launchBlock(
        {
            try {
                ApiResult.Success(getVouchersByOpIdUseCase.service.getVouchersByOperator(operatorId, null).items.map { VoucherMapper.map(it).toVoucherData() })
            } catch (e: Exception) {
                ApiResult.Left(e)
            }
        },
        { vouchers.value = it as List<VoucherData>? },
        { error.value = Error("80001", "", "") },
    )

}
