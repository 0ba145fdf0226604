/*
 * Runs the RFID card request form. It binds RfidRequestCardViewModel to a data-bound layout and a
 * Compose form, and observes the view model's LiveData. When a Places API key is available, it
 * also sets up address lookup through the Google Places client. init registers the observers and
 * listeners that live for the whole view. onResume re-attaches a second set of observers and
 * restores the text of emailField, and onPause detaches the text watcher that onResume adds. The
 * profile is loaded through ProfileViewModel only when the view model has no loading state yet.
 */
package com.welnevo.xmartplace.new_architecture.features.rfid.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.CallbackDispatcher
import app.charger.SuccessCallbackAdapter
import app.dialog.makeInvisible
import app.dialog.showView
import app.forms.AutoCompleteController
import app.forms.NoOpCallback
import app.fragment.MultiFieldWatcher
import app.loyalty.FunctionObserver
import app.navigation.FocusListenerAdapter
import app.network.ProfileEventBinder
import app.observer.ViewModelObserverLambda
import app.linkicon.ActionCallback
import app.rfid.HiltRfidRequestCardFragment
import app.rfid.RecipientResultListener
import app.rfid.RequestCardCallback
import app.rfid.RfidRequestCardCallbacks
import app.rfid.RfidRequestClickListener
import app.rfid.RfidRequestLoadingListener
import app.rfid.presentation.EmptyContent
import app.saving.RfidBackKeyListener
import app.ui.binding.RfidRequestCardBinding
import app.ui.dispatch.FragmentCallbackDispatcher
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.XmartApp
import com.welnevo.xmartplace.new_architecture.features.profile.presentation.ProfileViewModel
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.viewmodel.RfidRequestCardViewModel
import com.welnevo.xmartplace.ui.components.GowTextField
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.firebase.installations.PostedRunnable
import java.lang.ref.WeakReference

class RfidRequestCardFragment : HiltRfidRequestCardFragment<RfidRequestCardBinding>() {

    val viewModel: RfidRequestCardViewModel by viewModels()

    private val profileViewModel: ProfileViewModel by viewModels()

    val countryOptions = mapOf("ES" to "España", "PT" to "Portugal")
    /**
     * Created on first access and then reused, so getFieldMap and the Compose content share one
     * set of field states.
     */
    private val formFields = lazy { EmptyContent.create(this) }

    /**
     * Compose state read by RequestCardContent, so changing it recomposes the form; it starts as
     * true.
     */
    var loadingState by mutableStateOf(true)
    private var textWatcher: MultiFieldWatcher? = null

    var selectedPlaceId: String? = null
    /**
     * placesClient and sessionToken both stay null when the Places API key is empty, because init
     * only creates them inside that check.
     */
    var placesClient: PlacesClient? = null
    var sessionToken: AutocompleteSessionToken? = null

    override fun getViewBinding(): RfidRequestCardBinding =
        RfidRequestCardBinding.inflate(layoutInflater)

