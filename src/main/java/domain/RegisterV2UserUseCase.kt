package domain

import app.base.BasePresenter
import app.network.callRegister
import app.registration.submitRegistration
import com.welnevo.xmartplace.domain_data.RegistroVM
import com.welnevo.xmartplace.new_architecture.features.profile.domain.model.SingleSignUp
import com.welnevo.xmartplace.new_architecture.features.register.data.RegisterApiService
import result.Failure

/**
 * The older sign-up's user creation: the register form's request (user-microservice/v2/users) with
 * the older form's name, surname, e-mail, password and accepted terms; the created user goes to
 * onSuccess, the failure's error to onError.
 */
class RegisterV2UserUseCase(private val registerApiService: RegisterApiService) : BasePresenter(5) {
    fun register(data: RegistroVM, onError: (Any?) -> Unit, onSuccess: (Any?) -> Unit) = launchBlock(
        {
            registerApiService.callRegister {
                submitRegistration(SingleSignUp(data.name, data.surname, data.email, data.password, 0, "", "", "", data.terms))
            }
        },
        { if (it is Failure) onError(it.appError) else onSuccess((it as result.Success<*>).data) },
        onError
    )
}
