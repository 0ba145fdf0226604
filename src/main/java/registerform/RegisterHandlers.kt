package registerform

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.ui.dispatch.FieldError
import app.ui.dispatch.NoError
import com.welnevo.xmartplace.ui.screen.registerloyaltynew.appregisternew.AppRegisterViewModel

/** The older sign-up's failure: a field's error goes to [errorLiveData] as it is, any other failure as Missing. */
class RegisterErrorHandler(private val errorLiveData: MutableLiveData<FieldError>) : (Any?) -> Unit {
    override fun invoke(error: Any?) = errorLiveData.postValue(error as? FieldError ?: FieldErrors.Missing)
}

/**
 * The older sign-up view model's answers: kind 0 the password's error (an error ends the loading),
 * kind 1 the user created.
 */
class RegisterSuccessHandler(private val viewModel: AppRegisterViewModel, private val kind: Int) : Observer<FieldError>, (Any?) -> Unit {
    override fun onChanged(value: FieldError) {
        if (value !== NoError.INSTANCE) viewModel.loadingLiveData.postValue(false)
    }

    override fun invoke(value: Any?) {
        viewModel.loadingLiveData.postValue(false)
        viewModel.registeredLiveData.postValue(true)
    }
}