    override fun init() {
        (binding as RfidRequestCardBinding).apply {
            lifecycleOwner = this@RfidRequestCardFragment
            viewModel = this@RfidRequestCardFragment.viewModel
        }

        binding.include.run {
            toolbarTitle.text = getString(R.string.rfid_request_card_content_title_second)
            btnActionBack.makeInvisible()
            btnBack.apply {
                showView()
                setOnClickListener(RfidRequestClickListener(this@RfidRequestCardFragment, 2))
            }
        }

        viewModel.loginFlow.observe(viewLifecycleOwner, FunctionObserver(26, RfidRequestCardCallbacks(this, 6)))

        (binding as RfidRequestCardBinding).composeView.apply {
            setContent {
                RequestCardContent(
                    isLoading = loadingState,
                    textFieldsProvider = formFields
                )
            }
        }

        viewModel.recipient.observe(viewLifecycleOwner, FunctionObserver(26, RfidRequestCardCallbacks(this, 5)))

        setFragmentResultListener("rk_request_card_recipient", RecipientResultListener(this))

        (binding as RfidRequestCardBinding).iconButton.setOnClickListener(RfidRequestClickListener(this, 1))

        val translateApiKey = XmartApp.instance.getPlacesApiKey(requireContext())

        if (translateApiKey.isNotEmpty()) {
            // Places is initialized once per process; later runs of init reuse that setup and only
            // create a new client.
            if (!Places.isInitialized()) {
                Places.initializeWithNewPlacesApiEnabled(requireActivity().applicationContext, translateApiKey)
            }
            placesClient = Places.createClient(requireContext())
            // A new session token is made each time init runs; fetchPlaceDetails passes it so the
            // detail request belongs to the same autocomplete session.
            sessionToken = AutocompleteSessionToken.newInstance()
        }

        val countryCodeField = (binding as RfidRequestCardBinding).gtfCountryCode
        // The picker shows the names and maps back to the codes. For the start index, "PT" gives
        // 1, while null or a code not in the map gives indexOf -1, which is raised to 0, so ES.
        countryCodeField.payload =
            AutoCompleteController(
                countryCodeField,
                countryOptions.values.toTypedArray(),
                countryOptions.keys.toTypedArray(),
                true,
                // The field starts on the country the form checks and sends (the user's).
                countryOptions.keys.indexOf(viewModel.country.value).coerceAtLeast(0),
                NoOpCallback.ignoreText,
                RequestCardCallback(this),
                NoOpCallback.ignoreEvent
            )

        // Posted to the view's message queue, so it runs only after init has returned.
        view?.post(PostedRunnable(this, 14))

        // Pairs each form state with its field; these observers are tied to viewLifecycleOwner, so
        // they end with the view.
        getFieldMap().forEach { (liveData, textField) ->
            val validationLiveData = formFields.value.validationState
            validationLiveData.observe(viewLifecycleOwner, FunctionObserver(26, RfidRequestCardCallbacks(this, 4)))
            liveData.observe(viewLifecycleOwner, FunctionObserver(26, CallbackDispatcher(15, textField, this)))
        }

        viewModel.isSendButtonEnabled.observe(viewLifecycleOwner, FunctionObserver(26, RfidRequestCardCallbacks(this, 3)))

        // A second map is built here, but its keys are the same LiveData objects, because
        // formFields is created only once.
        getFieldMap().forEach { (liveData, textField) ->
            textField.onFocusChangeListener = FocusListenerAdapter(this, textField, liveData, 1)
        }

        (binding as RfidRequestCardBinding).codeField.onClickEraserListener = RfidRequestClickListener(this, 0)
        // The profile is only requested when the view model holds no data yet
        if (viewModel.isLoading.value == null) {
            profileViewModel.loadProfile()
            // State and event collection starts only in this branch, so a view model that already
            // holds data is not connected to profile updates again.
            ProfileEventBinder.collectState(this, profileViewModel, FragmentCallbackDispatcher(1, this, RfidRequestCardFragment::class.java, "onStateChanged", "onStateChanged(Lcom/welnevo/xmartplace/new_architecture/features/profile/presentation/ProfileState;)V", 0, 20))
            ProfileEventBinder.collectEvents(this, profileViewModel, FragmentCallbackDispatcher(1, this, RfidRequestCardFragment::class.java, "onEventFired", "onEventFired(Lcom/welnevo/xmartplace/new_architecture/features/profile/presentation/ProfileEvent;)V", 0, 21))
        }
    }

    /**
     * Weak reference to the binding, set in onCreateView and cleared in onDestroyView, so it does
     * not keep a destroyed view alive.
     */
    var bindingRef: WeakReference<*>? = null

    /** The text last searched for address suggestions. */
    var countryPrefix: String? = null

