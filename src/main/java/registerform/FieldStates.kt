package registerform

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.ui.dispatch.FieldError
import app.ui.dispatch.FieldValidator
import app.ui.dispatch.LengthError
import app.ui.dispatch.NoError
import com.welnevo.xmartplace.ui.screen.registerloyaltynew.appregisternew.AppRegisterViewModel
import validation.Validators

/**
 * The older sign-up form's fields (the view model's name, surname, e-mail and password) and
 * [validState]: true while every field passes its check.
 */
class FieldStates(private val viewModel: AppRegisterViewModel) {
    val nameState: MutableLiveData<String> = viewModel.getNameField()
    val surnameState: MutableLiveData<String> = viewModel.getSurnameField()
    val emailState: MutableLiveData<String> = viewModel.getEmailField()
    val passwordState: MutableLiveData<String> = viewModel.getPasswordField()
    val validState = MediatorLiveData<Boolean>()

    init {
        for (source in listOf(nameState, surnameState, emailState, passwordState)) {
            validState.addSource(source) { validState.value = allValid(viewModel) }
        }
    }

    companion object {
        /** Whether each field of the form passes its check. */
        fun allValid(viewModel: AppRegisterViewModel) =
            listOf(viewModel.getNameField(), viewModel.getSurnameField(), viewModel.getEmailField(), viewModel.getPasswordField())
                .all { errorOf(viewModel, it) === NoError.INSTANCE }

        /** The error of the form's field [state] for its current text, NoError when it passes. */
        fun errorOf(viewModel: AppRegisterViewModel, state: LiveData<*>): FieldError {
            val text = state.value as String?
            return when {
                text.isNullOrEmpty() -> FieldErrors.Empty
                text.isBlank() -> FieldErrors.Blank
                state === viewModel.getEmailField() -> if (Validators.isValidEmail(text)) NoError.INSTANCE else FieldErrors.InvalidEmail
                state === viewModel.getPasswordField() ->
                    if (FieldValidator.passwordStrength(text) === NoError.INSTANCE) NoError.INSTANCE else FieldErrors.WeakPassword
                text.length > 20 -> LengthError()
                state === viewModel.getNameField() -> if (Validators.isValidName(text, false)) NoError.INSTANCE else FieldErrors.WrongName
                else -> if (Validators.isValidName(text, true)) NoError.INSTANCE else FieldErrors.WrongSurname
            }
        }
    }
}
