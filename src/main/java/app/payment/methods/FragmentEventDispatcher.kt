/*
 * Routes one value from a screen's state stream, event stream or picker to the handler that kind
 * selects, using the receiver bound at construction as that handler. Each branch casts the
 * receiver and the argument to the types its kind expects, so pairing a kind with the wrong
 * receiver or value throws ClassCastException. The error branches turn network, server, parse and
 * unknown errors into an Error and pass it to the screen's showErrorCodes. The live data branches
 * post the value, so observers get it on the main thread later. Kind 18 rebuilds the charge point
 * screen's payment method section from the state's list of methods.
 */
package app.payment.methods

import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.internal.ComposableLambda
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.ui.base.AnalyticsNoOpAction
import app.card.options.ClickDispatcher
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.api.models.analytic.EventModel
import com.welnevo.xmartplace.api.models.analytic.ScreenModel
import com.welnevo.xmartplace.api.models.error.Error
import com.welnevo.xmartplace.api.models.fueling.AdditionalCardStartM
import com.welnevo.xmartplace.api.models.user.PayMethod
import com.welnevo.xmartplace.domain_data.InfiniteComponentDataItem
import com.welnevo.xmartplace.new_architecture.features.register.domain.model.ConsentItem
import com.welnevo.xmartplace.new_architecture.features.dravania.presentation.TaldeTroCollaboratorsFragment
import com.welnevo.xmartplace.new_architecture.features.dravania.presentation.model.CollaboratorListItem
import com.welnevo.xmartplace.ui.screen.fichaestacion.RefuelPaymentMethodFragmentView
import com.welnevo.xmartplace.ui.screen.fichaestacion.RefuelStationFragment
import com.welnevo.xmartplace.ui.screen.fichapunto.RechargePaymentMethodFragmentView
import com.welnevo.xmartplace.ui.screen.fichapunto.RechargePointFragment
import com.welnevo.xmartplace.ui.screen.informacion.InformationErrorFragment
import com.welnevo.xmartplace.ui.screen.mgm.ActionIxleLiaToBecomeToGow
import com.welnevo.xmartplace.ui.screen.mgm.PromotionalCheckCodeFragment
import com.welnevo.xmartplace.ui.screen.registrogow.BecomeToGowFragment
import app.ui.binding.RechargePointBinding
import app.ui.binding.RefuelStationBinding
import errors.NetworkError
import errors.ParseError
import errors.ServerError
import errors.UnknownError
import app.dialog.normalizeWhitespace as capitalizeWords
import app.dialog.dpToPx
import app.dialog.hideView
import app.dialog.showInformationError
import app.dialog.showView
import java.util.Locale
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.AppLogger as Logger
import app.error.ApiError
import app.payment.ChargeItem
import app.payment.CreditCardPaymentMethod
import app.nav.mbway.DefaultActionHolder
import app.nav.mbway.ShowError
import app.nav.mbway.UiState
import writer.AppPreferences
import ixlelia.IxleLiaState
import app.recharge.args.RechargePointClickListener
import app.refuel.PumpSelectionHandler
import app.refuel.RefuelClickListener
import app.refuel.ToSibsAuthWebViewAction
import evtero.PumpError
import evtero.EvteRoEvent
import evtero.ShowError as EvteRoErrorEvent
import evtero.EvteRoState
import validation.Validators
import pump.view.PumpSectionView
import app.destinations.VouchersToProcessShowError
import com.welnevo.xmartplace.new_architecture.features.register.presentation.ConsentNewFragment

