/*
 * Routes an untyped API result to the matching RechargePointViewModel field. The phase fixed at
 * construction tells which response or error type to expect. Every branch casts without checking,
 * so a null or wrongly typed result throws.
 */
package app.webview

import app.error.ApiError
import app.error.HttpError
import com.welnevo.xmartplace.api.models.error.Error
import com.welnevo.xmartplace.api.responsemodels.cards.mbway.status.ResponseStatusMbway
import com.welnevo.xmartplace.api.responsemodels.detailchargestation.ResponseDetalleChargeStation
import com.welnevo.xmartplace.api.responsemodels.remote.ResponseChargeStart
import com.welnevo.xmartplace.ui.screen.fichashared.RechargePointViewModel
import validation.Validators

class ChargePointResultCallback(
    private val viewModel: RechargePointViewModel,
    private val phase: Int
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (phase) {
            // Phase 0 takes an ApiError: an HttpError body is parsed into errorResponse, and any
            // other error only sets loadFailed.
            0 -> {
                val error = result as ApiError
                if (error is HttpError) {
                    viewModel.errorResponse.value = Validators.parseErrorResponse(error.body)
                } else {
                    viewModel.loadFailed.value = true
                }
            }
            // Phase 1 publishes the charge point detail, or sets loadFailed when data or
            // chargePoint is null.
            1 -> {
                result as ResponseDetalleChargeStation
                val detail = result.data?.chargePoint
                if (detail != null) {
                    viewModel.chargePointDetail.value = detail
                } else {
                    viewModel.loadFailed.value = true
                }
            }
            // Phase 2 updates mbwayStatus only when response is "ok"; any other response is
            // dropped with no signal.
            2 -> {
                result as ResponseStatusMbway
                if (result.response == "ok") {
                    viewModel.mbwayStatus.value = result
                }
            }
            // Phase 3 ignores the error's contents and always posts the same fixed Error code.
            3 -> {
                result as ApiError
                viewModel.errorLiveData.value = Error("80001", "", "")
            }
            else -> {
                result as ResponseChargeStart
                if (result.response == "ok") {
                    viewModel.chargeStarted.value = result.data
                } else {
                    viewModel.errorLiveData.value = result.error
                }
            }
        }
    }
}
