package evtero

import com.welnevo.xmartplace.api.models.configpista.ConfigPistaM
import com.welnevo.xmartplace.api.models.error.Error
import com.welnevo.xmartplace.api.models.stations.ChargePointDetailModel
import com.welnevo.xmartplace.api.models.stations.StationDieselPointM
import com.welnevo.xmartplace.api.models.user.PayMethod
import com.welnevo.xmartplace.api.responsemodels.base.ErrorResponseV2
import com.welnevo.xmartplace.api.responsemodels.cards.mbway.status.ResponseStatusMbway
import com.welnevo.xmartplace.api.responsemodels.loyalty.ResponseActiveRelatedData
import com.welnevo.xmartplace.api.responsemodels.remote.ResponseChargeStartData

/**
 * Screen state; nullable fields stay null until their request answers. carrefourCard holds either
 * a card id from AllianceCardUpdate or the countryCode set by ResultCollector on a failed request.
 */
data class EvteRoState(
	val stationDetail: StationDieselPointM?,
	val transaction: ResponseChargeStartData?,
	val onErrorResponse: Error?,
	val payMethods: ArrayList<PayMethod>?,
	val chargePoint: ChargePointDetailModel?,
	val chargePointError: ErrorResponseV2?,
	val errorResp: Boolean,
	val statusMbway: ResponseStatusMbway?,
	val waitingMbwayIsLoading: Boolean,
	val configPista: ConfigPistaM?,
	val responseChargeStart: ResponseChargeStartData?,
	val responseActiveRelatedData: ResponseActiveRelatedData?,
	val favorite: Boolean?,
	val useSaldow: Boolean?,
	val carrefourCard: String?
)
