/*
 * Runs the loyalty sign-up form. init first binds LoyaltyNewViewModel to the layout, then builds
 * the Compose sections, attaches observers to the view model's LiveData, and configures the views.
 * It ends by showing the loading panel and asking TermsV2ViewModel for the loyalty terms. Input
 * reaches the view model through the layout's data binding, the selectors and the picker. Many
 * reactions go to LoyaltyNewObserver, LoyaltyCheckListener, LoyaltyClickListener and
 * LoyaltyNewComposables, each given this fragment and a number. termsAccepted, privacyAccepted and
 * dataPending are public state that updateFormValidity combines into formValidState. getOpenSource
 * reads launch flags from the arguments to decide the toolbar title.
 */
package com.welnevo.xmartplace.ui.screen.registerloyaltynew.loyaltynew

import android.app.DatePickerDialog
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import app.dialog.hideView
import app.dialog.showView
import app.loyalty.InjectedLoyaltyFragment
import app.loyalty.LoyaltyNewFragmentArgs
import app.terms2.TermsCategory
import app.theme2.TextColors
import app.ui.binding.AbstractLoyaltyFormBinding
import app.loyalty.DatePickerListener
import app.loyalty.LoyaltyCheckListener
import app.loyalty.LoyaltyClickListener
import app.loyalty.LoyaltyNewComposables
import app.loyalty.LoyaltyNewFormFunction
import app.forms.DocumentTypeFlagValueName
import app.loyalty.LoyaltyNewObserver
import app.ui.setupCountryCodeSelector
import app.ui.setupDocumentTypeSelector
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.api.models.analytic.EventModel
import com.welnevo.xmartplace.api.models.analytic.ScreenModel
import com.welnevo.xmartplace.new_architecture.features.register.presentation.viewmodel.TermsV2ViewModel
import com.welnevo.xmartplace.ui.screen.MActivity
import com.welnevo.xmartplace.ui.screen.registrogow.BecomeToGowFragment
import extensions.addBackPressedCallback
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Job
import logging.LoggerHolder
import writer.AppPreferences

/**
 * Fragment responsible for loyalty registration process.
 */
