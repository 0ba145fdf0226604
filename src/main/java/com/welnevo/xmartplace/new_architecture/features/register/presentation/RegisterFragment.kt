/*
 * Drives the personal data step of sign-up: it links the form binding to RegisterViewModel and
 * shows the form while loading the general and loyalty terms through an activity-wide
 * TermsV2ViewModel. Changes to fields and validity re-run the view model's form check, and the
 * result gates the continue button drawn in Compose. Tapping a terms text opens a terms screen
 * through the view model's termsToOpen. Acceptance comes back as a fragment result under a fixed
 * key. A UserM emission leads to the success screen, and an error flag shows a server error
 * dialog.
 */
package com.welnevo.xmartplace.new_architecture.features.register.presentation

import app.analytics.AnalyticsField
import app.analytics.FieldClickEvent
import app.analytics.ScreenEvent
import android.view.View
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import app.navigation.BaseRegisterFragment
import app.navigation.ClickListenerAdapter
import app.navigation.RegisterFragmentFunction2
import androidx.navigation.fragment.findNavController
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.api.models.user.UserM
import com.welnevo.xmartplace.api.models.error.Error
import com.welnevo.xmartplace.new_architecture.features.register.presentation.viewmodel.RegisterViewModel
import com.welnevo.xmartplace.new_architecture.features.register.presentation.viewmodel.TermsV2ViewModel
import app.ui.binding.AbstractRegisterFormBinding
import app.dialog.buildStyledText
import app.dialog.hideView
import app.dialog.showView
import java.util.Locale
import app.ui2.CountryCodeSelector
import app.ui2.DocumentTypeSelector
import app.terms2.TermsCategory
import app.theme2.TextColors
import app.ui.base.AnalyticsNoOpAction
import app.ui.dispatch.FieldError
import app.ui.dispatch.FieldErrorType
import app.ui.dispatch.LengthError
import app.ui.dispatch.NoError
import app.ui.dispatch.RegisterUiState
import app.ui.dispatch.ValidationErrorState

class RegisterFragment : BaseRegisterFragment<AbstractRegisterFormBinding>() {

    /**
     * Scoped to the activity, so any fragment of the same activity asking for TermsV2ViewModel
     * shares these loaded terms.
     */
    private val termsViewModel: TermsV2ViewModel by activityViewModels()
    /**
     * Scoped to this fragment; it survives configuration changes but not the fragment's removal.
     */
    val registerViewModel: RegisterViewModel by viewModels()

    private val emptyList: List<String> by lazy { kotlin.collections.emptyList() }

    /**
     * Lazy so the view model is first touched in init or later, once the fragment is attached, and
     * not while the fragment is being constructed.
     */
    private val uiState: RegisterUiState by lazy { registerViewModel.uiState }

    /**
     * The options fed to DocumentTypeSelector at the end of init.
     */
    private val documentTypes by lazy { registerViewModel.documentTypes }

    // The sign-up request's progress indicator (named apart from the base's loading dialog flag)
    private var requestLoading by mutableStateOf(false)

    // Whether the form is complete: the continue button (RegisterFragmentFunction2) is enabled and submits while it is true
    val loadingState = mutableStateOf(false)

    /** The birth date's format in the form, as the date picker's listener writes it. */
    val dateFormatter = lazy { java.text.SimpleDateFormat("dd/MM/yyyy", java.util.Locale.getDefault()) }

    /**
     * Inflated with no parent and attachToParent false, so no container's layout params are
     * applied at inflation.
     */
    override fun getViewBinding(): AbstractRegisterFormBinding = AbstractRegisterFormBinding.inflate(
        layoutInflater,
        null,
        false
    )

