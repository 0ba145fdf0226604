/*
 * Holds LiveData streams for voucher lists, details and errors. Only vouchersByOpIdUseCase loads
 * anything here: it hands launchBlock a request block, a success handler and an error handler. The
 * request block turns the service call into an ApiResult. The handlers pass the result to
 * onVoucherResponse or onVoucherError.
 */
package com.welnevo.xmartplace.ui.screen.voucher

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.vouchers.VoucherUseCase
import app.trampoline.ApiResult
import app.error.ApiError
import app.error.HttpError
import app.error.NetworkError
import app.voucher.nav.onVoucherError
import app.voucher.nav.onVoucherResponse
import com.welnevo.xmartplace.api.responsemodels.base.ErrorResponseV2
import com.welnevo.xmartplace.api.responsemodels.voucher.ResponseVoucherList
import retrofit2.HttpException
import com.welnevo.xmartplace.api.models.error.Error
import com.welnevo.xmartplace.domain_data.VoucherData

class VouchersViewModel(
    getAllVouchersUseCase: VoucherUseCase,
    getVoucherByIdUseCase: VoucherUseCase,
    val getVouchersByOpIdUseCase: VoucherUseCase
) : ViewModel() {

    /**
     * The list is nullable, so observers must handle a null value as well as an empty list.
     */
    val vouchers = MutableLiveData<List<VoucherData>?>()

    val opVouchers = MutableLiveData<Any>()

    private val voucherById = MutableLiveData<Any>()

    val voucherDetail = MutableLiveData<Any>()

    private val voucherEvents = MutableLiveData<Any>()

    /**
     * Only the failure branch of vouchersByOpIdUseCase writes this in the code shown.
     */
    val error = MutableLiveData<Error?>()

    /** The error body of the last failed voucher load. */
    val errorResponse = MutableLiveData<ErrorResponseV2>()

    /** The user's unspent vouchers of one charge operator, through onVoucherResponse; a failed request also posts 80001. */
    fun vouchersByOpIdUseCase(operatorId: String) = getVouchersByOpIdUseCase.launchBlock(
        {
            // HttpException is caught before the general Exception. If the order were swapped,
            // HTTP failures would become NetworkError and lose their status code.
            try {
                ApiResult.Success(getVouchersByOpIdUseCase.service.getOperatorVouchers(operatorId))
            } catch (e: HttpException) {
                // A missing error body becomes an empty string. Reading string() uses up the body,
                // so it can only be read once.
                ApiResult.Left(HttpError(e.code(), e.response()?.errorBody()?.string().orEmpty()))
            } catch (e: Exception) {
                ApiResult.Left(NetworkError(e))
            }
        },
        { onVoucherResponse(it as ResponseVoucherList) },
        {
            onVoucherError(it as ApiError)
            // Assigning value (not postValue) requires the main thread, as LiveData throws
            // otherwise.
            error.value = Error("80001", "", "")
        },
    )

}