class LoyaltyNewFragment :
    InjectedLoyaltyFragment<AbstractLoyaltyFormBinding>() {

    /**
     * This is one of the three flags updateFormValidity combines. It starts false, so the form is
     * invalid until it is set.
     */
    var termsAccepted = false
    var privacyAccepted = false
    /**
     * It starts true, and while it stays true updateFormValidity yields false whatever the two
     * check boxes hold.
     */
    var dataPending: Boolean = true

    /**
     * This is a Lazy holding one dd/MM/yyyy formatter in the device locale, built on the first
     * .value. For example, showDatePicker parses "05/03/1990" with it to 5 March 1990.
     */
    val dateFormatter = lazy {
        SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
    }

    private val documentTypes = lazy {
        resources.getStringArray(R.array.document_types).toList()
    }

    val ownerViewModel = navArgs<LoyaltyNewFragmentArgs>()
    val loyaltyViewModel: LoyaltyNewViewModel by viewModels()
    /**
     * The explicit JVM name keeps this property's generated getter from clashing with the
     * getOpenSource() method below. The lazy block calls that method once, on the first read.
     */
    @get:JvmName("openSourceValue")
    val openSource by lazy {
        getOpenSource()
    }
    var dialogHelper: Job? = null

    /**
     * It does nothing until setupViewModelObservers replaces it with a back-stack pop, so invoking
     * it earlier has no effect.
     */
    var backCallback: () -> Unit = {}

    /**
     * Added to today's year to set the picker's latest selectable date, so a birth date under 18
     * years before today cannot be picked.
     */
    private val maxDateYearOffset: Int = -18

    // V2 - ViewModels
    val termsViewModelDelegate = viewModels<TermsV2ViewModel>()
    /**
     * Each read goes through the viewModels delegate. The delegate creates the TermsV2ViewModel on
     * first access, then returns the same instance, and it needs the fragment attached.
     */
    private val termsViewModel get() = termsViewModelDelegate.value

    /**
     * This is Compose state, so composables that read it recompose whenever updateFormValidity
     * writes it.
     */
    val formValidState = mutableStateOf(false)

    // Initialization
    override fun getViewBinding(): ViewBinding
        = AbstractLoyaltyFormBinding.inflate(layoutInflater)

    /**
     * The view model goes into the binding before anything else so the layout's expressions
     * resolve against it. Observers are attached before setupUIElements starts loadTerms.
     */
    override fun init() {
        binding.viewModel = loyaltyViewModel
        setupScreenAnalytics(createScreenModel())

        setupComposeViews()
        setupViewModelObservers()
        setupUIElements()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered once per fragment instance, in onCreate, with an empty handler block.
        requireActivity().onBackPressedDispatcher.addBackPressedCallback(this) { }
    }

    // Analytics & Tracking
    companion object {
        /**
         * Each call builds a new model with the same six values. init and trackNavigation both use
         * it, so screen views and click events report the same screen.
         */
        fun createScreenModel(): ScreenModel {
            return ScreenModel(
                "no",
                "gow/registro/club gow",
                "fragment",
                "registro - club gow",
                "registro",
                "club gow",
            )
        }
    }

    /**
     * Sends a "navigation" event. For example, the phone-edition link passes its click name and
     * the path "/gow/registro/club gow/modificar telefono".
     */
    fun trackNavigation(clickType: String, linkButton: String) {
        val eventModel = EventModel(
            "navigation",
            clickType,
            linkButton
        )
        setupEventAnalytics(eventModel, createScreenModel())
    }

    // component init
    private fun setupComposeViews() {
        // Setup Jetpack Compose views
        binding.composeStart.setContent {
            // The leading Compose slot only shows FlagSpacerComposable inside the app theme.
            WelnevoComposeTheme {
                FlagSpacerComposable()
            }
        }

        // The join button and the "later" link under the form
        binding.includedSection.composeView.setContent {
            WelnevoComposeTheme {
                androidx.compose.foundation.layout.Column {
                    // The Column stacks LoyaltyNewComposables 0 above 1, in that order.
                    LoyaltyNewComposables(this@LoyaltyNewFragment, 0)()
                    LoyaltyNewComposables(this@LoyaltyNewFragment, 1)()
                }
            }
        }

        binding.composeEnd.setContent {
            WelnevoComposeTheme {
                // The phone number is read from phoneField when this content is composed. Picking
                // a country writes its dial code into countryCodeLiveData, which fires that
                // LiveData's observer, and then recomputes formValidState.
                PhoneCountrySelector(
                    modifier = Modifier,
                    phoneNumber = binding.phoneField.text,
                    onCountrySelected = { selectedCountry ->
                        loyaltyViewModel.countryCodeLiveData.setValue(selectedCountry.dialCode)
                        updateFormValidity()
                    },
                    onOpenPhoneEdition = {
                        trackNavigation(
                            "TaldeTro_registro_modificartelefono",
                            "/gow/registro/club gow/modificar telefono"
                        )
                    }
                )
            }
        }
    }

    /** A request's state from the view model ends its loading; [onSuccess] runs on it. */
    fun managerResponse(state: Any?, onSuccess: ((Any?) -> Unit)?) {
        // Every caller in this file passes null for onSuccess, so here it only hides the loading
        // indicator.
        hideLoading()
        onSuccess?.invoke(state)
    }

    private fun setupViewModelObservers() {

        with(loyaltyViewModel) {
            // Initialize user data
            val userM = AppPreferences.getInstance().user
            // The stored user, name and surname are written into the view model before any
            // observer is attached.
            userLiveData.setValue(userM)
            nameLiveData.setValue(userM.name)
            surnameLiveData.setValue(userM.surname)


            // The prefix chosen selects its country in the picker and goes with the phone; the phone
            // typed (the binding keeps it in dateOfBirthLiveData) is kept with its prefix
            countryCodeLiveData.observe(viewLifecycleOwner) { code ->
                LoyaltyNewObserver(this@LoyaltyNewFragment, 7).invoke(code)
            }
            // The observer is scoped to the view lifecycle, so it stops when the view is
            // destroyed, while the LiveData itself survives in the view model.
            dateOfBirthLiveData.observe(viewLifecycleOwner) { phone ->
                LoyaltyNewObserver(this@LoyaltyNewFragment, 6).invoke(phone)
            }


            //Address field listeners
            binding.addressField.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    // Scrolls the form so the field's top offset within its parent reaches the top
                    // of the scroll view.
                    binding.scrollViewLoyalty.smoothScrollTo(0, binding.addressField.top)
                }
            }
            // Tapping a field that already has focus fires no focus change, so this tap listener
            // scrolls in that case.
            binding.addressField.textContainer?.setOnClickListener {
                binding.scrollViewLoyalty.smoothScrollTo(0, binding.addressField.top)
            }

            //Phone field listeners
            binding.phoneField.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    binding.scrollViewLoyalty.smoothScrollTo(0, binding.phoneField.top)
                }
            }
            binding.phoneField.textContainer?.setOnClickListener {
                // Same pairing as the address field: focus and taps on an already focused field
                // both scroll to it.
                binding.scrollViewLoyalty.smoothScrollTo(0, binding.phoneField.top)
            }


            //Date field listeners
            binding.edtDateOfBirth.apply {
                setOnClickListener {
                    // Both a tap and gaining focus open the picker, since focus can arrive without
                    // a click, for example from the previous field.
                    showDatePicker()
                }
                setOnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        showDatePicker()
                    }
                }
                // The field is not editable, so its only text is what the picker writes.
                isTextEditable = false
            }

            // Setup checkboxes
            // The terms box and its link, the privacy box and its link
            binding.checkBoxFirst.setOnCheckedChangeListener(LoyaltyCheckListener(this@LoyaltyNewFragment, 1))
            binding.checkBoxSecond.setOnCheckedChangeListener(LoyaltyCheckListener(this@LoyaltyNewFragment, 0))

            // Setup links
            binding.labelFive.setOnClickListener(LoyaltyClickListener(this@LoyaltyNewFragment, 4))
            binding.labelOne.setOnClickListener(LoyaltyClickListener(this@LoyaltyNewFragment, 3))

            // ViewModel observers
            backCallback = {
                findNavController().popBackStack()
            }

            val viewLifecycleOwner = viewLifecycleOwner

            // Terms
            termsViewModel.terms.observe(viewLifecycleOwner) {
                // The terms payload is ignored; LoyaltyNewObserver 0 receives Unit each time the
                // terms change.
                LoyaltyNewObserver(this@LoyaltyNewFragment, 0).invoke(Unit)
            }
            // The sign-up's answer: its refusals, and the new member's next screen
            loyaltyViewModel.errorLiveData.observe(viewLifecycleOwner) { LoyaltyNewObserver(this@LoyaltyNewFragment, 1).invoke(it) }
            // Successful sign-up answers go to LoyaltySignUpSuccessHandler, which is given this
            // fragment.
            loyaltyViewModel.signUpResponse.observe(viewLifecycleOwner, app.loyalty.LoyaltySignUpSuccessHandler(this@LoyaltyNewFragment))

            loyaltyViewModel.mappedLiveData.observe(viewLifecycleOwner) {
                // mappedLiveData passes sourceLiveData through unchanged, and each value only ends
                // the loading.
                managerResponse(it, null)
            }

            // The observer receives the inverse: a null or false validity arrives as true, and a
            // true validity as false.
            loyaltyViewModel.formValidLiveData.observe(viewLifecycleOwner) { isValid ->
                LoyaltyNewObserver(this@LoyaltyNewFragment, 2).invoke(isValid != true)
            }
            // Observe state changes
            loyaltyViewModel.stateLiveData.observe(viewLifecycleOwner) { state ->
                managerResponse(state, null)
            }
        }
    }

    private fun setupUIElements() {

        (requireActivity() as MActivity).apply {
            // Assumes the host activity is MActivity; any other host throws ClassCastException
            // here.
            setSecureScreen(false)
            setBottomBarVisible(false)
        }

        binding.include.apply {
            // Only a screen opened from registration keeps the layout's own title. Every other
            // source shows the cancel label.
            if (getOpenSource() != BecomeToGowFragment.OpenSource.OPENED_FROM_REGISTER) {
                title.text = getString(R.string.zz_button_cancel)
            }
            btnActionBack.hideView()
        }

        binding.labelFour.text = getString(R.string.loyalty_button_accept_terms_and_conditions)
        binding.labelTwo.text = getString(R.string.accept_terms_and_conditions)
        binding.txtSignupSubTitle2.hideView()

        // Setup spannable labels
        val spannableLabelFive = SpannableStringBuilder().apply {
            // The label is built as the plain sentence, a space, then the window title, and both
            // spans cover only the title. For example, a 20-character sentence and a 9-character
            // title give spans from 21 up to 30.
            append(getText(R.string.i_accept_general_politics_and))
            append(" ")
            val bold = StyleSpan(Typeface.BOLD)
            val start = length
            // Converts the theme's packed Compose colour value into the ARGB int that
            // ForegroundColorSpan takes.
            val color = ForegroundColorSpan(androidx.compose.ui.graphics.Color(TextColors.primaryTextColor.toULong()).toArgb())
            val startColor = length
            append(getText(R.string.loyalty_terms_window_title))
            // With INCLUSIVE_EXCLUSIVE, text inserted at the title's start would take the style,
            // but text appended after it would not.
            setSpan(color, startColor, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            setSpan(bold, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }

        val spannableLabelOne = SpannableStringBuilder().apply {
            // Same structure as the label above, using the loyalty-policy sentence and window
            // title.
            append(getText(R.string.i_accept_loyalty_politics_and))
            append(" ")
            val bold = StyleSpan(Typeface.BOLD)
            val start = length
            val color = ForegroundColorSpan(androidx.compose.ui.graphics.Color(TextColors.primaryTextColor.toULong()).toArgb())
            val startColor = length
            append(getText(R.string.loyalty_politics_window_title))
            setSpan(color, startColor, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            setSpan(bold, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }

        binding.labelFive.text = spannableLabelFive
        binding.labelOne.text = spannableLabelOne

        // Form field configurations
        binding.gwfDocumentType.apply {
            // Not editable and not erasable, so a document type can only come from the selector
            // set up below.
            isTextEditable = false
            setErasable(false)
        }

        binding.gtfCountryCode.apply {
            // Like the document type, the prefix can only change through setupCountryCodeSelector,
            // whose callback writes countryCodeLiveData.
            isTextEditable = false
            setErasable(false)
        }

        // Country code setup
        setupCountryCodeSelector(binding.gtfCountryCode, null) { code ->
            loyaltyViewModel.countryCodeLiveData.setValue(code)
        }

        // Document type setup
        // The country's document types (LoyaltyNewFormFunction 1); the one chosen picks the number's
        // check (LoyaltyNewObserver 5)
        @Suppress("UNCHECKED_CAST")
        setupDocumentTypeSelector(
            0,
            binding.gwfDocumentType,
            LoyaltyNewFormFunction(this, 1).invoke() as List<DocumentTypeFlagValueName>,
            { selected ->
                LoyaltyNewObserver(this, 5).invoke(selected)
            },
            { selected ->
                selected.name
            }
        )


        // Show loading until the terms are loaded
        binding.clTerms.hideView()
        // The terms block stays hidden behind the loading panel, and the terms observer registered
        // earlier receives what loadTerms produces.
        binding.includeLoadingLoyalty.clLoadingLoyalty.showView()

        termsViewModel.loadTerms(TermsCategory.LOYALTY)
    }

    fun showDatePicker() {
        val dateField = binding.edtDateOfBirth
        val textContainer = dateField.textContainer
        val calendar = Calendar.getInstance()

        // With no text, the calendar stays at now, and unparseable text also falls back to now.
        // For example, "05/03/1990" opens the dialog on 5 March 1990, which is month index 2.
        textContainer?.text?.let { currentDate ->
            val parsedDate = runCatching {
                dateFormatter.value.parse(currentDate.toString())
            }.getOrNull()
            calendar.time = parsedDate ?: Date()
        }

        val datePickerDialog = DatePickerDialog(
            requireContext(),
            R.style.DatePickerTheme,
            // The chosen day goes into the date field, which the binding hands to the view model
            DatePickerListener(this, 0),
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )

        // The limit counts back from today, not from the dialog's initial date.
        val maxDateCalendar = Calendar.getInstance().apply { add(Calendar.YEAR, maxDateYearOffset) }
        // Opened on any day, the latest pickable day is that same day 18 years earlier.
        datePickerDialog.datePicker.maxDate = maxDateCalendar.timeInMillis

        datePickerDialog.show()
    }

    fun updateFormValidity() {
        LoggerHolder.log()
        // All three must agree: both boxes ticked while dataPending is still true gives false.
        val validity = termsAccepted && privacyAccepted && !dataPending
        formValidState.value = validity
    }

    fun getOpenSource(): BecomeToGowFragment.OpenSource {
        // Each flag is read as a Boolean?, so a missing key, a null arguments bundle, or a
        // non-Boolean value gives null.
        val openedFromHomeScreen =
            arguments?.getSerializable("key_is_open_in_home_data") as? Boolean
        val openedFromRfid =
            arguments?.getSerializable("key_is_open_in_rfid_data") as? Boolean
        val openedFromCoolTabs =
            arguments?.getSerializable("key_is_open_in_cool_tabs_data") as? Boolean
        val openedFromInviteFriends =
            arguments?.getSerializable("key_is_open_in_invite_friends_data") as? Boolean
        val openedFromEnterCodeMGM =
            arguments?.getSerializable("key_is_open_in_enter_code_data_MGM") as? Boolean
        val openedFromEnterCodeCUP =
            arguments?.getSerializable("key_is_open_in_enter_code_data_CUP") as? Boolean
        val openedFromEnterCode =
            arguments?.getSerializable("key_is_open_in_enter_code_data") as? Boolean
        val openedFromSubscriptions =
            arguments?.getSerializable("key_is_open_in_subscriptions_data") as? Boolean

        // when(true) takes the first flag equal to true, in the order written, and null or false
        // flags never match. For example, home and rfid both true gives OPENED_FROM_HOME.
        return when (true) {
            (openedFromHomeScreen) -> {
                BecomeToGowFragment.OpenSource.OPENED_FROM_HOME
            }

            (openedFromRfid) -> {
                BecomeToGowFragment.OpenSource.OPENED_FROM_RFID
            }

            (openedFromCoolTabs) -> {
                BecomeToGowFragment.OpenSource.OPENED_FROM_COOL_TABS
            }

            (openedFromInviteFriends) -> {
                BecomeToGowFragment.OpenSource.OPENED_FROM_INVITE_FRIENDS
            }

            (openedFromEnterCodeMGM) -> {
                BecomeToGowFragment.OpenSource.OPENED_FROM_ENTER_CODE_MGM
            }

            (openedFromEnterCodeCUP) -> {
                BecomeToGowFragment.OpenSource.OPENED_FROM_ENTER_CODE_CUP
            }

            (openedFromEnterCode) -> {
                BecomeToGowFragment.OpenSource.OPENED_FROM_ENTER_CODE
            }

            (openedFromSubscriptions) -> {
                BecomeToGowFragment.OpenSource.OPENED_FROM_SUBSCRIPTIONS
            }

            else -> {
                // Reached when no flag is true, including when there are no arguments at all.
                BecomeToGowFragment.OpenSource.OPENED_FROM_REGISTER
            }
        }
    }
}
