/*
 * Sends the registration form. submitSignUp builds a SingleSignUp from the view model's current
 * values, runs the register call as a flow, and lets RegistrationResponseCollector apply the
 * result to the same view model.
 */
package app.ui.dispatch

import app.forms.DocumentTypeFlagValueName
import app.network.toFlow
import app.registration.submitAndEmit
import app.scan.PaymentMethodResultHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import result.ApiResult
import result.ApiResultOf
import com.welnevo.xmartplace.new_architecture.features.profile.domain.model.SingleSignUp
import com.welnevo.xmartplace.new_architecture.features.register.presentation.viewmodel.RegisterViewModel

suspend fun submitSignUp(
    it: RegisterViewModel
) {

    val registerUserUseCase = it.registerUserUseCase
    // Every form value is forced with !!, so a null field throws before any request is made. The
    // document argument is the phone prefix followed by the document text, so prefix "+44" and
    // document "X123" give "+44X123".
    val up = SingleSignUp(
        it.name.value!!,
        it.surname.value!!,
        it.email.value!!,
        it.password.value!!,
        (it.birthDate.value as DocumentTypeFlagValueName?)?.value!!,
        it.referralCode.value!!,
        it.phone.value!!,
        "${it.phonePrefix.value!!}${it.document.value!!}",
        acceptedTerms = it.terms.value!!
    )
    up.mgmReferrerCode = registerUserUseCase.referrerCode

    // The register service's call answers one result, a failure when it throws.
    @Suppress("UNCHECKED_CAST")
    val resultflow = flow<ApiResult> { submitAndEmit(registerUserUseCase.repository.delegate as PaymentMethodResultHolder, up) }.toFlow() as Flow<ApiResultOf<*>>

    // collect suspends until the flow completes, so the caller resumes only after the result has
    // been applied.
    resultflow.collect(
        RegistrationResponseCollector(
            it
        )
    )
}
