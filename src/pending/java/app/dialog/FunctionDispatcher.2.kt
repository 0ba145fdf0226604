// Rest of FunctionDispatcher (app/dialog/FunctionDispatcher.kt), line for line as the first commit has them, with all its
// imports: its branches 0, 1, 4, 5, 14-20 and its else. The built screens create kinds 6, 7 (AddMBWayMethodFragment), 8, 9
// (AddSibsCardWebViewFragment), 10, 11 (PaymentMethodsAddFirstBankCard; these branches stand in the class), 12, 13 (PaymentMethodsAddMethodFragment) and 21 (HomeFragment) only; these lines go back into the when of that class if a caller of their
// kind comes in.
package app.dialog

import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.internal.ComposableLambda
import Nb.k_2
import W0.n0_2
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import app.animation2.ImageDataSource
import app.banner.ImageWithoutText
import app.taldetro.TaldeTroActionLambda
import app.cobrand.CobrandDialogContent
import app.dialog2.ClickHandler
import app.dialog2.ComposeContent
import app.dialog2.InvoiceMovementsDialog
import app.loyalty.SibsAuthWebViewClient
import app.milestones.detail.ContentBinding
import app.nav.mbway.AddMBWayToVerifyMBWayArgs
import app.nav.mbway.AddMbwayState
import app.nav.mbway.AddSibsState
import app.nav.mbway.DefaultActionHolder
import app.nav.mbway.FunctionClickListener
import app.nav.mbway.NavOptionsLambda
import app.nav.mbway.PayMethodClickAction
import app.nav.mbway.PayMethodClickListener
import app.nav.mbway.PayMethodsState
import app.nav.mbway.PaymentMethodsCallback
import app.nav.mbway.ShowError
import app.nav.mbway.ShowErrorEvent
import app.nav.mbway.ShowErrorMessage
import app.nav.mbway.ToInformationAction
import app.nav.mbway.ToInformationFragmentAction
import app.nav.mbway.UiState
import app.network.FragmentResultApi
import writer.AppPreferences
import app.promo.PromoCleared
import app.promo.PromoEvent
import app.promo.PromotionDetailHolder
import app.promo.QrPendingState
import app.recharge.DialogDismissListener
import app.ui.base.ErrorStyle
import app.ui.binding.CardFilterBinding
import app.ui.binding.PaymentMethodsBinding
import app.ui.binding.WebViewBinding2
import app.ui2.SessionManager2
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.XmartApp
import com.welnevo.xmartplace.api.models.analytic.EventModel
import com.welnevo.xmartplace.api.models.error.Error
import com.welnevo.xmartplace.api.models.user.CardMethodPayment
import com.welnevo.xmartplace.api.models.user.PayMethod
import com.welnevo.xmartplace.new_architecture.features.promotions.domain.model.PromotionUiModel
import com.welnevo.xmartplace.ui.screen.informacion.InformationFragment
import com.welnevo.xmartplace.ui.screen.mediospago.AddMBWayMethodFragment
import com.welnevo.xmartplace.ui.screen.mediospago.AddSibsCardWebViewFragment
import com.welnevo.xmartplace.ui.screen.mediospago.PaymentMethodsAddMethodFragment
import com.welnevo.xmartplace.ui.screen.mediospago.PaymentMethodsFragment
import com.welnevo.xmartplace.ui.screen.newhome.HomeFragment
import errors.NetworkError
import errors.ParseError
import errors.ServerError
import errors.UnknownError
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Base64
import kotlin.jvm.functions.Function1
import kotlinx.coroutines.flow.update
import app.ui2.R3_2
import app.ui2.g4_2
import androidx.navigation.fragment.NavHostFragment

/**
 * kind chooses the branch. Each branch casts receiver and arg to what that kind expects, so
 * pairing a kind with a receiver of another type fails with ClassCastException on invoke.
 */
