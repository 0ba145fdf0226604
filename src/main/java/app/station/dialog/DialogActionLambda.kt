/*
 * Packs many unrelated zero-argument actions into one callable. kind picks the branch, and first
 * and second carry that branch's inputs, which are cast to the types the branch expects. If kind
 * and the argument types do not match, a ClassCastException is thrown when invoke runs, not at
 * construction. Some branches do UI work and return Unit. Others block the calling thread on a use
 * case and return its result.
 */
package app.station.dialog

import android.app.Activity
import androidx.navigation.fragment.findNavController
import com.welnevo.xmartplace.new_architecture.features.transaction.domain.model.Invoice
import com.welnevo.xmartplace.ui.screen.detallemovimiento.DetalleMovimientoFragment
import zenlatra.DetalleMovimientoAction
import androidx.compose.runtime.MutableState
import app.dialog.dial
import com.google.android.material.bottomsheet.BottomSheetDialog
import android.content.Context
import app.terms2.TermsUseCase
import app.trampoline.ApiResult.Success as ResultSuccess
import com.welnevo.xmartplace.api.models.user.CookiesConditionsData
import com.welnevo.xmartplace.domain_data.CookiesConditionsDomain
import writer.AppPreferences
import app.promo.flow.LoyaltyPointsFetch
import app.promo.flow.LoyaltyServiceUseCase
import app.toggle.ToggleState
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.runBlocking
import app.charge.StartChargeSession
import app.dialog.applyAltStrokeBackground
import app.dialog.buildBoldText
import app.dialog2.MessageDialogFragment
import app.recharge.args.RechargeClickHandler
import app.transactions.ChargeStartUseCase
import app.ui.binding.RechargePointBinding
import app.ui2.SessionManager2
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.XmartApp
import com.welnevo.xmartplace.ui.screen.fichapunto.RechargePointFragment
import okhttp3.RequestBody
import util.EventModelFactory
import app.rfid.ActionRfidBlockedToRfidUnlock
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.RfidBlockedFragment

/**
 * Zero-argument callbacks shared by several screens; [kind] selects which one runs.
 */
class DialogActionLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            // Navigates from the movement detail screen, passing that screen's transaction ID
            // together with the Invoice held in second.
            9 -> {
                val fragment = first as DetalleMovimientoFragment
                fragment.findNavController().navigate(
                    DetalleMovimientoAction(fragment.transactionID, second as Invoice)
                )
                Unit
            }
            14 -> {
                val activity = first as Activity
                // The support number comes from resources. The bottom sheet in second is dismissed
                // right after the dial request.
                val phoneNumber = activity.getString(R.string.recharge_support_phone)
                dial(activity, phoneNumber)
                (second as BottomSheetDialog).dismiss()
            }
            5 -> {
                // Blocks the calling thread until LoyaltyPointsFetch, built from the use case and
                // the String in second, finishes, and returns its result.
                return runBlocking(
                    EmptyCoroutineContext,
                    LoyaltyPointsFetch((first as LoyaltyServiceUseCase), (second as String), null)
                )
            }
            // Converts each cookie-conditions domain object into a term, using the Context held as
            // the TermsUseCase dependency, and drops null results. It stores the resulting data as
            // JSON in preferences and returns Success once the write call returns.
            22 -> {
                val preferences = AppPreferences
                val data = CookiesConditionsData()
                val terms = (first as List<CookiesConditionsDomain>)
                    .map { domain -> domain.toTermElement((second as TermsUseCase).dependency as Context) }
                    .filterNotNull()
                data.setTerms(terms)
                preferences.putString("seikooc", AppPreferences.gson.toJson(data))
                return ResultSuccess(Unit)
            }
            // Blocks the calling thread until StartChargeSession, built from the use case and the
            // RequestBody in second, finishes, and returns its result.
            10 -> {
                return runBlocking(
                    EmptyCoroutineContext,
                    StartChargeSession((first as ChargeStartUseCase), (second as RequestBody), null)
                )
            }
            // Continue action on the recharge point screen. It does nothing unless a plug is
            // available; otherwise it logs the click and checks the selections before asking for
            // confirmation.
            21 -> {
                val f = first as RechargePointFragment
                if (!f.isPlugAvailable.value) return Unit

                f.setupEventAnalytics(
                    EventModelFactory.create(null, null, null, 15, "recarga")
                        .also { model ->
                            model.contentType = "clic boton"
                            model.itemId = "recarga electrica_continuar"
                        },
                    f.buildScreenModel()
                )

                XmartApp.appContext
                SessionManager2.getInstance().settings
                // A plug must be selected. A non-guest user also needs a payment method, and when
                // it is missing the empty card area is highlighted. Guests skip that check, so a
                // guest with a plug selected and no card goes on.
                var canContinue = f.selectedPlug != null

                if (!f.user.isInvitado && f.selectedPayMethod == null) {
                    val binding = second as RechargePointBinding
                    binding.llCardEmpty.applyAltStrokeBackground()
                    canContinue = false
                }
                if (!canContinue) return Unit

                // This is reached only when the checks pass, so the balance-check screen is
                // recorded only when the confirmation is really shown.
                f.setupScreenAnalytics(f.buildBalanceCheckScreenModel())

                val title = f.getString(R.string.label_info)
                val context = f.requireContext()
                val amountFormat = f.getText(R.string.recharge_balance_check_message).toString()
                val amount = RechargePointFragment.DEFAULT_SERVICE
                // The message formats DEFAULT_SERVICE into the resource text and makes the amount
                // followed by € bold.
                val message = context.buildBoldText(
                    String.format(amountFormat, amount),
                    listOf("$amount€")
                ).toString()

                // Continue and cancel go to RechargeClickHandler on the same fragment with codes 1
                // and 2. The dialog is shown in the child fragment manager under the tag
                // detenercarga.
                MessageDialogFragment(
                    title,
                    message,
                    f.getString(R.string.btn_continue),
                    f.getString(R.string.btn_cancel),
                    RechargeClickHandler(f, 1),
                    RechargeClickHandler(f, 2)
                ).show(f.getChildFragmentManager(), "detenercarga")
                Unit
            }
            // Runs the wrapped refuelling callback and then dismisses the bottom sheet held in
            // second.
            0 -> {
                (first as RefuellingBinder).onRefuellingClicked()
                (second as BottomSheetDialog).dismiss()
            }
            1 -> {
                (first as RefuellingBinder).onRefuellingClicked()
                (second as BottomSheetDialog).dismiss()
            }
            // Navigates from the blocked RFID screen to the unlock screen for the UID held in
            // second.
            25 -> {
                val f = first as RfidBlockedFragment
                val uid = second as String
                f.findNavController().navigate(
                    ActionRfidBlockedToRfidUnlock(uid)
                )
                Unit
            }
            else -> {
                // Any kind not listed flips the Boolean held in a MutableState and marks the
                // ToggleState as changed. A state value that is not a Boolean throws on the cast.
                val state = first as MutableState<Any?>
                state.value = !(state.value as Boolean)
                (second as ToggleState).changed = true
                Unit
            }
        }
    }
}
