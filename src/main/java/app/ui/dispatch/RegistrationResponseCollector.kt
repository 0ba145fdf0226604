/*
 * Applies the outcome of the registration request to the view model. A failure becomes an error,
 * and a success that carries a user becomes a saved UserM. That UserM is then posted to
 * viewModel.repeatPassword.
 */
package app.ui.dispatch

import com.welnevo.xmartplace.api.models.user.UserM
import com.welnevo.xmartplace.new_architecture.features.register.presentation.viewmodel.RegisterViewModel
import com.welnevo.xmartplace.new_architecture.features.register.data.model.RegistrationResponse
import errors.ServerError
import kotlinx.coroutines.flow.FlowCollector
import result.ApiResultOf as ApiResult
import result.Failure
import result.Success
import writer.AppPreferences

class RegistrationResponseCollector(private val viewModel:RegisterViewModel): FlowCollector<ApiResult<*>> {
    override suspend fun emit(value: ApiResult<*>) {
        when(value) {
            is Failure -> {
                val error = (value as Failure).appError
                // A server error passes its code on; any other failure (no connection, a timeout)
                // shows the screen's connection error.
                if (error is ServerError) {
                    viewModel.liveDataFactory.postErrorCode((error as ServerError).code)

                } else viewModel.error.postValue(true)
            }
            is Success<*> -> {
                val data = ((value as Success<RegistrationResponse>).data)
                // A success without a user changes nothing.
                data.user?.let { userResponse ->

                    val userM = UserM()
                    userM.id = userResponse.id

                    userM.publicID = userResponse.publicId

                    userM.name = userResponse.name

                    userM.surname = userResponse.firstSurname

                    userM.segundoApellido = userResponse.secondSurname

                    userM.documentType = userResponse.documentType

                    userM.documentNumber = userResponse.documentNumber

                    userM.email = userResponse.email

                    userM.emailOtpValidated = userResponse.otpValidated

                    userM.session_token = userResponse.sessionToken

                    userM.transactionID = userResponse.transactionId

                    userM.rechargeType = userResponse.rechargeType

                    userM.idEmsp = userResponse.emspId

                    // hasLoyalty is set to true for every registered user, whatever the response
                    // holds.
                    userM.hasLoyalty = true
                    AppPreferences.saveUser(userM)
                    // The country is written only when the response has one. A missing country
                    // leaves any earlier value under that key in place.
                    data.country?.let { ct ->
                        AppPreferences.putString("location_web_country", ct)
                    }

                    // The post is the last step, after the user and country have been written.
                    viewModel.repeatPassword.postValue(userM)
                }

            }
        }
    }


}
