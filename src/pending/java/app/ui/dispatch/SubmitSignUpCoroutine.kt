package app.ui.dispatch

import app.forms.DocumentTypeFlagValueName
import app.network.toFlow
import app.registration.RegistrationFlowLambda
import com.welnevo.xmartplace.new_architecture.features.profile.domain.model.SingleSignUp
import com.welnevo.xmartplace.new_architecture.features.register.presentation.viewmodel.RegisterViewModel
import flow.error.ErrorHandler
import ke.L_2

suspend fun submitSignUp(
    it: RegisterViewModel
) {

    val registerUserUseCase = it.registerUserUseCase
    // Every field is asserted non-null, so any unset form value throws before a request is made.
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
    // The referrer code from the use case is set on top of the referral code passed in.
    up.referrerCode = registerUserUseCase.referrerCode

    val resultflow = L_2.j(
        toFlow(RegistrationFlowLambda(registerUserUseCase.repository.dataSource, up, null)),
        ErrorHandler(2, null)
    )

    resultflow.collect(
        RegistrationResponseCollector(
            it
        )
    )
}
