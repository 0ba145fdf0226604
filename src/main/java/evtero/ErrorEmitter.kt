package evtero

import result.NullBodyException as ServerException
import com.welnevo.xmartplace.new_architecture.features.station_fuel.presentation.EvteRoViewModel
import errors.UnknownError
import kotlinx.coroutines.flow.FlowCollector

class ErrorEmitter(
	private val viewModel: EvteRoViewModel,
	private val mode: Int
) {

	/**
	 * Any Throwable other than ServerException is shown as a general error when mode is 4.
	 */
	suspend operator fun invoke(collector: FlowCollector<*>, error: Throwable) {
		when {
			mode == 4 -> {
				// This server error code is reported as a pump error
				if ((error as? ServerException)?.code == "120001") {
					viewModel.events.emit(
						PumpError(
							UnknownError("$error")
						)
					)
				} else {
					viewModel.events.emit(
						ShowError(
							UnknownError("$error")
						)
					)
				}
			}

			else -> {
				viewModel.events.emit(
					ShowError(
						UnknownError("$error")
					)
				)
			}
		}
	}
}