    fun showPredictions(response: FindAutocompletePredictionsResponse) = RfidRequestCardCallbacks(this, 2).invoke(response)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Captured after super.onCreateView has returned the view.
        bindingRef = WeakReference(_binding)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super.onDestroyView, so the reference ends together with the view.
        bindingRef?.clear()
    }

    override fun onPause() {
        super.onPause()
        // Removes the watcher added by the last onResume, so text changes made while paused reach
        // no watcher.
        setTextListenerEnabled(false)
    }

    override fun onResume() {
        super.onResume()

        // Read before the observers below are attached, so the value restored is the one held when
        // onResume began.
        val wasId = viewModel.id.value

        with(viewModel) {
            // These observers are added on every resume; the ones from an earlier resume are
            // removed first, so each LiveData keeps one observer on the view lifecycle.
            cardIdLiveData.removeObservers(viewLifecycleOwner)
            address.removeObservers(viewLifecycleOwner)
            code.removeObservers(viewLifecycleOwner)
            create.removeObservers(viewLifecycleOwner)
            cardIdLiveData.observe(viewLifecycleOwner, FunctionObserver(26, ViewModelObserverLambda(this, 27)))
            address.observe(viewLifecycleOwner, FunctionObserver(26, RfidRequestCardCallbacks(this@RfidRequestCardFragment, 0)))
            code.observe(viewLifecycleOwner, FunctionObserver(26, RfidRequestCardCallbacks(this@RfidRequestCardFragment, 1)))

            (binding as RfidRequestCardBinding).codeField.getTextContainer()?.setOnKeyListener(
                RfidBackKeyListener(this@RfidRequestCardFragment, 1)
            )

            create.observe(viewLifecycleOwner, FunctionObserver(26, CallbackDispatcher(13, this, this@RfidRequestCardFragment)))
        }

        // Restore the text without notifying the watcher
        setTextListenerEnabled(false)
        setDisplayedText(wasId)
        setTextListenerEnabled(true)
    }

    /**
     * Calls must alternate between true and false. Enabling stores a new watcher in textWatcher,
     * and disabling removes only the one stored there. If there is no text container, enabling
     * leaves textWatcher null and disabling does nothing.
     */
    fun setTextListenerEnabled(enabled: Boolean) {
        if (enabled) {
            textWatcher = (binding as RfidRequestCardBinding).emailField.getTextContainer()?.let { container ->
                MultiFieldWatcher(this, 8).also { container.addTextChangedListener(it) }
            }
        } else {
            (binding as RfidRequestCardBinding).emailField.getTextContainer()?.removeTextChangedListener(textWatcher)
        }
    }

    /**
     * With a non-null text, for example an id held before a pause, the field is set to it and
     * viewModel.id gets the same string. With null, the field keeps its text and viewModel.id
     * takes that text instead.
     */
    fun setDisplayedText(text: String?) {
        text?.let {
            (binding as RfidRequestCardBinding).emailField.getTextContainer()?.setText(it)
        }
        viewModel.id.value = text ?: (binding as RfidRequestCardBinding).emailField.getTextContainer()?.text.toString()
    }

    /**
     * Builds a new map on each call, pairing the phone, notes, code and email states of the shared
     * form fields with their GowTextFields.
     */
    fun getFieldMap(): Map<LiveData<*>, GowTextField> {
        val fields = formFields.value
        return mapOf(
            fields.phoneState to (binding as RfidRequestCardBinding).phoneField,
            fields.notesState to (binding as RfidRequestCardBinding).notesField,
            fields.codeState to (binding as RfidRequestCardBinding).codeField,
            fields.emailState to (binding as RfidRequestCardBinding).emailField
        )
    }

    /**
     * Requests only the place ID and address components, under sessionToken, which is null if init
     * found no API key. showLoading runs before the request. The complete listener runs after
     * success or failure, while the success callback, given includePostalCode, runs only on
     * success.
     */
    fun fetchPlaceDetails(placesClient: PlacesClient, placeId: String, includePostalCode: Boolean) {
        val placeRequest = FetchPlaceRequest.builder(
            placeId,
            listOf(Place.Field.ID, Place.Field.ADDRESS_COMPONENTS)
        )
            .setSessionToken(sessionToken)
            .build()

        showLoading()

        placesClient.fetchPlace(placeRequest)
            .addOnSuccessListener(SuccessCallbackAdapter(ActionCallback(this, includePostalCode), 8))
            .addOnCompleteListener(RfidRequestLoadingListener(this))
    }
}
