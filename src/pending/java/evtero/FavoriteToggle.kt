package evtero

import app.network.toFlow
import app.payments.ResultToEventMapper
import com.welnevo.xmartplace.api.requestmodels.base.BaseRequest
import com.welnevo.xmartplace.api.requestmodels.favorite.FavoriteRequest
import com.welnevo.xmartplace.api.utils.BodyGenerator
import com.welnevo.xmartplace.api.utils.RequestGenerator
import com.welnevo.xmartplace.new_architecture.features.station_fuel.presentation.EvteRoViewModel
import ke.L_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import station.fuel.requests.FavoriteFlow

class FavoriteToggle(
	private val viewModel: EvteRoViewModel,
	private val request: FavoriteRequest,
	private val favorite: Boolean
) {

	/**
	 * Sends the favorite request and routes results through ResultToEventMapper(2) into
	 * AllianceResultCollector.
	 */
	suspend operator fun invoke(scope: CoroutineScope) {
		L_2.j(
			FavoriteFlow(
				viewModel.cardUseCase.repository.delegate,
				BodyGenerator.toRequestBody(RequestGenerator(BaseRequest(request)))
			).toFlow(),
			ResultToEventMapper(2)
		)
			.catch { ErrorEmitter(viewModel, 0)(this, it) }
			.collect(AllianceResultCollector(viewModel, favorite))
	}
}
