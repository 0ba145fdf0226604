package registerform

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.ui.dispatch.FieldError
import app.ui.dispatch.NoError
import com.welnevo.xmartplace.api.models.user.UserM
import com.welnevo.xmartplace.new_architecture.features.register.data.model.RegistrationResponse
import com.welnevo.xmartplace.ui.screen.registerloyaltynew.appregisternew.AppRegisterViewModel
import writer.AppPreferences

/** The older sign-up's failure: a field's error goes to [errorLiveData] as it is, any other failure as Missing. */
class RegisterErrorHandler(private val errorLiveData: MutableLiveData<FieldError>) : (Any?) -> Unit {
    override fun invoke(error: Any?) = errorLiveData.postValue(error as? FieldError ?: FieldErrors.Missing)
}

/**
 * The older sign-up view model's answers: kind 0 the password's error (an error ends the loading),
 * kind 1 the user created (kept as the register form keeps it, so the terms are saved for it).
 */
class RegisterSuccessHandler(private val viewModel: AppRegisterViewModel, private val kind: Int) : Observer<FieldError>, (Any?) -> Unit {
    override fun onChanged(value: FieldError) {
        if (value !== NoError.INSTANCE) viewModel.loadingLiveData.postValue(false)
    }

    override fun invoke(value: Any?) {
        (value as? RegistrationResponse)?.user?.let {
            AppPreferences.saveUser(UserM().apply {
                id = it.id; publicID = it.publicId; name = it.name; surname = it.firstSurname; email = it.email
                emailOtpValidated = it.otpValidated; session_token = it.sessionToken
            })
        }
        viewModel.loadingLiveData.postValue(false)
        viewModel.registeredLiveData.postValue(true)
    }
}
