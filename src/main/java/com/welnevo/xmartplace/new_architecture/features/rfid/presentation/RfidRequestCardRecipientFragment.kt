/*
 * Shows the recipient form of the RFID card request, backed by RfidRequestCardRecipientViewModel.
 * init fills the view model from the optional navigation argument and sets up the read-only phone
 * prefix field with its country picker. It then observes each form state LiveData and attaches
 * focus listeners through getFieldMap. The Compose page reads loadingState and the form's
 * validation state, which counts as false until a value arrives. The toolbar back button opens a
 * confirmation dialog, and system back goes to a callback bound to the view lifecycle.
 */
package com.welnevo.xmartplace.new_architecture.features.rfid.presentation

import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.CallbackDispatcher
import androidx.navigation.fragment.navArgs
import app.addcard.AddCardFocusListener
import app.addcard.DialogDismissCallback
import app.card.options.FragmentBackCallback
import app.dialog.makeInvisible
import app.dialog.showView
import app.dialog2.ButtonDialogFragment
import app.loyalty.FunctionObserver
import app.observer.ViewModelObserverLambda
import app.rfid.IgnoreResultCallback
import app.rfid.RfidRequestCardRecipientFragmentArgs
import app.rfid.presentation.RequestCardViewModelOwner
import app.ui.base.AnalyticsHelper
import app.ui.binding.RfidRequestCardRecipientBindingBase
import app.ui2.CountryCodeSelector
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.viewmodel.RfidRequestCardRecipientViewModel
import com.welnevo.xmartplace.ui.components.GowTextField

class RfidRequestCardRecipientFragment : AnalyticsHelper<RfidRequestCardRecipientBindingBase>() {

    val viewModel: RfidRequestCardRecipientViewModel by viewModels()

    /**
     * Created once on first access; getFieldMap and the Compose content use the same instance.
     */
    private val formFields = lazy { RequestCardViewModelOwner.create(this) }

    private val uiHolder by navArgs<RfidRequestCardRecipientFragmentArgs>()
    /**
     * Compose state, false at start, passed to RecipientFormPage as isLoading.
     */
    var loadingState by mutableStateOf(false)

    override fun getViewBinding(): RfidRequestCardRecipientBindingBase {
        return RfidRequestCardRecipientBindingBase.inflate(layoutInflater)
    }

    override fun init() {
        binding.apply {
            viewModel = this@RfidRequestCardRecipientFragment.viewModel
        }

        binding.include.run {
            toolbarTitle.text = getString(R.string.rfid_request_card_content_title_first)
            btnActionBack.makeInvisible()
            btnBack.apply {
                showView()
                setOnClickListener {
                    showExitDialog()
                }
            }
        }

        val dataObject = uiHolder.data

        // With no data argument, the view model keeps whatever values it already holds.
        dataObject?.let {
            viewModel.apply {
                firstName.value = it.name
                lastName.value = it.lastName
                email.value = it.email
                phone.value = it.phone.number
                // The prefix is set here so the country picker below can preselect it from
                // viewModel.phonePrefix.
                phonePrefix.value = it.phone.areacode
            }
        }

        // fifthField only shows the dialing prefix: it cannot be typed in or cleared. The picker
        // attached to it selects the country from phonePrefix when that value is non-null.
        with(binding.fifthField) {
            getTextContainer()?.setTextAppearance(R.style.PhoneField)
            isTextEditable = false
            erasable = false
            val ccp = CountryCodeSelector.createPicker(this, null, IgnoreResultCallback)
            viewModel.phonePrefix.value?.let { ccp.selectCountry(it, true) }
        }

        // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            FragmentBackCallback(this, 14)
        )

        formFields.value.apply {
            getFieldMap().forEach { (liveData, textField) ->
                validationState.observe(viewLifecycleOwner, FunctionObserver(27, ViewModelObserverLambda(this@RfidRequestCardRecipientFragment, 28)))
                liveData.observe(viewLifecycleOwner, FunctionObserver(27, CallbackDispatcher(16, textField, this@RfidRequestCardRecipientFragment)))
            }
        }

        getFieldMap().forEach { (liveData, textField) ->
            textField.onFocusChangeListener = AddCardFocusListener(1, textField, liveData)
        }

        binding.composeView.apply {
            setContent {
                // observeAsState(false) keeps the page disabled until validationState emits a
                // value.
                val isEnabled by formFields.value.validationState.observeAsState(false)

                RecipientFormPage(
                    isLoading = loadingState,
                    isEnabled = isEnabled,
                    textFieldsProvider = formFields
                )
            }
        }

        // Caps thirdField and secondField, the name and last name fields in getFieldMap, at 20
        // characters.
        binding.thirdField.maxLength = 20
        binding.secondField.maxLength = 20
    }

    /**
     * Returns a new map on each call over the same LiveData objects, since formFields is created
     * once.
     */
    fun getFieldMap(): Map<LiveData<*>, GowTextField> {
        val fields = formFields.value
        return mapOf(
            fields.nameState to binding.thirdField,
            fields.lastNameState to binding.secondField,
            fields.emailState to binding.fourthField,
            fields.phoneState to binding.phoneField
        )
    }

    /**
     * Cancel only dismisses the dialog, and the confirm button uses the same text as the title.
     * The dialog is shown on the parent fragment manager with no tag.
     */
    fun showExitDialog() {
        ButtonDialogFragment(true).also { dialog ->
            dialog.titleText = getString(R.string.dialog_confirm_exit_title_add_card)
            dialog.subtitleText = getString(R.string.rfid_request_card_dialog_subtitle)
            dialog.secondaryButton = getString(R.string.btn_cancel) to DialogDismissCallback(
                dialog,
                1
            )
            dialog.primaryButton = getString(R.string.dialog_confirm_exit_title_add_card) to CallbackDispatcher(
                17,
                this,
                dialog
            )
            dialog.show(parentFragmentManager, null)
        }
    }
}
