/*
 * Sends a rating request body to the diesel service or the charge point service, chosen by fuel
 * type, and passes the reply through the inherited mapResponse.
 */
package app.rating

import app.base.BasePresenter
import app.trampoline.ApiResult as Resource
import com.welnevo.xmartplace.api.models.user.UserM
import com.welnevo.xmartplace.api.responsemodels.base.BaseResponseII
import com.welnevo.xmartplace.api.services.ChargePointServiceII
import com.welnevo.xmartplace.api.services.DieselServiceII
import okhttp3.RequestBody
import app.zentador.FuelType
import writer.AppPreferences

class RateRepository(
    private val dieselService: DieselServiceII,
    private val chargePointService: ChargePointServiceII
): BasePresenter() {

    /**
     * Read from preferences once, when the repository is constructed.
     */
    val user: UserM = AppPreferences.getUser()

    suspend fun rate(fuelType: FuelType, body: RequestBody): Resource<BaseResponseII?> {
        return when (fuelType){
            // The identity mapper keeps the service response unchanged.
            FuelType.DIESEL -> {mapResponse(dieselService.rate(body)) { it }}
            FuelType.ELECTRIC -> {mapResponse(chargePointService.rate(body)) { it }}
        }
    }
}
