/*
 * Collects API results for the view model in one of two modes. Mode 0 filters pay methods by
 * country and stores them in both the state and the paymentMethods LiveData, and mode 1 updates
 * the loading flag and the card field. A failure in mode 0 only emits an error event.
 */
package evtero

import com.welnevo.xmartplace.api.models.user.PayMethod
import com.welnevo.xmartplace.api.responsemodels.cards.ResponseGetPayMethods
import com.welnevo.xmartplace.new_architecture.features.station_fuel.presentation.EvteRoViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import result.ApiResultOf as ApiResult
import result.Failure
import result.Success

class ResultCollector private constructor(
	private val mode: Int,
	private val viewModel: EvteRoViewModel,
	private val countryCode: String
) : FlowCollector<Any?> {

	/**
	 * The order of the two arguments picks the mode: viewModel first gives mode 1, and countryCode
	 * first gives mode 0. Swapping them at a call site still compiles but changes the behavior.
	 */
	constructor(
		viewModel: EvteRoViewModel,
		countryCode: String
	) : this(1, viewModel, countryCode)

	/**
	 * @param countryCode Example: PT
	 */
	constructor(
		countryCode: String,
		viewModel: EvteRoViewModel
	) : this(0, viewModel, countryCode)

	/**
	 * Generic types are erased, so the cast checks only that the value is an ApiResultOf.
	 */
	override suspend fun emit(value: Any?) {
		when (mode) {
			0 -> submit(value as ApiResult<ResponseGetPayMethods>)
			else -> submit(value as ApiResult<*>)
		}
	}

	suspend fun submit(result: ApiResult<ResponseGetPayMethods>) {
		when (result) {
			is Success -> {
				val payMethods = result.data.data.getPayMethod() as ArrayList<PayMethod>?

				// Pay methods of type 2 are only offered in PT
				if (countryCode != "PT") {
					// Example: for "ES" every type-2 method is removed from the list. The
					// comparison is case-sensitive, so "pt" also removes them.
					payMethods?.removeIf(FunctionPredicate())
				}

				// The state is updated first, then postValue delivers the same list to LiveData
				// observers later on the main thread.
				viewModel.state.update { state ->
					state.copy(payMethods = payMethods)
				}
				viewModel.paymentMethods.postValue(payMethods)
			}

			is Failure -> {
				viewModel.events.emit(
					ShowError(
						result.appError
					)
				)
			}
		}
	}

	fun submit(result: ApiResult<*>) {
		when (result) {
			is Success -> {
				// On success the data in the result is never read.
				viewModel.loading.value = true

				viewModel.state.update { state ->
					state.copy(carrefourCard = null)
				}
			}

			is Failure -> {
				viewModel.state.update { state ->
					state.copy(carrefourCard = countryCode)
				}
			}
		}
	}
}
