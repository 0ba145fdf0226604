/*
 * Shows a payment card's billing details and alias, and lets the user edit and save them. init
 * sets the Spanish locale, hides the bottom bar, registers a back callback and builds the country
 * picker. It then reads the card from the navigation arguments, wires the buttons, text watchers
 * and Compose content, and fills the form. Billing fields come from the card's profile, or from
 * the stored user where the profile has none. saveChanges sends the typed alias through the
 * presenter; it does nothing when there is no card or no user id.
 */
package com.welnevo.xmartplace.ui.screen.opcionestarjeta

import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.internal.ComposableLambda
import androidx.navigation.fragment.navArgs
import app.ui.base.AnalyticsHelper
import app.card.options.CardOptionsClickListener
import app.card.options.CardOptionsPresenter
import app.card.options.CardTextWatcher
import app.card.options.FragmentBackCallback
import app.card.options.ObservedPropertyDelegate
import app.card.options.OpcionesTarjetaComposable
import app.card.options.OpcionesTarjetaSaveAction
import app.card.options.PaymentCallbacks
import app.card.options.PaymentCardFragmentArgs
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.api.models.user.PayMethod
import com.welnevo.xmartplace.ui.screen.MActivity
import app.ui.binding.OpcionesTarjetaBinding
import app.dialog.hideView
import app.dialog.makeInvisible
import app.forms.CountryCodePicker2
import app.forms.FormFieldKind
import locale.AppLanguage
import locale.CountryCode2
import writer.AppPreferences
import java.util.Locale

class OpcionesTarjetaFragment : AnalyticsHelper<OpcionesTarjetaBinding>(),
    PaymentCallbacks {
    override fun getViewBinding(): OpcionesTarjetaBinding
        = OpcionesTarjetaBinding.inflate(layoutInflater)
    val user = AppPreferences.instance.user
    var countryPayload: CountryCodePicker2? = null
    /**
     * Copied from the navigation argument code in init; it stays 0 until then.
     */
    var payMethodMode: Int = 0
    var payMethod: PayMethod? = null
    val controller = CardOptionsPresenter(this)

    val favoriteDelegate = ObservedPropertyDelegate<Boolean>(this)
    /**
     * Backed by favoriteDelegate, which is bound to this fragment; init sets it from the card's
     * own flag.
     */
    var isFavorite: Boolean by favoriteDelegate

    val backPressedHandler = OpcionesTarjetaSaveAction(this, 0)

    override fun init() {
        val target = context
        val code = AppLanguage.SPANISH
        CountryCode2.setLocale(target, code)
        (requireActivity() as MActivity).setSecureScreen(false)
        (requireActivity() as MActivity).setBottomBarVisible(false)

        // Tying the callback to viewLifecycleOwner removes it when the view is destroyed, so a
        // recreated view does not stack extra callbacks.
        requireActivity().onBackPressedDispatcher.addCallback(

                this.viewLifecycleOwner,
                FragmentBackCallback(this, 0)
        )

        binding.include.title.text = getString(R.string.title_datos_factura)
        val btnCloseSearch = binding.include.btnActionClose
        btnCloseSearch.makeInvisible()

        val element = binding.ccpPais
        val group = FormFieldKind.NAME
        // Despite its name, isAll holds the device locale's country code (for example "ES") and is
        // passed to the picker as its third argument.
        val isAll = Locale.getDefault().getCountry()

        // Portugal is offered: the screen selects it for a user in Portugal and checks a Portuguese NIF.
        val countryCodePicker2 = CountryCodePicker2(element, group, isAll, true, null)

        element.payload = countryCodePicker2

        countryPayload = countryCodePicker2
        // card is nullable, so the fill-in block below runs only when a card was passed.
        val navArgs by navArgs<PaymentCardFragmentArgs>()
        payMethod = navArgs.card
        payMethodMode = navArgs.code

        // This preselection can be overridden: a profile countryCode later selects that country
        // instead.
        if (AppPreferences.instance.countryCode == "PT") {
            countryPayload?.selectCountry("PT", false)
        }

        binding.btnSave.setOnClickListener(CardOptionsClickListener(this, 0))
        binding.btnCancel.setOnClickListener(CardOptionsClickListener(this, 1))

        binding.postalCode.textContainer?.addTextChangedListener(CardTextWatcher(this, 0))
        binding.city.textContainer?.addTextChangedListener(CardTextWatcher(this, 1))

        binding.btnConfirm.setContent { OpcionesTarjetaComposable(this, 0)() }
        binding.btnCancel.setContent { OpcionesTarjetaComposable(this, 1)() }

        val pm = payMethod
        if (pm != null) {
            isFavorite = pm.isFavorite

            val perfilPago = pm.perfilPagoM
            val user = user
            // The user's document number and name are written first as defaults. The profile name
            // always replaces the name, but an empty profile cifnif keeps the user's document
            // number; for example, cifnif "" leaves documentNumber in place.
            binding.cifnif.setText(user?.documentNumber)
            binding.name.setText(user?.fullName())
            if (perfilPago != null) {
                binding.name.setText(perfilPago.name)
                if (perfilPago.cifnif.length > 0) {
                    binding.cifnif.setText(perfilPago.cifnif)
                }
                binding.address.setText(perfilPago.address)
                binding.postalCode.setText(perfilPago.postalCode)
                binding.city.setText(perfilPago.city)
                val countryCode = perfilPago.countryCode
                if (countryCode != null) {
                    countryPayload?.selectCountry(countryCode, false)
                }
            }
            binding.alias.setText(pm.alias)
            // Any status other than 2 makes the form read-only: every field and Save are disabled,
            // and Cancel and Confirm are hidden. Status 2 leaves the form editable.
            if (pm.status != 2) {
                binding.btnSave.isEnabled = false
                binding.alias.isEnabled = false
                binding.name.isEnabled = false
                binding.cifnif.isEnabled = false
                binding.address.isEnabled = false
                binding.postalCode.isEnabled = false
                binding.city.isEnabled = false
                binding.btnCancel.hideView()
                binding.btnConfirm.hideView()
            }
        }
    }

    /** The billing profile saved (ApiCallback kind 1): the card's alias and favourite go next. */
    fun onPaymentProfileUpdated() = saveChanges()

    fun saveChanges() {
        val view = binding.alias
        val string = view.text.toString()
        val pm = payMethod
        if (pm != null) {
            val id = user.id
            if (id != null) {
                val card = pm
                // This local shadows the isFavorite property, so the value sent is the card's
                // stored flag, not the delegated property.
                val isFavorite = pm.isFavorite
                val alias = string
                controller.updatePayMethod(id, card, alias, isFavorite, false)
            }
        }
    }
}
