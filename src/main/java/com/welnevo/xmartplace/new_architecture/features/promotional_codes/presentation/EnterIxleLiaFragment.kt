package com.welnevo.xmartplace.new_architecture.features.promotional_codes.presentation

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.base.AnalyticsHelper
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.api.models.analytic.EventModel
import com.welnevo.xmartplace.api.models.analytic.ScreenModel
import com.welnevo.xmartplace.new_architecture.features.promotional_codes.presentation.model.TypeCodes
import com.welnevo.xmartplace.new_architecture.features.promotional_codes.presentation.viewmodel.AddIxleLiaViewModel
import com.welnevo.xmartplace.ui.screen.MActivity
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.FormBinding
import state.bindEvents
import app.network.observeState as bindState
import app.promocodes.BaseHiltFragment
import app.promocodes.EnterIxleLiaFragmentArgs
import app.promocodes.DetailPromotionalCodeFragmentArgs as EnterPromotionalCodeToDetailAction
import ixlelia.IxleLiaState
import ixlelia.ShowError
import writer.AppPreferences
import app.dialog.KeyboardVisibilityListener
import app.dialog.buildHighlightedText
import app.dialog.hideKeyboard
import utils.request
import app.dialog.showView
import app.fragment.MultiFieldWatcher

@AndroidEntryPoint
class EnterIxleLiaFragment : BaseHiltFragment<FormBinding>() {
    /*
    Arguments
     */
    private val navArgs by navArgs<EnterIxleLiaFragmentArgs>()
    /*
    Preferences
     */
    private val preferences = AppPreferences
    /*
    Currently stored user
     */
    private val user = preferences.user
    /*
    ViewModel of the screen.
     */
    private val viewModel: AddIxleLiaViewModel by viewModels()
    /*
    Auxiliary variable MutableState of boolean
     */
    private val submittingState= mutableStateOf(false)
    /**
     * Function for initializing the fragment.
     */
    override fun init() {
        setupScreenAnalytics(buildScreenModel())
        (requireActivity() as MActivity).setBottomBarVisible(false)
        binding.toolbar.toolbarTitle.text =
            getString(R.string.enter_promotional_code__title)
        binding.frameLayout?.request(binding.scrollView)
        binding.composeView.setContent {
            form(
                navController = findNavController(),
                onBackClick = { findNavController().popBackStack() },
                onClickAction = {
                    submittingState.value = true
                    viewModel.addPromotionalCode(
                        binding.edtCode.text.toString()
                    )
                },
                submutting = submittingState.value
            )
        }
        binding.toolbar.btnActionBack.setOnClickListener {
            findNavController().popBackStack()
        }
        binding.edtCode.apply {
            // Any edit in the code field clears the previous error message.
            textContainer?.addTextChangedListener(MultiFieldWatcher({ _: Boolean -> setErrorMessage("") }, 10))
            // Losing focus hides the keyboard.
            setOnFocusChangeListener { _, hasFocus -> if (!hasFocus) clearCodeField() }
        }

        bindState(viewModel) { state -> onStateChanged(state) }
        bindEvents(viewModel) { event -> onEventFired(event) }
        // A code saved before loyalty registration is applied only when arriving from registration
        // and the user now has loyalty.
        if (navArgs.isGetCode && user.hasLoyalty) {
            val pendingCode = preferences.getString("promotional_code_to_activate_after_loyalty_registration", null)
            if (!pendingCode.isNullOrEmpty()) {
                binding.edtCode.setText(pendingCode)
                viewModel.addPromotionalCode(pendingCode)
                // The stored code is removed right after it is submitted, so a later visit does
                // not submit it again.
                preferences.remove("promotional_code_to_activate_after_loyalty_registration", null)
            }
        }
        binding.titleView.text = requireContext().buildHighlightedText(
            getString(R.string.promotional_code__info),
            getString(R.string.enter_promotional_code__info_highlight)
        )
    }
    /*
    Last answer whose code type has already opened the detail (the loading and error copies keep it)
     */
    private var lastNavigatedData: Any? = null
    /** The answer to a sent code: its type opens the code's detail. */
    private fun onStateChanged(state: IxleLiaState) {
        if (state.data === lastNavigatedData) return
        state.data?.codeType?.let {
            lastNavigatedData = state.data
            navigateWithCode(it)
        }
    }