    /**
     * Order matters where one step reads another: the view model is bound first, and loading shows
     * before the terms request so the terms observer can hide it.
     */
    override fun init() {
        binding.viewModel = registerViewModel

        binding.stepsStateBinding.toolbarTitle.text = getString(R.string.register_personal_data_title)
        binding.stepsView.setCurrentStep(1)
        setupScreenAnalytics(ScreenEvent.personalDataScreen)

        // Hands over the terms LiveData object itself, so the view model can read terms that
        // arrive after this call.
        registerViewModel.requestSource = termsViewModel.terms

        // The acceptance texts stay hidden and the loading panel shows until the terms observer
        // below swaps them.
        binding.groupAcceptance.hideView()
        binding.includeLoadingLoyalty.clLoadingLoyalty.showView()

        // Requests both the GENERAL and the LOYALTY categories in one call.
        termsViewModel.loadTerms(TermsCategory.GENERAL, TermsCategory.LOYALTY)

        termsViewModel.terms.observe(viewLifecycleOwner) {
            binding.groupAcceptance.showView()
            binding.includeLoadingLoyalty.clLoadingLoyalty.hideView()
        }

        binding.titleText.text = buildStyledText(
            context = requireContext(),
            fullText = getString(R.string.register_terms_of_use_text),
            resultKey = getString(R.string.register_terms_of_use_key),
            resultColor = TextColors.primaryTextColor,
        )

        // The terms screen sets a result under this key, which marks the terms of use as accepted
        // in the view model.
        setFragmentResultListener("rk_terms_use_conditions") { _, _ ->
            registerViewModel.acceptTermsOfUse()
        }

        // This listener does not navigate itself; in this fragment terms screens open only from
        // the termsToOpen observer further down.
        binding.titleText.setOnClickListener {
            registerViewModel.onTermsOfUseClicked()
        }

        binding.subtitleText.text = buildStyledText(
            context = requireContext(),
            fullText = getString(R.string.register_privacy_policy_text),
            resultKey = getString(R.string.register_privacy_policy_key),
            resultColor = TextColors.primaryTextColor,
        )

        setFragmentResultListener("rk_terms_privacy_policy") { _, _ ->
            registerViewModel.acceptPrivacyPolicy()
        }

        binding.subtitleText.setOnClickListener {
            registerViewModel.onPrivacyPolicyClicked()
        }

        // Each validity source below, and the factory's own source, re-runs updateFormState, so
        // the form check reflects the latest change from any of them.
        registerViewModel.liveDataFactory.observe(viewLifecycleOwner) {
            registerViewModel.updateFormState()
        }

        registerViewModel.liveDataFactory.source.observe(viewLifecycleOwner) {
            registerViewModel.updateFormState()
        }

        registerViewModel.phoneValid.observe(viewLifecycleOwner) {
            registerViewModel.updateFormState()
        }

        registerViewModel.emailValid.observe(viewLifecycleOwner) {
            registerViewModel.updateFormState()
        }

        // On a terms error only the loading panel is hidden, so the acceptance group stays hidden.
        termsViewModel.error.observe(viewLifecycleOwner) {
            binding.includeLoadingLoyalty.clLoadingLoyalty.hideView()
        }

        registerViewModel.nameValid.observe(viewLifecycleOwner) {
            registerViewModel.updateFormState()
        }

        registerViewModel.passwordValid.observe(viewLifecycleOwner) {
            registerViewModel.updateFormState()
        }

        registerViewModel.repeatPassword.observe(viewLifecycleOwner) {
            registerViewModel.updateFormState()
        }

        registerViewModel.currentStep = 0

        // A tap on a field's text container is logged for analytics. Gaining focus clears the
        // field's error, and losing it validates that field's value.
        fieldStateMap().forEach { (liveData, input) ->
            input.textContainer?.setOnClickListener {
                onFieldClicked(input)
            }
            input.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) input.setErrorText(null) else registerViewModel.validate(liveData)
            }
        }

        // A single-item lazy column that shows the personal data title.
        binding.composeView2.setContent {
            LazyColumn {
                item {
                    Text(getString(R.string.register_personal_data_title))
                }
            }
        }

        // requestLoading is Compose state, so this content recomposes when the loading observer
        // flips it. The spinner is drawn above the continue button.
        binding.composeView1.setContent {
            if (requestLoading) CircularProgressIndicator()
            RegisterFragmentFunction2(this, 2)()
        }

        registerViewModel.loading.observe(viewLifecycleOwner) { loading: Boolean ->
            this.requestLoading = loading
        }
        // Copies the view model's completeness into the Compose state that the continue button
        // reads.
        registerViewModel.formComplete.observe(viewLifecycleOwner) { loadingState.value = it }
        // A text asked for opens the terms screen (the privacy one answers rk_terms_privacy_policy, the other
        // rk_terms_use_conditions); the user's account, once created, goes on to the consents
        registerViewModel.termsToOpen.observe(viewLifecycleOwner) { key ->
            if (key != null) {
                // Cleared before opening, because LiveData replays its last value to each new
                // observer, which would otherwise reopen the screen when the view is recreated.
                registerViewModel.termsToOpen.value = null
                // The privacy key maps to 1 and any other key to 2.
                ClickListenerAdapter(this, if (key == "rk_terms_privacy_policy") 1 else 2).onClick(null)
            }
        }
        registerViewModel.repeatPassword.observe(viewLifecycleOwner) {
            // When this source emits a UserM, the loading is hidden and the app moves to
            // successFragment with an empty bundle; any other value is ignored.
            if (it is UserM) { hideLoading(); findNavController().navigate(R.id.successFragment, android.os.Bundle()) }
        }
        // Only true shows the dialog; false and null do nothing.
        registerViewModel.error.observe(viewLifecycleOwner) { bool ->
            if (bool == true) showServerError()
        }

        fieldStateMap().forEach { (liveData, input) ->
            uiState.errorState.observe(viewLifecycleOwner) {
                registerViewModel.updateFormState()
            }

            // Each value change re-validates its field and shows the mapped message. On observe,
            // LiveData also delivers any value the field already holds.
            liveData.observe(viewLifecycleOwner) {
                input.setErrorText(getErrorMessage(registerViewModel.validate(liveData)))
            }
        }

        // The password is checked against its rules only when the field loses focus.
        binding.passwordField.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) registerViewModel.checkPassword()
        }

        // Goes through the activity's back dispatcher, so any registered back callbacks run before
        // the default back.
        binding.stepsStateBinding.backButton.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        binding.passwordField.notifyToggleSecretChanged = {
            registerViewModel.notifyToggleSecretChanged()
        }

        // The birth date, the document type and the country code cannot be typed; they are set
        // only through their pickers. The last two also cannot be cleared.
        binding.birthDateField.setTextEditable(false)
        binding.gwfDocumentType.setTextEditable(false)
        binding.gwfDocumentType.setErasable(false)

        binding.gtfCountryCode.setTextEditable(false)
        binding.gtfCountryCode.setErasable(false)
        // The default country code comes from the device region, upper-cased, e.g. "es" becomes
        // "ES".
        CountryCodeSelector.setup(binding.gtfCountryCode, Locale.getDefault().country.uppercase()) { code ->
            registerViewModel.codeCountry = code
        }

        // Options are shown through their string resources, and the chosen option goes to the view
        // model.
        DocumentTypeSelector.setup(
            0,
            anchorView = binding.gwfDocumentType,
            items = documentTypes,
            onItemSelected = { option ->
                registerViewModel.setDocumentType(option)
            },
            transform = { option ->
                getString(option.stringRes)
            }
        )
    }

    /**
     * Asks the document type field to be measured and drawn again on each resume, before
     * super.onResume runs.
     */
    override fun onResume() {
        binding.gwfDocumentType.apply {
            requestLayout()
            invalidate()
        }

        super.onResume()
    }

    // Form inputs keyed by the live data that holds their values.
    private fun fieldStateMap() = mapOf(
        uiState.firstName to binding.nameField,
        uiState.lastName to binding.surnameField,
        uiState.email to binding.emailField,
        uiState.password to binding.passwordField,
        uiState.birthDate to binding.birthDateField,
        uiState.phoneNumber to binding.phoneField,
        uiState.documentNumber to binding.documentNumberField,
    )

    /**
     * The view-to-field map is built on each call. A view missing from it gives null, and then no
     * event is sent.
     */
    fun onFieldClicked(view: View) {
        val fieldName = mapOf(
            binding.nameField to AnalyticsField.NAME,
            binding.surnameField to AnalyticsField.LAST_NAME,
            binding.emailField to AnalyticsField.EMAIL,
            binding.passwordField to AnalyticsField.PASSWORD,
            binding.birthDateField to AnalyticsField.BIRTH_DATE,
            binding.phoneField to AnalyticsField.PHONE_NUMBER,
            binding.documentNumberField to AnalyticsField.DOCUMENT_NUMBER,
            binding.gwfDocumentType to AnalyticsField.DOCUMENT_TYPE,
        )[view]

        fieldName?.let {
            // The event carries a reference to setupEventAnalytics rather than a result computed
            // now.
            ScreenEvent.emitScreen(
                FieldClickEvent(it, ::setupEventAnalytics)
            )
        }
    }

    private fun showServerError() {
        // Passes a fixed error code with empty text fields to showErrorCodes.
        showErrorCodes(Error("80001", "", ""), AnalyticsNoOpAction.UNIT_ONE)
    }

    /**
     * Turns a validation result into field text. For example, a LengthError with maxLength 50
     * becomes field_too_long formatted with "50". Some required errors use a generic text and
     * others name the field. Null means no error, the same value the focus listener passes when a
     * field gains focus.
     */
    private fun getErrorMessage(fieldError: FieldError): String? {

        return when (fieldError) {
            FieldErrorType.NAME_REQUIRED -> getString(R.string.field_required)
            FieldErrorType.INVALID_NAME -> getString(R.string.rfid_field_invalid_format)
            FieldErrorType.LAST_NAME_REQUIRED -> getString(R.string.field_required)
            FieldErrorType.EMAIL_REQUIRED -> getString(R.string.field_required)

            is LengthError -> getString(
                R.string.field_too_long,
                fieldError.maxLength.toString()
            )

            FieldErrorType.INVALID_PHONE_NUMBER -> getString(R.string.rfid_field_invalid_characters)

            FieldErrorType.INVALID_LAST_NAME -> getString(R.string.rfid_field_invalid_format)
            FieldErrorType.INVALID_DOCUMENT_NUMBER -> getString(R.string.rfid_field_invalid_format)
            // register_field_required takes the field's display name, itself a string resource, as
            // its format argument.
            FieldErrorType.BIRTH_DATE_REQUIRED -> getString(
                R.string.register_field_required,
                getString(R.string.register_field_birth_date)
            )

            FieldErrorType.DOCUMENT_TYPE_REQUIRED -> getString(
                R.string.register_field_required,
                getString(R.string.register_field_document_type)
            )

            FieldErrorType.INVALID_BIRTH_DATE -> getString(R.string.register_invalid_birth_date)
            FieldErrorType.INVALID_PASSWORD -> getString(R.string.rfid_field_invalid_phone)
            FieldErrorType.WEAK_PASSWORD -> getString(R.string.rfid_field_invalid_email)
            FieldErrorType.UNDERAGE -> getString(R.string.register_underage)
            FieldErrorType.PASSWORD_REQUIRED -> getString(
                R.string.register_field_required,
                getString(R.string.register_field_password)
            )

            FieldErrorType.PHONE_NUMBER_REQUIRED -> getString(
                R.string.register_field_required,
                getString(R.string.register_field_phone)
            )

            FieldErrorType.EMAIL_ALREADY_REGISTERED -> getString(R.string.invalid_nif_pt)
            FieldErrorType.INVALID_EMAIL -> getString(R.string.register_invalid_email)
            FieldErrorType.DOCUMENT_NUMBER_REQUIRED -> getString(R.string.field_required)
            FieldErrorType.INVALID_DOCUMENT_LETTER -> getString(R.string.rfid_field_invalid_format)
            FieldErrorType.INVALID_DOCUMENT_TYPE -> getString(R.string.rfid_field_invalid_format)
            // NoError, any ValidationErrorState and any unlisted value all give null, so the field
            // shows no error.
            NoError.INSTANCE -> null
            is ValidationErrorState -> null
            else -> null
        }
    }
}
