/*
 * Shows the billing-data form and fills it from the payment profile held by PerfilPagoViewModel.
 * It adds per-field watchers and wires address autocomplete, where typed text is sent to the
 * Places service and results come back through handler objects keyed by small integers. The Places
 * client exists only when a non-empty key is obtained in init. showCompletedDialog is the final
 * step, storing a returned id and confirming completion.
 */
package com.welnevo.xmartplace.ui.screen.datosfacturacion

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.widget.TextView
import androidx.fragment.app.viewModels
import app.ui.base.AnalyticsHelper
import app.ui.binding.BillingDataBinding
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.api.models.perfilpago.PerfilPagoM
import com.welnevo.xmartplace.ui.screen.MActivity
import com.welnevo.xmartplace.ui.screen.mgm.MgmButtonLambda
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.net.PlacesClient
import app.dialog2.ActionDialogFragment
import app.fragment.MultiFieldWatcher
import app.card.options.CardInfo
import app.card.options.PlacesAutoCompleteAdapter as AddressAdapter
import app.card.options.CardOptionsPresenter
import app.card.options.ClickDispatcher
import app.profile.ProfileView as BindableScreen
import perfilpago.PerfilPagoViewModel
import app.args.PlacesFailureHandler
import app.args.PlacesSuccessHandler
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import app.promocodes.FocusChangeHandler
import app.ui2.SessionManager2
import writer.AppPreferences

class DatosFacturaFragment : AnalyticsHelper<BillingDataBinding>(),
    BindableScreen {

    val presenter = CardOptionsPresenter(this)

    var perfilPago: PerfilPagoM? = null

    /**
     * Read once when the fragment object is constructed, not on each init.
     */
    val user = AppPreferences.getUser()

    var placesClient: PlacesClient? = null

    var sessionToken: AutocompleteSessionToken? = null

    var addressAdapter: AddressAdapter? = null

    /**
     * The adapter is given this list itself, so suggestions and the adapter share one backing
     * collection.
     */
    val addressSuggestions = ArrayList<CardInfo>()


    override fun getViewBinding(): BillingDataBinding {
        return BillingDataBinding.inflate(layoutInflater)
    }


    override fun init() {
        (requireActivity() as MActivity).setSecureScreen(false)

        (binding.headerBilling.headerTitle as TextView).text = getString(R.string.billing_data_title)

        val spannable = SpannableStringBuilder()

        spannable.append(getText(R.string.billing_data_info))
        spannable.append(" ")

        val textColor = ForegroundColorSpan(requireContext().getColor(R.color.info_mode17_link_color))
        // Both spans start at the same offset, after the info text and its space, so colour and
        // underline cover only the appended link text.
        val colorStart = spannable.length

        val textColorW = UnderlineSpan()
        val spanStart = spannable.length
        spannable.append(getText(R.string.info_mode17_link))
        spannable.setSpan(textColorW, spanStart, spannable.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        spannable.setSpan(textColor, colorStart, spannable.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        binding.textInfoBilling.text = spannable

        // The click listener is on the whole TextView, so tapping the info text also triggers the
        // presenter action.
        binding.textInfoBilling.setOnClickListener {
            presenter.createAction(super.requireContext())
        }

        val viewModel by viewModels<PerfilPagoViewModel>()
        perfilPago = viewModel.getPerfilPago()
        // The profile is read first and onPerfilPagoRead is called only afterwards.
        viewModel.onPerfilPagoRead()
        fillFields(perfilPago)
        // Watchers are attached after the first fill, so the initial setText calls do not reach
        // them.
        asignaWatcher(binding.edtName, binding.tilName)
        asignaWatcher(binding.edtNifCif, binding.tilNifCif)
        asignaWatcher(binding.edtCodigo, binding.tilCodigo)
        asignaWatcher(binding.edtCiudad, binding.tilCiudad)

        // The adapter's listener uses handler kind 2, while prediction results in
        // placesAutocompleteService use kind 1.
        addressAdapter = AddressAdapter(
            requireContext(),
            addressSuggestions,
            listener = PlacesSuccessHandler(this, 2)
        ).also { adapter ->
            adapter.setNotifyOnChange(true)
        }
        binding.edtDireccion.onFocusChangeListener =
            FocusChangeHandler(parent = this, behavior = 2)

        binding.edtDireccion.setAdapter(addressAdapter)
        binding.edtDireccion.addTextChangedListener(MultiFieldWatcher(this, 3))

        binding.btnAddPayment.setContent {
            MgmButtonLambda(
                this@DatosFacturaFragment,
                2
            ).invoke()
        }

        // This second fill runs after the address watcher is attached, so its setText on
        // edtDireccion passes through MultiFieldWatcher.
        fillFields(perfilPago)

        val apiKey = SessionManager2.getApp().decryptSessionToken(requireContext())

        // With an empty key placesClient stays null, and the ?. chain in placesAutocompleteService
        // then sends no request.
        if (apiKey.isNotEmpty()) {
            // Places is initialised once per process. Later fragments reuse it and only create
            // their own client.
            if (!Places.isInitialized()) {
                Places.initializeWithNewPlacesApiEnabled(requireActivity().applicationContext, apiKey)
            }

            placesClient = Places.createClient(requireContext())
            // One token serves every prediction request this fragment instance makes.
            sessionToken = AutocompleteSessionToken.newInstance()
        }

    }

    fun fillFields(perfilPago: PerfilPagoM?) {
        // A null profile leaves every field as it is.
        if (perfilPago == null) {
            return
        }
        binding.edtName.setText(perfilPago.name)
        binding.edtNifCif.setText(perfilPago.cifnif)
        binding.edtDireccion.setText(perfilPago.address)
        binding.edtCodigo.setText(perfilPago.postalCode)
        binding.edtCiudad.setText(perfilPago.city)
        binding.ccp.setCountryForNameCode(perfilPago.countryCode)
    }


    /** Asks the places service for addresses that match what the user typed (kind 1 lists them). */
    fun placesAutocompleteService(query: String) {
        placesClient?.findAutocompletePredictions(
            FindAutocompletePredictionsRequest.builder().setSessionToken(sessionToken).setQuery(query).build()
        )?.addOnSuccessListener { PlacesSuccessHandler(this, 1)(it) }?.addOnFailureListener(PlacesFailureHandler(this, 0))
    }

    fun showCompletedDialog(id: Int?) {
        // A null id keeps the current profile id, and a null perfilPago ignores the id entirely.
        id?.let {
            perfilPago?.id = id
        }

        ActionDialogFragment().also {
            it.title = getString(R.string.label_listo_alert_title)
            it.titleCentered = true
            it.description = getString(R.string.label_billing_data_completed)
            it.descriptionCentered = true
            it.confirmText = getString(R.string.label_accept)
            // The confirm button is routed through ClickDispatcher with behavior 15, bound to both
            // the dialog and this fragment.
            it.confirmListener = ClickDispatcher(behavior = 15, fragment = it, parent = this)
        }.show(parentFragmentManager, "detenercarga")
    }

}