    /** A refused code: its reason under the field. */
    private fun onEventFired(event: Any?) {
        showError3((event as ShowError).error.error)
    }
    /**
     * Function to hide the keyboard of the IxleLia field.
     */
    fun clearCodeField() {
        binding.edtCode.hideKeyboard()
    }
    /**
     * Overrides function for after a view creation.
     * @param view The View instance.
     * @param savedInstanceState A Bundle containing the saved instance.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When the keyboard is hidden, focus is dropped from the code field, which in turn hides
        // the keyboard through the focus listener.
        val callbackHandler = { isVisible: Boolean -> if (!isVisible) binding.edtCode.clearFocus() }
        val rootView = requireActivity().window.decorView.rootView
        val keyboardListener = KeyboardVisibilityListener(
            rootView, this@EnterIxleLiaFragment, callbackHandler
        )
        // The listener is added to the activity's root view, not the fragment's view.
        rootView.viewTreeObserver.addOnGlobalLayoutListener(keyboardListener)
    }
    /**
     * Function that builds the ScreenModel for the analytics of the fragment.
     * @return A ScreenModel instance for the analytics.
     */
    fun buildScreenModel(): ScreenModel {
        val siteValue: String
        val titleValue: String
        val referenceValue: String
        // The loyalty flag selects between two analytics site and title variants; the other screen
        // fields are fixed.
        if (user.hasLoyalty) {
            siteValue = "gow/invita_a_un_amigo/referente_loyalty/añadir_descuento"
            titleValue = "invita a un amigo - referente loyalty - añadir descuento"
            referenceValue = "referente loyalty"
        } else {
            siteValue = "gow/invita_a_un_amigo/referente_no_loyalty/añadir_descuento"
            titleValue = "invita a un amigo - referente no loyalty - añadir descuento"
            referenceValue = "referente  no loyalty"
        }
        val reference3Value = "invita a un amigo"

        return ScreenModel(
            "si",
            siteValue,
            "fragment",
            titleValue,
            reference3Value,
            referenceValue,
            "añadir descuento",
        )
    }
    /**
     * Overrides function to get the binding.
     * @return A ViewBinding instance.
     */
    override fun getViewBinding(): FormBinding {
        return FormBinding.inflate(layoutInflater)
    }
    /**
     * Function to navigate to the detail of the entered code.
     * @param codeType A TypeCodes instance.
     */
    fun navigateWithCode(codeType:TypeCodes){
        // The code sent to the detail screen is read from the field at navigation time, not from
        // the value submitted earlier.
        findNavController().navigate(
            EnterPromotionalCodeToDetailAction(
                codeType,
                binding.edtCode.text.toString()
            )
        )
    }
    /**
     * Function to send a screen view to the analytics.
     * @param site A string instance.
     * @param title A string instance.
     * @param reference3 A string instance.
     */
    fun trackScreenView(site: String, title: String, reference3: String) {
        val screenModel = ScreenModel(
            if (user != null) "si" else "no",
            site,
            "fragment",
            title,
            "tus codigos promocionales",
            "codigo de invitacion",
            reference3,
        )
        setupScreenAnalytics(screenModel)
    }
    /**
     * Function to send a navigation event to the analytics.
     * @param action A string instance.
     * @param text A string instance.
     */
    fun trackNavigationEvent(action:String,text: String){
        setupEventAnalytics(
            EventModel(
                "navigation",
                action,
                text
            ), buildScreenModel()
        )
    }
    /**
     * Function to show an error message on the IxleLia field.
     * @param message A string instance.
     */
    fun showError3(message: String) {
        // Showing the info block, hiding the keyboard and re-enabling submit all happen before the
        // error text is set.
        binding.lyInfoMGM.showView()
        clearCodeField()
        submittingState.value = false
        binding.edtCode.setErrorMessage(message)
    }
}
