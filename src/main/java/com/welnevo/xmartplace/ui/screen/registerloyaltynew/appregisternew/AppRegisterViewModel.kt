/*
 * Holds the four form inputs and fans one shared error stream out into per-field error streams.
 * errorLiveData is the single source. Each mapped stream passes on its own error, plus Empty and
 * Blank, and turns anything else into NoError. registerUser packs the inputs and the terms list
 * into RegistroVM and hands them to the use case, together with handlers that report results back
 * through this view model's LiveData. terms must be assigned before registerUser is called.
 */
package com.welnevo.xmartplace.ui.screen.registerloyaltynew.appregisternew

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import com.welnevo.xmartplace.XmartApp
import com.welnevo.xmartplace.domain_data.RegistroVM
import domain.RegisterV2UserUseCase
import provider.AppProvider
import app.ui.dispatch.FieldError
import registerform.FieldErrors
import app.ui.dispatch.NoError
import registerform.RegisterErrorHandler
import registerform.RegisterSuccessHandler

class AppRegisterViewModel(private val registerV2UserUseCase: RegisterV2UserUseCase) : ViewModel() {

    /**
     * Exposed only through getMaxCharLimit.
     */
    private val maxCharLimit = 3
    private val nameField = MutableLiveData("")
    private val surnameField = MutableLiveData("")
    private val emailField = MutableLiveData("")
    private val passwordField = MutableLiveData("")

    /**
     * Assigned from outside before registerUser runs. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var terms: LiveData<List<TermsV2Model>>

    val errorLiveData = MutableLiveData<FieldError>()
    val registeredLiveData = MutableLiveData<Boolean>()
    val loadingLiveData = MutableLiveData<Boolean>()
    var pendingCount = 0
    /**
     * Example: setting errorLiveData to WrongName gives WrongName here and NoError on the surname,
     * email and password streams. Setting it to Empty gives Empty on all four streams. Mapped
     * values are recomputed only while the stream is observed.
     */
    val nameErrorLiveData =
        errorLiveData.map { errorLiveData ->
            when (errorLiveData) {
                FieldErrors.WrongName -> errorLiveData
                FieldErrors.Empty -> FieldErrors.Empty
                FieldErrors.Blank -> FieldErrors.Blank
                else -> NoError.INSTANCE
            }
        }
    val surnameErrorLiveData =
        errorLiveData.map { errorLiveData ->
            when (errorLiveData) {
                FieldErrors.WrongSurname -> errorLiveData
                FieldErrors.Empty -> FieldErrors.Empty
                FieldErrors.Blank -> FieldErrors.Blank
                else -> NoError.INSTANCE
            }
        }
    val emailErrorLiveData =
        errorLiveData.map { errorLiveData ->
            when (errorLiveData) {
                FieldErrors.InvalidEmail -> errorLiveData
                FieldErrors.Empty -> FieldErrors.Empty
                FieldErrors.Blank -> FieldErrors.Blank
                else -> NoError.INSTANCE
            }
        }
    val emailRegisteredLiveData = MutableLiveData<Unit>()

    init {
        // The password error stream has no public property. It is observed forever here, so it
        // stays active for the view model's whole lifetime without a lifecycle owner.
        val errorPasswordLiveData = errorLiveData.map {
            when (it) {
                FieldErrors.Empty -> FieldErrors.Empty
                FieldErrors.WeakPassword -> FieldErrors.WeakPassword
                FieldErrors.Blank -> FieldErrors.Blank
                else -> NoError.INSTANCE
            }
        }

        val context = XmartApp.context

        // The shared provider's current flow is set to "REGISTER" each time this view model is
        // created.
        AppProvider.getInstance().currentFlow = "REGISTER"

        errorPasswordLiveData.observeForever(RegisterSuccessHandler(this, 0))
    }

    fun getMaxCharLimit() = maxCharLimit

    /**
     * These getters return the mutable holders themselves, so callers can change the values that
     * registerUser reads.
     */
    fun getNameField() = nameField

    fun getSurnameField() = surnameField

    fun getEmailField() = emailField

    fun getPasswordField() = passwordField

    /**
     * The !! reads fail only if a field has been set to null, since every field starts as an empty
     * string. terms.value can still be null if the terms have not loaded yet.
     */
    fun registerUser() {
        val registerData = RegistroVM(
            nameField.value!!,
            surnameField.value!!,
            emailField.value!!,
            passwordField.value!!,
            terms.value
        )
        // Failures are written to errorLiveData by RegisterErrorHandler and so fan out to the
        // per-field error streams.
        registerV2UserUseCase.register(
            registerData,
            RegisterErrorHandler(errorLiveData),
            RegisterSuccessHandler(this, 1)
        )
    }
}
