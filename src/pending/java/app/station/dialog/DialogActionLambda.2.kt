// The rest of DialogActionLambda.kt (app/station/dialog/DialogActionLambda.kt): its kinds 2 to 4, 6 to 8, 11 to 13, 15 to 20,
// 23, 24 and 26 to 28 and the imports only they use, line for line as the first commit has them (0, 1, 5, 9, 10, 14, 21, 22
// and 25 are in the class). Nothing built creates these kinds, and they don't compile against the build: library lambda
// copies over R8-renamed members (2, 4, 6, 16-18, 23) and use cases and classes in no file (LoadChargePoint,
// ChargeSessionRepository, GetMbwayStatusUseCase, TermsParams, ProcessPayment, TrampolineQueue/TrampolineStep,
// RedeemVoucher, CheckCardUidContinuation, RfidHelpAction, SharedActions, WelcomeRfidFragment); 12 and 13 pass loaders
// in another form.
import com.google.android.material.bottomsheet.BottomSheetDialog
import android.app.Activity
import android.content.Context
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.charge.ChargeStartUseCase
import app.charge.FetchMbwayStatus
import app.charge.GetMbwayStatusUseCase
import app.charge.StartChargeSession
import app.chargepoints.GetChargePointByChargerIdUseCase
import app.charger.LoadChargePoint
import app.charger.session.ChargeSessionDetailLoader
import app.charger.session.ChargeSessionLoader
import app.charger.session.ChargeSessionRepository
import app.dialog.applyAltStrokeBackground
import app.dialog.buildBoldText
import app.dialog.dial
import app.dialog2.MessageDialogFragment
import app.payment.params.PaymentParams
import app.payment.params.ProcessPayment
import app.promo.flow.LoyaltyServiceHolder
import app.recharge.args.RechargeClickHandler
import app.rfid.RfidHelpAction
import app.rfid.presentation.CheckCardUidContinuation
import app.shared.SharedActions
import app.terms2.LoyaltySignUpBlock
import app.terms2.LoyaltyUseCase
import app.terms2.TermsCategoryLoader
import app.terms2.TermsParams
import app.terms2.TermsUseCase
import app.trampoline.TrampolineQueue
import app.trampoline.TrampolineStep
import app.ui2.SessionManager2
import app.ui.binding.RechargePointBinding
import app.voucher.RedeemVoucher
import app.voucher.VoucherUseCase
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.XmartApp
import com.welnevo.xmartplace.api.requestmodels.loyalty.LoyaltySignUpV2
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.RfidDisableCardFragment
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.RfidHelpFragment
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.WelcomeRfidFragment
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.viewmodel.RfidOperationsViewModel
import com.welnevo.xmartplace.ui.screen.fichapunto.RechargePointFragment
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okhttp3.RequestBody
import writer.AppPreferences

            /**
             * Branches of a two-argument dispatcher that switches on a kind number and casts its
             * first and second arguments to the types that kind expects. Several kinds wrap a use
             * case and one input in a coroutine block and run it with runBlocking, so the caller's
             * thread waits for the result. The other kinds act directly on listener sets, files,
             * bottom-sheet state, navigation or a view model. A kind paired with arguments of the
             * wrong types fails at the cast with ClassCastException.
             */
            2 -> {
                // Removes the listener and stops tracking once none remain.
                val tracker = (first as c3.d_2).a
                // The set behind g is treated as a LinkedHashSet, so removal matches by equals and
                // removes at most one entry.
                val listener = second as c3.b_2
                // The removal and the emptiness test run under f's monitor, so any other code that
                // synchronizes on the same object cannot run between them.
                synchronized(tracker.f) {
                    // remove returns false for a listener that is not in the set, and then e is
                    // not called even if the set is already empty.
                    val removed = (tracker.g as LinkedHashSet<Any?>).remove(listener)
                    if (removed && (tracker.g as LinkedHashSet<Any?>).isEmpty()) {
                        tracker.e()
                    }
                }
                Unit
            }
            3 -> {
                val repo = first as GetChargePointByChargerIdUseCase
                val chargerId = second as String
                // runBlocking starts the LoadChargePoint block and holds the calling thread until
                // it completes, returning whatever the block returns; on the main thread it blocks
                // that thread for the whole lookup.
                return runBlocking(EmptyCoroutineContext, LoadChargePoint(repo, chargerId, null))
            }
            4 -> {
                // Preferences DataStore file inside the app's files directory.
                val applicationContext = first as Context
                val name = (second as d2.b_2).d
                // For a name of settings the result is filesDir/datastore/settings.preferences_pb;
                // applicationContext is read again from the given Context, so an Activity passed
                // here still resolves to the application's files directory.
                val fileName = name + ".preferences_pb"
                return File(
                    applicationContext.applicationContext.filesDir,
                    "datastore/" + fileName
                )
            }
            6 -> {
                // A non-null rect is returned as is; only when it is null are second's F0
                // coordinates converted, and the result is null when F0 returns null.
                val rect = first as F0.d_2?
                return rect
                    ?: ((second as e0.g_2).F0()?.let { coordinates ->
                        app.ui2.E0_2.a(F0.c_2.b, tb.v4_2.b(coordinates.j()))
                    })
            }
            7 -> {
                // Kinds 7, 8, 11, 12, 13, 15 and 24 follow the same pattern as kind 3: one block
                // built from both arguments, run to completion on the calling thread, its result
                // returned.
                return runBlocking(
                    EmptyCoroutineContext,
                    ChargeSessionLoader((first as ChargeSessionRepository), (second as String), null)
                )
            }
            8 -> {
                return runBlocking(
                    EmptyCoroutineContext,
                    ChargeSessionDetailLoader((first as ChargeSessionRepository), (second as String), null)
                )
            }
            11 -> {
                return runBlocking(
                    EmptyCoroutineContext,
                    FetchMbwayStatus((first as GetMbwayStatusUseCase), (second as RequestBody), null)
                )
            }
            12 -> {
                return runBlocking(
                    EmptyCoroutineContext,
                    TermsCategoryLoader((first as TermsParams), (second as TermsUseCase), null)
                )
            }
            13 -> {
                return runBlocking(
                    EmptyCoroutineContext,
                    LoyaltySignUpBlock((first as LoyaltyUseCase), (second as LoyaltySignUpV2), null)
                )
            }
            15 -> {
                return runBlocking(
                    EmptyCoroutineContext,
                    ProcessPayment((first as LoyaltyServiceHolder), (second as PaymentParams), null)
                )
            }
            16 -> {
                val state = first as fc.j_2
                val scope = state.l as l0.o_2
                val anchors: l0.X_2 = state.f()
                val target = second
                // When d yields NaN for the target, h, i and k are left untouched and only j
                // receives the target.
                val position = anchors.d(target)
                if (!position.isNaN()) {
                    val owner = scope.a
                    (owner.h as n0.Y_2).h(position)
                    (owner.i as n0.Y_2).h(0f)
                    state.k(null)
                }
                // j receives the target in both cases, after the position update when there is
                // one.
                state.j(target)
                Unit
            }
            17 -> {
                (first as l0.J0_2).d = second as o1.b_2
                Unit
            }
            18 -> {
                val sheetState = first as l0.J0_2
                // The predicate stored in c.c decides whether PartiallyExpanded is accepted; if it
                // refuses, nothing is launched.
                val confirm = sheetState.c.c as (l0.K0_2) -> Boolean
                if (confirm.invoke(l0.K0_2.PartiallyExpanded)) {
                    (second as CoroutineScope).launch(block = l0.j0_2(sheetState, null))
                }
                // true comes back whether or not the launch happened, and before any launched
                // block has run.
                return true
            }
            19 -> {
                // Kind 19 starts the step from the queue's items; kind 20 continues it from an
                // iterator the caller already holds.
                val front: Iterator<Any?> = (first as TrampolineQueue).items.iterator()
                return (second as TrampolineStep).next(front)
            }
            20 -> {
                val step = first as TrampolineStep
                return step.next(second as Iterator<Any?>)
            }
            23 -> {
                val set = first as p0.b_2
                val values = set.e
                val size = set.d
                var i = 0
                val sink = second as n0.v_2
                // Only the first d slots of e are visited, so slots past that count never reach
                // the sink; casting a null slot within the range to Any throws.
                while (i < size) {
                    sink.z(values[i] as Any)
                    i++
                }
                return Unit
            }
            24 -> {
                val code = second as String
                return runBlocking(
                    EmptyCoroutineContext,
                    RedeemVoucher((first as VoucherUseCase), code, null)
                )
            }
            26 -> {
                val vm = (first as RfidDisableCardFragment).rfidOperations.value as RfidOperationsViewModel
                val uid = second as String
                // launch returns at once, so Unit comes back before the card check finishes;
                // viewModelScope cancels the check if the view model is cleared.
                vm.viewModelScope.launch(block = CheckCardUidContinuation(vm, uid, null))
                Unit
            }
            27 -> {
                val action = RfidHelpAction()
                // The uid is put into the action's arguments under rfidCardUid before navigating,
                // so the help destination receives it.
                action.arguments.put("rfidCardUid", second as String)
                (first as RfidHelpFragment).findNavController().navigate(action)
                Unit
            }
            28 -> {
                val preferences = first as AppPreferences
                // Only PT and ES lead to the RFID request screen; any other country leaves
                // navigation unchanged, and country() is read twice.
                if (preferences.country() == "PT" || preferences.country() == "ES") {
                    val fragment = second as WelcomeRfidFragment
                    SharedActions.navigate(
                        R.id.rfid_request_fragment,
                        "actionWelcomeRfidFragmentToRfidRequestCard()",
                        fragment.findNavController()
                    )
                }
                Unit
            }
