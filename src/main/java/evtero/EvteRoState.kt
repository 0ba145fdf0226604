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
) {
	companion object {
		/**
		 * The collectors' copy: a set bit of [mask] keeps that field (bit i is the i-th field), a
		 * clear bit takes the value given for it. The callers always keep the fields of the other
		 * arguments (they pass null or false with those bits set), so only these five are taken.
		 */
		@JvmStatic
		fun copy(s: EvteRoState, stationDetail: StationDieselPointM?, transaction: ResponseChargeStartData?, other3: Any?,
				 statusMbway: ResponseStatusMbway?, other5: Boolean, responseChargeStart: ResponseChargeStartData?,
				 other7: Any?, other8: Any?, carrefourCard: String?, mask: Int): EvteRoState {
			fun keep(bit: Int) = mask and (1 shl bit) != 0
			return s.copy(
				stationDetail = if (keep(0)) s.stationDetail else stationDetail,
				transaction = if (keep(1)) s.transaction else transaction,
				statusMbway = if (keep(7)) s.statusMbway else statusMbway,
				responseChargeStart = if (keep(10)) s.responseChargeStart else responseChargeStart,
				carrefourCard = if (keep(14)) s.carrefourCard else carrefourCard,
			)
		}
	}
}