class FunctionDispatcher(
    arity: Int,
    receiver: Any?,
    ownerClass: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
    val kind: Int,
) : kotlin.jvm.internal.j_2(arity, flags, ownerClass, receiver, name, signature), Function1<Any?, Any?> {

    /**
     * Kinds 4 and 5 return the RadioButton they read, and every other branch runs for its effect
     * and returns Unit. A kind this when does not name, 21 included, reaches the else branch,
     * which expects a PromoEvent and a HomeFragment.
     */
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            // === Window flags ===
            0 -> {
                // Any Number is accepted and truncated by toInt: 1.9 becomes 1, and a Long beyond
                // the Int range keeps only its low 32 bits.
                val flag = (arg as Number).toInt()
                (receiver as Window).addFlags(flag) // Add flag to the window
            }

            1 -> {
                // Takes the same int conversion as kind 0 and removes those bits from the window's
                // flags.
                val flag = (arg as Number).toInt()
                (receiver as Window).clearFlags(flag) // Remove flag from the window
            }

            // === Binding radio button property getters ===
            4 -> {
                val b = arg as CardFilterBinding
                // Kinds 4 and 5 run identical code, so only the receiver each was built with tells
                // them apart. The value read from the binding must be a RadioButton or the cast
                // throws.
                return (receiver as ee.j_2).get(b) as RadioButton
            }

            5 -> {
                val b = arg as CardFilterBinding
                return (receiver as ee.j_2).get(b) as RadioButton
            }

            // === PaymentMethodsFragment: PayMethodsState ===
            14 -> {
                val ps = arg as PayMethodsState
                val f = receiver as PaymentMethodsFragment
                val preferences = f.pref

                // Handle cards (bank cards) list
                ps.cards?.let { cards ->
                    (f.binding as PaymentMethodsBinding).btnAddCard.showView()

                    // The fragment keeps its own mutable copy of the emitted cards.
                    f.bankCards = cards.toMutableList()

                    // hasMbwayCards is set to true just before a dialog is built, so at most one
                    // cobrand dialog opens. With three qualifying cards, the inner check stops the
                    // second and third, and any later emission skips the loop.
                    if (!f.hasMbwayCards) {
                        // A card qualifies only when isCobrand is true (null counts as false), it
                        // is not the favourite and its status is 2.
                        cards.forEach { card ->
                            if (!f.hasMbwayCards && card.isCobrand == true &&
                                !card.isFavorite && card.status == 2
                            ) {
                                // With showCobrandBanners off, a qualifying card leaves
                                // hasMbwayCards false, so the next card is still checked.
                                if (preferences.showCobrandBanners) {
                                    f.hasMbwayCards = true
                                    val activity = f.requireActivity()
                                    val viewLifecycleOwner = f.viewLifecycleOwner
                                    // Three callbacks go into CobrandDialogContent with the
                                    // dialog: two bound to the fragment alone and one that also
                                    // carries this card.
                                    val onSetCobrandFavorite = TaldeTroActionLambda(8, f, card)
                                    val onClose = PaymentMethodsCallback(f, 3)
                                    val onCancel = PaymentMethodsCallback(f, 4)
                                    val dialog = k_2(activity)
                                    val binding = ContentBinding.inflate(activity.layoutInflater)
                                    // The inflated root must be a LinearLayout for this cast.
                                    dialog.setContentView(binding.root as LinearLayout)
                                    // Let the compose content find its lifecycle and state owners
                                    dialog.window?.let {
                                        // The view lifecycle owner is used, so the composition
                                        // follows the fragment's view rather than the fragment
                                        // itself; the fragment is the ViewModelStore owner.
                                        it.decorView.setViewTreeLifecycleOwner(viewLifecycleOwner)
                                        it.decorView.setViewTreeViewModelStoreOwner(f)
                                        g4_2.c(it.decorView, f)
                                    }
                                    val composeView = binding.composeView as ComposeView
                                    composeView.setViewCompositionStrategy(n0_2.e)
                                    composeView.setContent(
                                        composableLambdaInstance(2114825646, true, CobrandDialogContent(dialog, onClose, onCancel, onSetCobrandFavorite, 1))
                                    )
                                    dialog.show()
                                }
                            }
                        }
                    }
                    // cards is cleared on the emitted object itself, not through state.update, so
                    // no new emission follows; a later emission carrying this same instance skips
                    // the block.
                    ps.cards = null
                }

                // Handle MBWay list
                ps.mbway?.let { mb ->
                    f.mbwayCards = mb.toMutableList()
                    (f.binding as PaymentMethodsBinding).clOtherMethods.visibility =
                        if (f.mbwayCards?.isNotEmpty() == true) View.VISIBLE else View.GONE
                    // The container is shown only for a non-empty list, so an empty mbway list
                    // hides clOtherMethods. The list is refreshed after mbwayCards is replaced.
                    f.updateMbwayList()

                    // setMbwayAlias is called once for each entry with status 2 and a non-null
                    // alias, in list order.
                    mb.forEach { mbway ->
                        if (mbway.status == 2) {
                            mbway.alias?.let { alias ->
                                f.viewModel.setMbwayAlias(alias)
                            }
                        }
                    }
                }

                // Handle BankCard list
                ps.cardMethodPaymentList?.let { cardList ->
                    f.hideLoading()
                    // A fresh ArrayList copy, so kind 18 can remove from the fragment's list
                    // without touching the emitted one.
                    f.cards = arrayListOf<CardMethodPayment>().apply { addAll(cardList) }
                    f.updateBankCardsList()
                }

                // Handle success flags and error messages
                ps.deletePaymentMethodResponse?.let { isDeleted ->
                    if (isDeleted) {
                        f.hideLoading()
                        // The flag goes back to false, not null, so the isDeleted check stops a
                        // later emission from navigating again.
                        f.viewModel.run { state.update { old -> old.copy(deletePaymentMethodResponse = false) } }

                        val modes = InformationFragment.Modes.DeletedCard
                        var navArgs = ToInformationFragmentAction(
                            modes
                        )
                        // selectedCardIndex 2 switches the mode to DeletedMbway; any other index
                        // keeps DeletedCard.
                        if (f.viewModel.selectedCardIndex == 2) {
                            val modesMbway = InformationFragment.Modes.DeletedMbway
                            navArgs = ToInformationFragmentAction(
                                modesMbway
                            )
                        }
                        NavHostFragment.findNavController(f).navigate(navArgs)
                    }
                }

                ps.makeFavPaymentMethodResponse?.let { isDeleted ->
                    if (isDeleted) {
                        f.hideLoading()
                        // The loader is hidden and shown again at once. setFavoritePayMethod runs
                        // only when user.id is non-null, with the country from AppPreferences and
                        // false.
                        f.viewModel.run { state.update { old -> old.copy(makeFavPaymentMethodResponse = false) } }
                        f.showLoading()
                        f.user.id?.let {
                            f.viewModel.setFavoritePayMethod(
                                it,
                                AppPreferences.getCountry(),
                                false
                            )

                        }
                    }
                }

                // The dialog opens only once per view model: loadedOnce is set after show, so
                // later true values are ignored.
                ps.showDialogOtherCountry?.let { bol ->
                    if (bol && !f.viewModel.loadedOnce) {
                        val dialog = k_2(f.requireContext())
                        dialog.setContentView(R.layout.popup_other_country)

                        var country = f.getString(R.string.payment_methods__portugal)
                        // Only the country code ES picks the Spain text; any other value, null
                        // included, keeps the Portugal text.
                        if (AppPreferences.getCountry() == "ES") {
                            country = f.getString(R.string.payment_methods__spain)
                        }

                        // The safe calls skip any view the popup layout does not contain.
                        dialog.findViewById<TextView>(R.id.int_add_card_body)?.setText(
                            f.getString(R.string.other_country_add_card_body, country))

                        dialog.findViewById<ComposeView>(R.id.compose_view_other_country)
                            ?.setContent(composableLambdaInstance(64033683, true, ComposeContent(5, f, dialog)))
                        dialog.findViewById<View>(R.id.back_button)
                            ?.setOnClickListener(DialogDismissListener(dialog, 5))
                        dialog.show()
                        f.viewModel.loadedOnce = true
                    }
                }

                ps.newCardAdded?.let { newCard ->
                    if (newCard) {
                        f.hideLoading()
                        // With bank cards present, cobrand_banner is saved as true and
                        // LinkedCobrand is shown; otherwise LinkedCard is shown.
                        // setMbwayStatus(false) follows in both cases.
                        if (f.hasBankCards) {
                            preferences.save("cobrand_banner", true)
                            f.navigateToInformation(InformationFragment.Modes.LinkedCobrand)
                        } else {
                            f.navigateToInformation(InformationFragment.Modes.LinkedCard)
                        }
                        f.viewModel.setMbwayStatus(false)
                    }
                }

                ps.mbwayAdded?.let { newMbway ->
                    if (newMbway) {
                        f.hideLoading()
                        f.navigateToInformation(InformationFragment.Modes.LinkedMbway)
                        f.viewModel.setLoading(false)
                    }
                }

                ps.onErrorCardAdded?.let { newCard ->
                    if (newCard) {
                        val modes = InformationFragment.Modes.ErrorLinkedCard
                        NavHostFragment.findNavController(f).navigate(
                            ToInformationFragmentAction(
                                modes
                            )
                        )
                        f.viewModel.setRefreshing(false)
                    }
                }

                ps.statusMbway?.let { mbway ->
                    val mandate = mbway.data.mandate
                    val mandateDate = mandate.date

                    val now = LocalDateTime.now()
                    val formatter = DateTimeFormatter.ISO_DATE_TIME

                    // Both dates are parsed with ISO_DATE_TIME and reduced to a day, so
                    // mandateDate needs a time part or LocalDate.parse throws
                    // DateTimeParseException.
                    val startDate = LocalDate.parse(now.toString(), formatter)
                    val endDate = LocalDate.parse(mandateDate, formatter)

                    val daysBetween = ChronoUnit.DAYS.between(startDate, endDate)

                    // The warning appears when fewer than 8 days remain or the amount is below 20.
                    // For example, 5 days with 50 shows it, 30 days with 19 shows it, and 30 days
                    // with 25 does not; a past date gives a negative count and shows it too.
                    if (daysBetween < 8 || mandate.amount.toInt() < 20) {
                        (f.binding as PaymentMethodsBinding).llWarningMbway.showView()
                        (f.binding as PaymentMethodsBinding).warningButton.setOnClickListener(ClickHandler(f, 10))
                    }
                }

                ps.noPaymentMethods?.let { noPayMethods ->
                    if (noPayMethods) {
                        f.hideLoading()
                        f.navigateToAddPaymentMethod(true)
                        f.viewModel.setShowDialog(false)
                    }
                }

                // Runs after the newCardAdded and mbwayAdded blocks above, so in one emission
                // their information navigation is issued first and navigateUp second. The Bundle
                // key and the request key are the same string, and paymentAdded is set before
                // leaving.
                if (f.navigatedFromSelection) {
                    if (ps.newCardAdded == true || ps.mbwayAdded == true) {
                        val result = Bundle()
                        result.putBoolean("rk_paymentmethod_added", true)
                        val requestKey = "rk_paymentmethod_added"
                        f.parentFragmentManager.a0(result, requestKey)
                        f.paymentAdded = true
                        NavHostFragment.findNavController(f).navigateUp()
                    }
                }
            }

            // === PaymentMethodsFragment: UiState ===
            15 -> {
                val us = arg as UiState
                val f = receiver as PaymentMethodsFragment

                when (us) {
                    is ShowError -> {
                        // Same mapping as the payment screens' error kinds: 80001 for NetworkError
                        // and UnknownError, and the error's own code for ParseError and
                        // ServerError.
                        when (val err = us.error) {
                            is NetworkError -> f.showErrorCodes(Error("80001", "", ""), ErrorStyle.CODES)
                            is ParseError -> f.showErrorCodes(Error(err.code, ""), ErrorStyle.CODES)
                            is ServerError -> f.showErrorCodes(Error(err.code.code, err.error), ErrorStyle.CODES)
                            is UnknownError -> f.showErrorCodes(Error("80001", "", ""), ErrorStyle.CODES)
                        }
                    }

                    // DefaultActionHolder and any other UiState show nothing.
                    DefaultActionHolder -> {/* no-op */
                    }

                    else -> {}
                }
            }

            // === PaymentMethodsFragment: update pay method through the view model ===
            16 -> {
                val payMethod = arg as PayMethod
                val f = receiver as PaymentMethodsFragment
                // showLoading runs before the user check, so a null user id throws
                // RuntimeException with the loader already shown. Only payMethod.token is sent.
                f.showLoading()
                val userId = f.user.id ?: throw RuntimeException("Fault user")
                f.viewModel.updateUserPayments(
                    userId,
                    payMethod.token
                )
            }

            // === PaymentMethodsFragment: showMethodActions(PayMethod) ===
            17 -> {
                val item = arg as PayMethod
                val f = receiver as PaymentMethodsFragment

                // The third listener exists only when status is not 4; for status 4 the dialog
                // gets null in its place.
                val action = if (item.status != 4) PayMethodClickAction(f, item, 0) else null
                InvoiceMovementsDialog(
                    PayMethodClickListener(f, item, 0),
                    PayMethodClickListener(f, item, 1),
                    if (action != null) FunctionClickListener(action, 0) else null
                ).show(f.parentFragmentManager, null)
            }

            // === PaymentMethodsFragment: deleteCard(index) ===
            18 -> {
                val index = (arg as Number).toInt()
                val f = receiver as PaymentMethodsFragment
                // Removes from the fragment's copy made in kind 14, then writes an immutable copy
                // back into the state. An index outside the list throws IndexOutOfBoundsException,
                // and a null cards list leaves the state untouched.
                f.cards?.removeAt(index)
                f.cards?.let { newList -> f.viewModel.state.update { old -> old.copy(cardMethodPaymentList = newList.toList()) } }
            }

            // === PaymentMethodsFragment: same as 16 ===
            19 -> {
                val payMethod = arg as PayMethod
                val f = receiver as PaymentMethodsFragment
                f.showLoading()
                val userId = f.user.id ?: throw RuntimeException("Fault user")
                f.viewModel.updateUserPayments(
                    userId,
                    payMethod.token
                )
            }

            // === PaymentMethodsFragment: showMethodActions(PayMethod) with other listeners ===
            20 -> {
                val item = arg as PayMethod
                val f = receiver as PaymentMethodsFragment

                // Like kind 17, but with listener variants 2 and 3, and with the action and click
                // wrappers built with 1 instead of 0; status 4 again leaves out the third
                // listener.
                val action = if (item.status != 4) PayMethodClickAction(f, item, 1) else null
                InvoiceMovementsDialog(
                    PayMethodClickListener(f, item, 2),
                    PayMethodClickListener(f, item, 3),
                    if (action != null) FunctionClickListener(action, 1) else null
                ).show(f.parentFragmentManager, null)
            }

            // === HomeFragment: PromoEvent ===
            else -> {
                val e = arg as PromoEvent
                val f = receiver as HomeFragment

                // PromoCleared empties the pending list and PromotionDetailHolder reloads
                // promotions; any other PromoEvent does nothing.
                when (e) {
                    is PromoCleared -> f.pendingMessageState.value = emptyList()
                    PromotionDetailHolder -> f.promotionsViewModel.loadPromotions()
                    else -> {}
                }
            }
        }
        return Unit // All other cases return Unit
    }
}
