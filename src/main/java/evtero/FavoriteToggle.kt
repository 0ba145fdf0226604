/*
 * Builds a request body from the favorite request and sends it through the repository's handler.
 * Each result is mapped to an inner flow, and those flows are drained in order; thrown errors
 * become events.
 */
package evtero

import app.bridge.MultiRoleHandler
import app.network.toFlow
import com.welnevo.xmartplace.api.requestmodels.base.BaseRequest
import com.welnevo.xmartplace.api.requestmodels.favorite.FavoriteRequest
import com.welnevo.xmartplace.api.utils.BodyGenerator
import com.welnevo.xmartplace.api.utils.RequestGenerator
import com.welnevo.xmartplace.new_architecture.features.station_fuel.presentation.EvteRoViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flatMapConcat
import result.ApiResult
import result.Success
import station.fuel.requests.favoriteFlow

class FavoriteToggle(
	private val viewModel: EvteRoViewModel,
	private val request: FavoriteRequest,
	private val favorite: Boolean
) {

	/**
	 * Sends the favorite request; a success whose response is not "ok" becomes an error, and
	 * results go into AllianceResultCollector.
	 */
	suspend operator fun invoke(scope: CoroutineScope) {
		// The repository's delegate must be a MultiRoleHandler. Otherwise this cast throws before
		// the flow exists, so the catch below never sees it.
		val holder = viewModel.favoriteUseCase.repository.delegate as MultiRoleHandler
		val body = BodyGenerator.toRequestBody(RequestGenerator(BaseRequest(request)))
		// flatMapConcat finishes each inner flow before it starts the next. catch handles only
		// upstream errors, as a ShowError through ErrorEmitter mode 0, and not errors thrown by
		// the collector.
		flow<ApiResult> { favoriteFlow(holder, body) }.toFlow()
			.flatMapConcat { app.payments.ResultToEventMapper(2, null).invoke(it, null) as kotlinx.coroutines.flow.Flow<*> }
			.catch { ErrorEmitter(viewModel, 0)(this, it) }
			.collect(AllianceResultCollector(viewModel, favorite))
	}
}
