/*
 * Lets the user type a promotional code and submit it to AddIxleLiaViewModel. Init logs the
 * screen, wires the field's listeners, subscribes to the view model's state and ShowError events,
 * forces the keyboard open and labels the button from the navigation mode. When the code argument
 * is set, a code saved in preferences before loyalty registration fills the field, is submitted
 * once and is then removed. An error event logs the form screen, shows the info block and puts the
 * message on the field. State updates toggle errorVisible from the loading flag.
 */
package com.welnevo.xmartplace.ui.screen.mgm

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.api.models.analytic.EventModel
import com.welnevo.xmartplace.api.models.analytic.ScreenModel
import com.welnevo.xmartplace.new_architecture.features.promotional_codes.presentation.viewmodel.AddIxleLiaViewModel
import com.welnevo.xmartplace.ui.components.FilledGowButton
import com.welnevo.xmartplace.ui.screen.MActivity
import databinding.FragmentPromotionalCheckCodeBinding
import app.dialog.buildHighlightedText
import app.dialog.hideView
import app.dialog.hideKeyboard
import extensions.linkViewToScrollContainer
import app.dialog.showView
import app.network.observeEvents
import app.network.observeState
import writer.AppPreferences as UserSession
import ixlelia.IxleLiaState
import ixlelia.ShowError

