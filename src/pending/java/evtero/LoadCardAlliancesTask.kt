package evtero

import com.welnevo.xmartplace.new_architecture.features.station_fuel.presentation.EvteRoViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import app.payments.ResultToNavMapper
import app.network.toFlow
import station.fuel.requests.PayMethodsFlow

/**
 * Requests the user's payment methods and turns the result into a navigation event; email is
 * passed through to the list screen only, never to the request.
 */
class LoadCardAlliancesTask(
    private val viewModel: EvteRoViewModel,
    private val userId: String,
    private val createAccount: Boolean,
    private val email: String
) {
    /**
     * Errors from the request or the mapping are caught and handed to handleError with no station
     * id, so collection ends without navigating.
     */
    suspend fun run() {
        val screen = viewModel.dispatcher.repository
        val network = screen.coreContext
        val resultFlow =
            toFlow(PayMethodsFlow(network, userId, createAccount, null))
        resultFlow.map(
            ResultToNavMapper(2, null)
        )
            .catch { error ->
                viewModel.handleError(error, null)
            }
            .collect { nav ->
                when (nav) {
                    is Nav.PaymentMethodsList ->
                        viewModel.sendIntention(
                            Event.NavigateToPaymentMethodsList(
                                list = nav.list,
                                email = email,
                                hasFastPayAccount = nav.create
                            )
                        )
                    is Nav.PaymentMethodsEmpty ->
                        viewModel.sendIntention(
                            Event.NavigateToPaymentMethodsEmpty(nav.create)
                        )
                }
            }
    }
}
