/*
 * Drives the personal-data step of account registration. It inflates the form layout, binds
 * AppRegisterViewModel to it, starts loading the general terms through TermsV2ViewModel, and wires
 * up the LiveData observers and the click, focus and checkbox listeners. Each observer or listener
 * is a helper object that receives this fragment and a numeric index, so the per-event behaviour
 * lives in those helper classes. The name, surname, email and password states are paired with
 * their text fields, so one loop can hook up click and focus handling and a second loop can hook
 * up validation.
 */
package com.welnevo.xmartplace.ui.screen.registerloyaltynew.appregisternew

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import base.FocusChangeListener
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.api.models.analytic.EventModel
import com.welnevo.xmartplace.api.models.analytic.ScreenModel
import com.welnevo.xmartplace.ui.components.GowTextField
import com.welnevo.xmartplace.ui.screen.registerloyaltynew.termsnew.TermsV2ViewModel
import databinding.FragmentNewAppregisterBinding
import app.terms2.TermsCategory
import app.dialog.hideView
import app.dialog.showView
import registerform.BaseRegisterFragment
import registerform.CharLimitError
import app.ui.dispatch.FieldError
import registerform.FieldErrors
import registerform.FieldStates
import app.ui.dispatch.NoError
import registerform.RegisterCheckedListener
import registerform.RegisterClickListener
import registerform.RegisterLazyInitializer
import registerform.RegisterObserver
import app.dialog.buildHighlightedText
import validation.FieldValidationObserver

class AppRegisterNewFragment : BaseRegisterFragment<FragmentNewAppregisterBinding>() {

    /**
     * Both view models are scoped to this fragment. In init, the terms view model hands its terms
     * LiveData to the register view model.
     */
    private val termsViewModelHolder by viewModels<TermsV2ViewModel>()
    private val appViewModelHolder by viewModels<AppRegisterViewModel>()
    /**
     * Created on first use through RegisterLazyInitializer with index 0. In init, the first use is
     * the getFieldViewPairs call.
     */
    private val fieldStates: FieldStates by lazy(RegisterLazyInitializer(this, 0))

    /**
     * Expose the view models publicly. The helper listeners and observers built in init are each
     * given this fragment.
     */
    val termsViewModel get() = termsViewModelHolder
    val appViewModel get() = appViewModelHolder

    companion object {
        @JvmStatic
        fun getErrorMessage(fragment: AppRegisterNewFragment, error: FieldError): String? = when (error) {
            FieldErrors.Empty,
            FieldErrors.Blank,
            FieldErrors.Missing -> fragment.getString(R.string.error_text_requerido)
            is CharLimitError -> fragment.getString(
                R.string.error_charlimit_excedeed,
                20.toString()
            )
            FieldErrors.InvalidEmail -> fragment.getString(R.string.register_loyalty__invalid_email)
            FieldErrors.WrongName -> fragment.getString(R.string.register_loyalty__wrong_name)
            FieldErrors.WrongSurname -> fragment.getString(R.string.register_loyalty__wrong_surname)
            FieldErrors.WeakPassword -> fragment.getString(R.string.label_nivel_seguridad_subtitle)
            else -> null
        }

        /**
         * Screen model for the email-already-registered case. It sits under the path used by
         * screenModel and carries one extra label.
         */
        @JvmStatic
        fun getEmailRegisteredScreenModel() =
            ScreenModel(
                "no",
                "gow/registro/datos_personales/email_ya_registrado",
                "fragment",
                "registro - datos personales - email ya registrado",
                "registro",
                "datos personales",
                "email ya registrado"
            )
    }

    /**
     * The map is rebuilt on every call and reads binding, so it can only be used while the view
     * binding exists.
     */
    private fun getFieldViewPairs() = with(fieldStates) {
        mapOf(
            nameState to binding.fieldName,
            surnameState to binding.fieldSurname,
            emailState to binding.fieldEmail,
            passwordState to binding.fieldPassword
        )
    }

    /**
     * Every navigation event uses the fixed category "navigation" and this screen's model.
     */
    private fun trackNavigationEvent(action: String, label: String) {
        setupEventAnalytics(
            EventModel(
                "navigation",
                action,
                label
            ),
            screenModel
        )
    }

    /**
     * The clicked field is looked up in a label map. For example, fieldEmail sends action "clic
     * campo" with label "campo_email". A field missing from the map yields null, and no event is
     * sent.
     */
    private fun trackFieldClick(field: GowTextField) {
        mapOf(
            binding.fieldName to "campo_nombre",
            binding.fieldSurname to "campo_apellidos",
            binding.fieldEmail to "campo_email",
            binding.fieldPassword to "campo_contraseña"
        )[field]?.let { label ->
            trackNavigationEvent("clic campo", label)
        }
    }

    /**
     * A new ScreenModel is built on each access, always with the same values.
     */
    val screenModel: ScreenModel
        get() = ScreenModel(
            "no",
            "gow/registro/datos_personales",
            "fragment",
            "registro - datos personales",
            "registro",
            "datos personales"
        )