class PromotionalCheckCodeFragment :
    HiltPromotionalCheckCodeFragment<FragmentPromotionalCheckCodeBinding>() {

    /**
     * Read at construction; buildScreenModel dereferences it with !!, so a stored user must exist.
     */
    private val currentUser = UserSession.getUser()
    private val viewModel: AddIxleLiaViewModel by viewModels()
    private val navArgs: PromotionalCheckCodeFragmentArgs by navArgs()
    /**
     * Read by the cvButton content, so setting it in the mode switch recomposes the button label.
     */
    private val buttonTitle = mutableStateOf("")
    /**
     * Set false while a request loads, and true once loading ends or an error is shown.
     */
    private val errorVisible = mutableStateOf(true)

    /**
     * Builds a screen model with an extra trailing action field; the first field is "si" or "no"
     * depending on whether a user was loaded.
     */
    fun trackScreen(
        label: String, option: String, action: String
    ) {
        val screenModel = ScreenModel(
            if (currentUser != null) "si" else "no",
            label,
            "fragment",
            option,
            "tus codigos promocionales",
            "codigo de invitacion",
            action
        )
        setupScreenAnalytics(screenModel)
    }

    /**
     * Pairs a navigation-category event with the loyalty-dependent screen model from
     * buildScreenModel.
     */
    fun trackEvent(label: String, option: String) {
        val eventModel = EventModel(
            category = "navigation",
            action = label,
            label = option
        )

        setupEventAnalytics(eventModel, buildScreenModel())
    }

    override fun getViewBinding(): FragmentPromotionalCheckCodeBinding =
        FragmentPromotionalCheckCodeBinding.inflate(layoutInflater)

    override fun init() {
        setupScreenAnalytics(buildScreenModel())

        (requireActivity() as MActivity).setBottomBarVisible(false)

        with(binding) {
            lyInfoMGM.hideView()
            // Starts with no error shown, before the listeners below are attached.
            edtCode.clearError()

            toolbar.ivBack.setOnClickListener {
                trackEvent("clic atras", getString(R.string.promotional_code__title) + "_atras")
                findNavController().popBackStack()
            }

            // Any edit clears the error, so a message from showErrorMessage vanishes on the first
            // keystroke.
            edtCode.onTextChanged(edtCode) {
                edtCode.clearError()
            }
            edtCode.setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) hideCodeKeyboard()
            }

            tvInfo.setOnClickListener {
                lyInfoMGM.showView()
            }
        }

        // Loading state goes to onStateChanged and error events to onEventFired.
        observeState(this, viewModel, ::onStateChanged)
        observeEvents(this, viewModel, ::onEventFired)

        // Opens the keyboard for the code field
        val inputMethodManager =
            binding.edtCode.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        inputMethodManager?.toggleSoftInput(
            InputMethodManager.SHOW_FORCED,
            InputMethodManager.HIDE_IMPLICIT_ONLY
        )

        with(binding) {
            toolbar.tvTitle.text = getString(R.string.promotional_code__title)

            // With getCode set, the code saved before loyalty registration fills the field and the
            // call below sends it; otherwise the field starts empty.
            edtCode.setText(if (navArgs.code) UserSession.getString("promotional_code_to_activate_after_loyalty_registration", "") else "")
            edtCode.requestFocus()

            tvInfo.text = requireContext().buildHighlightedText(
                getString(R.string.promotional_code__info),
                getString(R.string.promotional_code__info_highlight)
            )

            // Covers all four modes; in the shown code the mode only chooses the button label.
            when (navArgs.mode) {
                Mode.CODE -> buttonTitle.value = getString(R.string.promotions_list__button_title)
                Mode.VOUCHER -> buttonTitle.value = getString(R.string.promotional_code__voucher_button)
                Mode.CHALLENGE -> buttonTitle.value = getString(R.string.promotional_code__challenge_button)
                Mode.COLLECTIVE -> buttonTitle.value = getString(R.string.promotional_code__collective_button)
            }

            // Sends only when the argument is set and the saved code is not empty; removing the
            // key afterwards stops a later visit from sending it again.
            if (navArgs.code && edtCode.text.isNotEmpty()) {
                viewModel.addPromotionalCode(edtCode.text.toString())
                UserSession.remove("promotional_code_to_activate_after_loyalty_registration", null)
            }

            linkViewToScrollContainer(scrollView, flButtonContainer)
        }

        // Submits whatever the field holds at click time, including empty text.
        binding.cvButton.setContent {
            FilledGowButton(
                text = buttonTitle.value,
                onClick = { viewModel.addPromotionalCode(binding.edtCode.text.toString()) }
            )
        }
    }

    fun buildScreenModel(): ScreenModel {
        val txtAnalytic: String
        val txtScreenName: String
        val profile: String

        // Loyalty selects the ".../referente_loyalty/añadir_descuento" path; otherwise
        // ".../referente_no_loyalty/añadir_descuento".
        if (currentUser!!.hasLoyalty) {
            txtAnalytic = "gow/invita_a_un_amigo/referente_loyalty/añadir_descuento"
            txtScreenName = "invita a un amigo - referente loyalty - añadir descuento"
            profile = "referente loyalty"
        } else {
            txtAnalytic = "gow/invita_a_un_amigo/referente_no_loyalty/añadir_descuento"
            txtScreenName = "invita a un amigo - referente no loyalty - añadir descuento"
            profile = "referente  no loyalty"
        }

        return ScreenModel(
            "si",
            txtAnalytic,
            "fragment",
            txtScreenName,
            "invita a un amigo",
            profile,
            "añadir descuento"
        )
    }

    /**
     * For example, isLoading true makes errorVisible false; false makes it true.
     */
    private fun onStateChanged(state: IxleLiaState) {
        errorVisible.value = !state.isLoading
    }

    /**
     * Logs the code-form screen first, then shows the text carried in event.error.error.
     */
    private fun onEventFired(event: ShowError) {
        trackScreen("gow/mis_codigos_promocionales/añadir_codigo/formulario", "tus codigos promocionales", "formulario")
        showErrorMessage(event.error.error)
    }

    fun hideCodeKeyboard() {
        binding.edtCode.hideKeyboard()
    }

    /**
     * Shows the info block and hides the keyboard before setting the message on the field.
     */
    fun showErrorMessage(message: String) = with(binding) {
        lyInfoMGM.showView()
        hideCodeKeyboard()
        errorVisible.value = true

        edtCode.setErrorMessage(message)
    }

    enum class Mode {
        CODE,
        VOUCHER,
        CHALLENGE,
        COLLECTIVE,
    }
}
