/*
 * Callback for an untyped result: mode decides the cast, so a mismatched argument throws
 * ClassCastException. Mode 0 takes the related card's id from the response, and any other mode
 * clears the state's card field.
 */
package evtero

import app.error.ApiError
import com.welnevo.xmartplace.api.responsemodels.loyalty.ResponseGetCardsAlliances
import com.welnevo.xmartplace.new_architecture.features.station_fuel.presentation.EvteRoViewModel
import kotlinx.coroutines.flow.update

class AllianceCardUpdate(
	private val viewModel: EvteRoViewModel,
	private val mode: Int
) : Function1<Any?, Unit> {
	override fun invoke(any: Any?) {
		when (mode) {
			0 -> submit(any as ResponseGetCardsAlliances)
			else -> submit(any as ApiError)
		}
	}

	fun submit(result: ResponseGetCardsAlliances) {
		// A null relatedCard or any other description gives null, so the field is cleared here
		// too.
		val alliance = result.relatedCard?.takeIf { it.description == "CARREFOUR" }?.idCard

		viewModel.state.update { state ->
			state.copy(carrefourCard = alliance)
		}
	}

	fun submit(result: ApiError) {
		viewModel.state.update { state ->
			state.copy(carrefourCard = null)
		}
	}
}