    /**
     * Inflates with a null parent and attachToRoot false, so the caller is responsible for
     * attaching the view.
     */
    override fun getViewBinding(): ViewBinding
        {
            val inflate: FragmentNewAppregisterBinding =
                DataBindingUtil.inflate(layoutInflater, R.layout.fragment_new_appregister, null, false)
            return inflate
        }

    /**
     * Order matters here. terms must be assigned before registerUser can run, because it is
     * lateinit in the view model. The loading overlay is shown, and the acceptance group hidden,
     * before the terms request starts.
     */
    override fun init() {
        binding.viewModel = appViewModel
        binding.toolbar.tvTitle.setText(getString(R.string.label_account_create_navigation_title))
        setupScreenAnalytics(screenModel)
        // Both view models share the same LiveData instance, so registerUser reads whatever terms
        // have loaded by the time it runs.
        appViewModel.terms = termsViewModel.success
        binding.groupAcceptance.hideView()
        binding.includeLoadingLoyalty.clLoadingLoyalty.showView()
        // Starts the GENERAL terms request. The result arrives through success, which is observed
        // on the next line.
        termsViewModel.loadTermsByCategory(TermsCategory.GENERAL)
        termsViewModel.success.observe(viewLifecycleOwner, RegisterObserver(this, 0))
        binding.tvPrivacyPolicy.setText(
            buildHighlightedText(
                requireContext(),
                getString(R.string.register_loyalty__app_privacy_policy),
                getString(R.string.register_loyalty__app_privacy_policy_highlight)
            )
        )
        binding.tvPrivacyPolicy.setOnClickListener(
            RegisterClickListener(
                this,
                4
            )
        )
        binding.tvUseTerms.setText(
            buildHighlightedText(
                requireContext(),
                getString(R.string.register_loyalty__use_terms),
                getString(R.string.register_loyalty__use_terms_highlight)
            )
        )
        binding.tvUseTerms.setOnClickListener(
            RegisterClickListener(
                this,
                5
            )
        )
        // The raw error stream and the per-field streams derived from it in the view model are
        // each observed with their own index.
        appViewModel.errorLiveData.observe(viewLifecycleOwner, RegisterObserver(this, 1))
        appViewModel.emailErrorLiveData.observe(viewLifecycleOwner, RegisterObserver(this, 2))
        appViewModel.surnameErrorLiveData.observe(viewLifecycleOwner, RegisterObserver(this, 3))
        termsViewModel.termsSaved.observe(viewLifecycleOwner, RegisterObserver(this, 4))
        appViewModel.nameErrorLiveData.observe(viewLifecycleOwner, RegisterObserver(this, 5))
        appViewModel.emailRegisteredLiveData.observe(
            viewLifecycleOwner,
            RegisterObserver(this, 10)
        )
        // The counter is reset on every init, so a recreated view starts again from zero.
        appViewModel.pendingCount = 0
        // For each field, clicking its text container logs a click event, and focus changes go to
        // a FocusChangeListener that holds both the field and its state.
        for (entry in getFieldViewPairs().entries) {
            val liveData = entry.key
            val textField = entry.value
            // Configurar click específico según el campo
            textField.getTextContainer()?.setOnClickListener {
                trackFieldClick(textField)
            }
            textField.setOnFocusChangeListener(FocusChangeListener(1, this, textField, liveData))
        }
        // The continue button uses click index 0. Cancel, back, password info, privacy policy and
        // use terms use indices 1 through 5.
        binding.btnContinue.setOnClickListener(RegisterClickListener(this, 0))
        appViewModel.registeredLiveData.observe(viewLifecycleOwner, RegisterObserver(this, 8))
        appViewModel.loadingLiveData.observe(viewLifecycleOwner, RegisterObserver(this, 9))
        for (entry2 in getFieldViewPairs().entries) {
            val liveData2 = entry2.key
            val textField2 = entry2.value
            fieldStates.validState.observe(viewLifecycleOwner, RegisterObserver(this, 11))
            // Each field's state drives a FieldValidationObserver bound to that field's text view.
            liveData2.observe(
                viewLifecycleOwner,
                FieldValidationObserver(3, textField2, this, liveData2)
            )
        }
        binding.btnCancel.setOnClickListener(RegisterClickListener(this, 1))
        binding.toolbar.btnBack.setOnClickListener(RegisterClickListener(this, 2))
        binding.fieldPassword.notifyToggleSecretChanged = RegisterObserver(this, 6)
        binding.btnPasswordInfo.setOnClickListener(RegisterClickListener(this, 3))
        binding.fieldPassword.notifyToggleSecretChanged = RegisterObserver(this, 7)
        // The terms and communications checkboxes use checked-listener indices 0 and 1.
        binding.cbAcceptTerms.setOnCheckedChangeListener(RegisterCheckedListener(this, 0))
        binding.cbAcceptCommunications.setOnCheckedChangeListener(RegisterCheckedListener(this, 1))
    }


}
