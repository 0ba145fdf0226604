/*
 * Passes the result of a charge-point detail request to the view model, and kind decides how the
 * single argument is read. Kind 0 casts it to ApiError and posts a value to error. Any other kind
 * casts it to ResponseDetalleChargeStation and posts to mutableResult or success.
 */
package app.chargepoint

import app.error.ApiError
import app.error.HttpError
import app.error.ScaleMode
import com.welnevo.xmartplace.api.models.stations.ChargePointDetailModel
import com.welnevo.xmartplace.api.responsemodels.detailchargestation.ResponseDetalleChargeStation
import com.welnevo.xmartplace.ui.presenters.detallechargepoint.ChargePointDetailViewModel
import validation.Validators

class ChargePointDetailHandler(
    private val viewModel: ChargePointDetailViewModel,
    private val kind: Int
) : (Any) -> Unit {

    override fun invoke(p1: Any) {
        when (kind) {
            0 -> {
                val err = p1 as ApiError
                if (err is HttpError) {
                    // The parsed body is used only when it is a ScaleMode; any other result, null
                    // included, is replaced by ScaleMode.FALLBACK.
                    viewModel.error.postValue(Validators.parseErrorResponse(err.body) as? ScaleMode ?: ScaleMode.FALLBACK)
                } else {
                    // Non-HTTP errors carry no parsable body, so they are reported on error with
                    // the fallback value.
                    viewModel.error.postValue(ScaleMode.FALLBACK)
                }
            }

            else -> {
                val result = p1 as ResponseDetalleChargeStation
                val cp: ChargePointDetailModel? = result.data?.chargePoint
                // A response with no data or no charge point posts no model; it sets success to
                // true instead.
                if (cp != null) {
                    viewModel.mutableResult.postValue(cp)
                } else {
                    viewModel.success.postValue(true)
                }
            }
        }
    }
}
