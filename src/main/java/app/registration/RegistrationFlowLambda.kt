/*
 * Sends a sign-up and emits the outcome into a flow. The repository's delegate is cast to
 * RegisterApiService, which throws for any other type, and whatever callRegister returns is
 * emitted once.
 */
package app.registration

import app.network.callRegister
import com.welnevo.xmartplace.new_architecture.features.register.data.RegisterApiService
import app.scan.PaymentMethodResultHolder
import com.welnevo.xmartplace.new_architecture.features.profile.domain.model.SingleSignUp
import kotlinx.coroutines.flow.FlowCollector
import result.ApiResult

internal suspend fun FlowCollector<ApiResult>.submitAndEmit(
    repository: PaymentMethodResultHolder,
    signUp: SingleSignUp
) = emit(
    (repository.delegate as RegisterApiService).callRegister {
        submitRegistration(signUp)
    }
)
