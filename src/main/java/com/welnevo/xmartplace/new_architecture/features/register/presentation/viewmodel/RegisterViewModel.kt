package com.welnevo.xmartplace.new_architecture.features.register.presentation.viewmodel

import androidx.lifecycle.LiveData
import com.welnevo.xmartplace.domain_data.TermV2Domain
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.flow.emitter.LiveDataFactory
import app.loyalty.FunctionObserver
import app.milestones.detail.ContentBinding as RegisterUserUseCase
import app.ui.dispatch.FieldValidator
import app.forms.DocumentTypeFlagValueName
import app.ui.dispatch.FieldError
import app.ui.dispatch.NameValidator
import app.ui.dispatch.NoError
import app.ui.dispatch.RegisterStateMapper
import app.ui.dispatch.RegisterUiState
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.XmartApp
import kotlinx.coroutines.launch
import java.util.Locale
import validation.Validators

class RegisterViewModel(
    val registerUserUseCase: RegisterUserUseCase,
) : ViewModel() {

    //region DATA

    val maxAttempts: Int = 3
    var currentStep = 0

    @JvmField val name = MutableLiveData("")
    @JvmField val surname = MutableLiveData("")
    @JvmField val email = MutableLiveData("")
    @JvmField val password = MutableLiveData("")
    @JvmField val loading = MutableLiveData<Boolean>()
    @JvmField val error = MutableLiveData<Any?>()
    val liveDataFactory = LiveDataFactory()
    var terms: LiveData<List<TermV2Domain>?> = MutableLiveData()
    @JvmField val repeatPassword = MutableLiveData<Any>()
    @JvmField val document = MutableLiveData<String>("")
    @JvmField val phone = MutableLiveData("")
    /**
     * The prefix is chosen by device language first, so Spanish and Portuguese take precedence
     * over any country. Other languages fall back to the country code, and unknown countries
     * default to +34.
     */
    @JvmField val phonePrefix: MutableLiveData<String> = MutableLiveData(
        when (Locale.getDefault().language.uppercase()) {
            "ES" -> Validators.SPAIN_PREFIX
            "PT" -> Validators.PORTUGAL_PREFIX
            else -> when (Locale.getDefault().country.uppercase()) {
                "DE" -> Validators.GERMANY_PREFIX
                "FR" -> Validators.FRANCE_PREFIX
                "GB" -> Validators.UK_PREFIX
                "PL" -> Validators.POLAND_PREFIX
                else -> Validators.SPAIN_PREFIX
            }
        }
    )
    @JvmField val birthDate = MutableLiveData<Any?>(null)
    @JvmField val referralCode = MutableLiveData("")
    val excludedUserCodes = listOf(
        "USER-42208",
        "USER-42210",
        "USER-42211",
        "USER-42212",
        "USER-40405",
        "USER-40105",
        "USER-40005",
        "USER-50007",
        "USER-50008",
    )

    val nameValid = liveDataFactory.create { !name.value.isNullOrBlank() }
    /**
     * This source calls execute with no arguments. Its emissions drive the loading and error
     * states in the observer below.
     */
    private val registerResult = liveDataFactory.create { registerUserUseCase.execute() }
    val emailValid = liveDataFactory.create(FieldValidator.polarisError)
    val passwordValid = liveDataFactory.create(FieldValidator.error40006)
    val phoneValid = liveDataFactory.create(FieldValidator.errorXmart)

    /** The form's fields as the register screen reads them (RegisterUiState maps them to these values). */
    val uiState: RegisterUiState by lazy { RegisterUiState(this) }

    /** The terms the sign-up sends, under the name the register screen sets them by. */
    var requestSource: LiveData<List<TermV2Domain>?>
        get() = terms
        set(value) { terms = value }

    /** The document types the screen offers; the chosen one is held in birthDate, which the sign-up sends as the type. */
    val documentTypes = listOf(
        DocumentTypeFlagValueName("ES", 1, "", R.string.register_loyalty__dni_nif),
        DocumentTypeFlagValueName("PT", 3, "", R.string.document_type__tax_payer_name),
        DocumentTypeFlagValueName("FR", 11, "", R.string.document_identifier__france),
        DocumentTypeFlagValueName("DE", 12, "", R.string.document_identifier__german),
        DocumentTypeFlagValueName("PL", 13, "", R.string.document_identifier__poland),
        DocumentTypeFlagValueName("GB", 14, "", R.string.document_identifier__uk),
    )
    var codeCountry: Any? = null
    @JvmField val termsChecked = MutableLiveData(false)
    @JvmField val privacyChecked = MutableLiveData(false)
    /**
     * The values the register form's binding (RegisterFormBinding2) reads, under its names: the two acceptances
     * and the fields its listeners set (the password, the birth date, the phone prefix, the document number).
     */
    @JvmField val termsAccepted = termsChecked
    @JvmField val newsAccepted = privacyChecked
    @JvmField val address = password
    @JvmField val city = phone
    @JvmField val postalCode = phonePrefix
    @JvmField val country = referralCode
    /** The terms the screen asked to open, by the result key that the terms screen answers with. */
    @JvmField val termsToOpen = MutableLiveData<String?>()

    fun setDocumentType(option: DocumentTypeFlagValueName) {
        birthDate.value = option
        updateFormState()
    }

    fun acceptTermsOfUse() { termsChecked.value = true; updateFormState() }
    fun acceptPrivacyPolicy() { privacyChecked.value = true; updateFormState() }
    fun onTermsOfUseClicked() = termsToOpen.setValue("rk_terms_use_conditions")
    fun onPrivacyPolicyClicked() = termsToOpen.setValue("rk_terms_privacy_policy")

    /** The field's validator (the same ones RegisterUiState maps each value with) run on its current value. */
    fun validate(field: LiveData<*>): FieldError = when (field) {
        name -> NameValidator(uiState, 1)(field.value)
        surname -> NameValidator(uiState, 0)(field.value)
        email -> FieldValidator.emailValue(field.value)
        password -> FieldValidator.passwordStrength(field.value)
        phone -> FieldValidator.emptyValue(field.value)
        document -> RegisterStateMapper(this, 2)(field.value)
        referralCode -> RegisterStateMapper(this, 1)(field.value)
        else -> NoError.INSTANCE
    } as FieldError

    /** Whether the form is complete (the screen's submit gate); only updateFormState sets it, and the form check (formValid) doesn't read it. */
    @JvmField val formComplete = MutableLiveData(false)

    /** The form is complete when every field validates, a document type is chosen and both texts are accepted. */
    fun updateFormState() {
        val complete = birthDate.value != null && termsChecked.value == true && privacyChecked.value == true &&
            listOf(name, surname, email, password, phone, document, referralCode).all { validate(it) === NoError.INSTANCE }
        if (formComplete.value != complete) formComplete.value = complete
    }

    fun checkPassword() = updateFormState()

    /** Showing or hiding the password changes nothing in the form. */
    fun notifyToggleSecretChanged() = Unit

//    endregion

    init {
        XmartApp.recaptchaSource = "REGISTER"
        // The launched call posts its result into nameValid, which overwrites the value computed
        // from name.
        viewModelScope.launch {
            registerUserUseCase.execute(Unit, {
                nameValid.postValue(it)
            }, {
            })
        }

        // observeForever is never removed here, so the observer lives as long as registerResult.
        registerResult.observeForever(FunctionObserver {
            when (it) {
                is EventSourceBulkRequest.Loading -> this.loading.postValue(it.loading)
                is Product.QrPendingState -> {
                    // A pending state clears any earlier error.
                    error.postValue(null)
                }
                is EventSourceBulkRequest.RegisterSuccess-> {
                    // A successful register posts its data into the error field, so observers of
                    // the error see success payloads too.
                    error.postValue(it.data)
                }
                is EventSourceBulkRequest.NotifyAction -> {
                    error.postValue(it.msg)
                }
                else -> {}
            }
        })
    }
}