// Bound function reference that forwards a single argument to one of several screen handlers, chosen by kind.
public class FragmentEventDispatcher(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField public val kind: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function1<Any?, Any?> {
    /**
     * The unchecked warning comes from casting the receiver to MutableLiveData<Any?>; the element
     * type is not checked at run time, so whatever value arrives is posted as it is.
     */
    @Suppress("UNCHECKED_CAST")
    public override operator fun invoke(p1: Any?): Any? {
        // A kind with no branch of its own falls to else, which treats the receiver as live data
        // and posts the argument as a list.
        when (kind) {
            // Kind 18 returns the handler's own result. Every other kind returns Unit.
            0 -> {
                val state = p1 as UiState
                val fragment = receiver as PaymentMethodsFragment2
                // Used as a statement, so any UiState other than ShowError and the default holder
                // is ignored.
                when (state) {
                    is ShowError -> {
                        val it = state.error
                        // Network and unknown errors are both reported as Error("80001", "", "").
                        // Server errors keep the code's code field and the error text. Parse
                        // errors keep their code with an empty second field.
                        when (it) {
                            is NetworkError -> fragment.showErrorCodes(Error("80001", "", ""), AnalyticsNoOpAction.UNIT_ONE)
                            is ServerError -> fragment.showErrorCodes(Error(it.code.code, it.error), AnalyticsNoOpAction.UNIT_ONE)
                            is ParseError -> fragment.showErrorCodes(Error(it.code, ""), AnalyticsNoOpAction.UNIT_ONE)
                            is UnknownError -> fragment.showErrorCodes(Error("80001", "", ""), AnalyticsNoOpAction.UNIT_ONE)
                        }
                    }
                    // Matched by equality with the singleton and deliberately does nothing, so the
                    // screen keeps what it already shows.
                    DefaultActionHolder.INSTANCE -> {}
                }

            }
            1 -> {
                val navOptions = p1 as ChargeItem?
                // As kind 10: a null selection draws nothing.
                if (navOptions != null) (receiver as PaymentMethodsFragment2).onPaymentMethodChanged(navOptions)
            }
            10 -> {
                val navOptions = p1 as ChargeItem?
                // The picked method is drawn in the picker's row, as the reference names it; the
                // null that the refuel screen sets once it has taken the method draws nothing.
                if (navOptions != null) (receiver as RefuelPaymentMethodFragmentView).onPaymentMethodSelected(navOptions)
            }
            17 -> {
                val navOptions = p1 as ChargeItem?
                // As kind 10, for the charge point screen's picker.
                if (navOptions != null) (receiver as RechargePaymentMethodFragmentView).onPaymentMethodSelected(navOptions)
            }
            18 -> {
                // updatePaymentMethods itself ends with return Unit, so in practice this kind also
                // yields Unit.
                return updatePaymentMethods(p1)
            }
            19 -> {
                val event = p1 as EvteRoEvent
                val fragment = receiver as RechargePointFragment
                // Error events map to codes as kind 0 does. A PumpError first hides the loading
                // indicator, then opens the unavailable pump information screen. Any other event
                // is ignored.
                if (event is EvteRoErrorEvent) {
                    val it = event.error
                    when (it) {
                        is NetworkError -> fragment.showErrorCodes(Error("80001", "", ""), AnalyticsNoOpAction.UNIT_ONE)
                        is ParseError -> fragment.showErrorCodes(Error(it.code, ""), AnalyticsNoOpAction.UNIT_ONE)
                        is ServerError -> fragment.showErrorCodes(Error(it.code.code, it.error), AnalyticsNoOpAction.UNIT_ONE)
                        is UnknownError -> fragment.showErrorCodes(Error("80001", "", ""), AnalyticsNoOpAction.UNIT_ONE)
                    }
                } else if (event is PumpError) {
                    fragment.hideLoading()
                    fragment.showInformationError(InformationErrorFragment.Modes.UnavailablePumpError, null)
                }
            }
            20 -> {
                // postValue can be called from any thread and delivers on the main thread later.
                // If several values are posted before that runs, observers see only the last one.
                // A null error is posted as null.
                val error =
                    p1 as ApiError?
                (receiver as MutableLiveData<Any?>).postValue(error)
            }
            21 -> {
                // List<*> checks only that the value is a list, or null; the element type is not
                // checked before posting.
                val errorList =
                    p1 as List<*>?
                (receiver as MutableLiveData<Any?>).postValue(errorList)
            }
            22 -> {
                val error =
                    p1 as ApiError?
                (receiver as MutableLiveData<Any?>).postValue(error)
            }
            23 -> {
                val errorList =
                    p1 as List<*>?
                (receiver as MutableLiveData<Any?>).postValue(errorList)
            }
            24 -> {
                val error =
                    p1 as ApiError?
                (receiver as MutableLiveData<Any?>).postValue(error)
            }
            25 -> {
                val errorList =
                    p1 as List<*>?
                (receiver as MutableLiveData<Any?>).postValue(errorList)
            }
            26 -> {
                val error =
                    p1 as ApiError?
                (receiver as MutableLiveData<Any?>).postValue(error)
            }
            27 -> {
                val errorList =
                    p1 as List<*>?
                (receiver as MutableLiveData<Any?>).postValue(errorList)
            }
            28 -> {
                val error =
                    p1 as ApiError?
                (receiver as MutableLiveData<Any?>).postValue(error)
            }
            8 -> {
                // Kinds 8 and 9 both pass the consent row's item through unchanged; they differ
                // only in which screen method receives it.
                val consentItem = p1 as ConsentItem
                (receiver as ConsentNewFragment).eventMoreInfo(consentItem)
            }
            9 -> {
                val consentItem = p1 as ConsentItem
                (receiver as ConsentNewFragment).updateTermsConsent(consentItem)
            }
            else -> {
                // Any kind not matched above, 29 for example, ends here; an argument that is
                // neither a list nor null throws ClassCastException at this cast.
                val errorList =
                    p1 as List<*>?
                (receiver as MutableLiveData<Any?>).postValue(errorList)
            }
        }
        return Unit
    }

    /**
     * Rebuilds the charge point screen's payment section from EvteRoState.payMethods. It keeps
     * usable cards, shows or hides the other-country banner, picks the favourite or first card and
     * hands it to selectPayMethod. With no usable card it shows the empty view instead.
     */
    private fun updatePaymentMethods(viewState: Any?): Any {
        val payments = viewState as EvteRoState
        val fragment = receiver as RechargePointFragment
        val payComplete =
            payments.payMethods
        // A null list means the state carries no payment update, so the section is left exactly as
        // it was.
        if (payComplete != null) {
            val validCreditCards =
                ArrayList<PayMethod>()
            for (i in payComplete) {
                // Keeps methods with status 2 whose alias is not "Efectivo". For example, [card
                // status 2, "Efectivo" status 2, card status 1] keeps only the first.
                if (i.status == 2 && i.alias != "Efectivo") {
                    validCreditCards.add(i)
                }
            }
            if (validCreditCards.isNotEmpty()) {
                (fragment.binding as RechargePointBinding).fragmentPellaRiaMethod.showView()
                (fragment.binding as RechargePointBinding).llCardEmpty.hideView()

                // The new list is assigned to the screen before it is filled; the screen holds
                // that same instance, so the cards added next are visible through payMethods.
                val payList = ArrayList<PayMethod>()
                fragment.payMethods = payList
                payList.addAll(validCreditCards)
                // Cleared so the favourite loop below chooses afresh from this list rather than
                // keeping an earlier pick.
                fragment.selectedPayMethod = null

                val countryCode =
                    AppPreferences.instance.country
                // Every card here already has status 2, so the flag ends true only when no card's
                // country equals the stored one. With stored "PT" and cards [ES, PT], the first
                // sets it true, the second resets it and breaks, and no banner shows. With [ES,
                // FR], it stays true.
                var showMessage = false
                for (creditCard in validCreditCards) {
                    if (creditCard.status == 2 && creditCard.country == countryCode) {
                        showMessage = false
                        break
                    } else if (creditCard.status == 2 && creditCard.country != countryCode) {
                        showMessage = true
                    }
                }
                if (showMessage) {
                    fragment.evteRoViewModel.showCountryWarning.value = false
                    (fragment.binding as RechargePointBinding).llOtherCountryDisabledCards.showView()
                    // Any stored code other than "ES" gets the Portugal label in the banner text.
                    var country = fragment.requireContext().getString(R.string.payment_methods__portugal)
                    if (countryCode == "ES") {
                        country = fragment.requireContext().getString(R.string.payment_methods__spain)
                    }
                    (fragment.binding as RechargePointBinding).tvOtherCountryDisabledCards.text = fragment.requireContext().getString(R.string.payment_methods__other_country_cards, country)

                } else {
                    (fragment.binding as RechargePointBinding).llOtherCountryDisabledCards.hideView()
                }

                (fragment.binding as RechargePointBinding).btnPaymentMethods.setOnClickListener(
                    RechargePointClickListener(fragment, 1)
                )

                // The last favourite in list order wins. With favourites A then B, B is selected;
                // with none, the first valid card is used.
                for (card in validCreditCards) {
                    if (card.isFavorite) {
                        fragment.selectedPayMethod = card
                    }
                }
                if (fragment.selectedPayMethod == null) {
                    fragment.selectedPayMethod = validCreditCards.firstOrNull()
                }
                fragment.selectPayMethod(
                    CreditCardPaymentMethod(fragment.selectedPayMethod), false)

                if (validCreditCards.size == 1) {
                    (fragment.binding as RechargePointBinding).llCardEmpty.hideView()
                }
            } else {
                (fragment.binding as RechargePointBinding).llOtherCountryDisabledCards.hideView()

                // No usable card: the selection is cleared, the method view is hidden, the empty
                // view is shown and the add-method text is underlined.
                fragment.selectedPayMethod = null

                (fragment.binding as RechargePointBinding).fragmentPellaRiaMethod.hideView()
                (fragment.binding as RechargePointBinding).llCardEmpty.showView()

                (fragment.binding as RechargePointBinding).tvAddPaymentMethod.paint.isUnderlineText = true
            }
        }

        // Unit is returned on every path, including the null-list case, so kind 18's result is
        // always Unit.
        return Unit
    }
}
