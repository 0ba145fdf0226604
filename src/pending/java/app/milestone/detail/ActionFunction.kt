/*
 * Packs many unrelated actions into one zero-argument function object: each instance stores three
 * untyped values and an integer kind, and invoke casts the values to whatever the chosen branch
 * needs and acts on them. Kinds 0 to 16 have their own branches, and any other kind falls to the
 * final preference-and-dialog branch. Several branches wrap the three values, plus a trailing
 * null, into a block and hand it to he.K_2.z or he.K_2.x. Others drive fragments, dialogs,
 * composer state or node fields directly. The fields are read-only, so one instance can be invoked
 * again with the same captured values.
 */
package app.milestone.detail

import androidx.compose.runtime.Composer
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.collection.t_2
import androidx.lifecycle.i0_2
import app.payment.PellaRiaCollector
import app.http.PromptInfoBuilder
import app.trampoline.ApiResult
import app.promo.flow.CarrefourTransactionsFetch
import app.promo.flow.LoyaltyCardUseCase
import app.promo.flow.LoyaltyServiceHolder
import app.promo.flow.TermsFragmentComponent
import app.rating.RateRepository
import app.rating.RateSuspendLambda
import app.terms2.UpdateTermsBlock
import charging.ChargePointRequest
import app.chargepoints.GetChargePointByChargerIdUseCase
import com.welnevo.xmartplace.api.models.analytic.EventModel
import com.welnevo.xmartplace.api.requestmodels.term.TermV2Change
import com.welnevo.xmartplace.new_architecture.features.milestones.presentation.milestoneDetail.MilestoneDetailViewModel
import com.welnevo.xmartplace.ui.screen.pellaria.PellaRiaMainFragment
import com.welnevo.xmartplace.ui.screen.fichaestacion.RefuelStationFragment
import evtero.LoadFuelingStatusCoroutine
import c0.y_2
import d0.u_2
import app.zentador.FuelType
import l0.J0_2
import l0.K0_2
import n0.P0_2
import n0.T_2
import n0.x0_2
import navigation.ScreenNavigator
import okhttp3.RequestBody
import app.ui2.C0_2
import app.ui2.b6_2
import app.network.L2_2
import v2.K_2
import writer.AppPreferences
import V0.H_2
import V0.N_2
import V0.W_2
import W0.w_2

/**
 * Zero-argument action whose behaviour is selected by [kind]; the three
 * captured values are interpreted differently by each action.
 */
class ActionFunction(
    val primary: Any?,
    val secondary: Any?,
    val tertiary: Any?,
    val kind: Int,
) : Function0<Any?> {
    /**
     * Argument order differs from storage: bundle becomes primary, navigator secondary and
     * navController tertiary, which is the order branch 16 casts them in.
     */
    constructor(navController: K_2, bundle: Bundle, navigator: ScreenNavigator) :
        this(bundle, navigator, navController, 16)

    /**
     * Stores composer, changes and slots as primary, secondary and tertiary, the order branch 14
     * reads them in.
     */
    constructor(composer: Composer, changes: o0.a_2, slots: x0_2, holder: T_2) :
        this(composer, changes, slots, 14)

    /**
     * Each branch casts the captured values itself, so an instance built with values of the wrong
     * types for its kind fails with ClassCastException only when invoked, not at construction.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // The as? cast yields null when the state's value is not a MilestoneHolder, and
                // that null milestone is still passed to buildScreenModel.
                val s = ((primary as P0_2).value as? MilestoneHolder)?.milestone
                val viewModel = secondary as MilestoneDetailViewModel
                // Logging happens first; tertiary's r() follows only if logEvent returns without
                // throwing.
                viewModel.firebaseAnalyticsUseCase.logEvent(
                    EventModel("navigation", "clic icono", "detalle reto_cerrar", 8),
                    MilestoneDetailViewModel.buildScreenModel(s),
                    false,
                )
                (tertiary as K_2).r()
                return Unit
            }

            1 -> {
                val fragment = primary as PellaRiaMainFragment
                // Tracking and the loading indicator run on the calling thread before the
                // collector block is handed to he.K_2.x with Dispatchers.IO; the value he.K_2.x
                // returns is discarded.
                fragment.pellaRiaViewModel.trackNavigation("clic enlace", "pago en caja_vas a acumular en_desvincular_desvincular")
                fragment.showLoading()
                val viewModel = fragment.pellaRiaViewModel
                val carrefourCardId = secondary as String
                val userId = tertiary as String
                he.K_2.x(
                    i0_2.l(viewModel),
                    Dispatchers.IO,
                    null,
                    PellaRiaCollector(viewModel, carrefourCardId, userId, null),
                    2,
                )
                return Unit
            }

            2 -> {
                // Runs measureScope.n0().b() between two rounds of bookkeeping on the children of
                // passDelegate.A.a. Before the call, each child's k is saved into j and reset to
                // Int.MAX_VALUE. After it, any child whose k is still Int.MAX_VALUE gets j0().
                val passDelegate = primary as H_2
                val layoutDelegate = passDelegate.A
                layoutDelegate.j = 0
                val firstChildren = layoutDelegate.a.u()
                val firstCount = firstChildren.f
                if (firstCount > 0) {
                    val content = firstChildren.d
                    var index = 0
                    // The count check guards the do-while, which would otherwise read index 0 of
                    // an empty list.
                    do {
                        // The !! requires every child to have a non-null z.p; a null throws
                        // NullPointerException partway through the pass.
                        val child = (content[index] as androidx.compose.ui.node.a_2).z.p!!
                        // Example: a child with k = 3 leaves this loop with j = 3 and k =
                        // Int.MAX_VALUE; an l of 2 becomes 3, and any other l is left alone.
                        child.j = child.k
                        child.k = Int.MAX_VALUE
                        if (child.l == 2) {
                            child.l = 3
                        }
                        index++
                    } while (index < firstCount)
                }
                val currentDelegate = passDelegate.A
                val secondChildren = currentDelegate.a.u()
                val secondCount = secondChildren.f
                if (secondCount > 0) {
                    val content = secondChildren.d
                    var index = 0
                    do {
                        val child = (content[index] as androidx.compose.ui.node.a_2).z.p!!
                        // This pass clears t.d on every child; the last pass later copies whatever
                        // t.d holds after b() into t.e.
                        child.t.d = false
                        index++
                    } while (index < secondCount)
                }
                // J is read before b(); when it is non-null, its j flag is copied onto every node
                // of targetDelegate.a.m() whose E0() is non-null.
                val lookahead = passDelegate.e().J
                val targetDelegate = tertiary as V0.K_2
                if (lookahead != null) {
                    val flag = lookahead.j

                    val nodes = targetDelegate.a.m()

                    val nodeCount = nodes.size
                    for (index in 0 until nodeCount) {

                        // Each node's y_3.g must be a W_2, or the cast throws.
                        val nodeLookahead = ((nodes[index] as androidx.compose.ui.node.a_2).y_3.g as W_2).E0()
                        if (nodeLookahead != null) {
                            nodeLookahead.j = flag
                        }
                    }
                }
                val measureScope = secondary as N_2
                // b() runs with the lookahead flags set as above and every child's k reset, which
                // the third pass depends on.
                measureScope.n0().b()
                // J is read again after b(), so the flags are cleared to false only if a lookahead
                // exists at this point, even if none existed before the call.
                val hasLookahead = passDelegate.e().J != null
                if (hasLookahead) {
                    val nodes = targetDelegate.a.m()
                    val nodeCount = nodes.size
                    for (index in 0 until nodeCount) {
                        val nodeLookahead = ((nodes[index] as androidx.compose.ui.node.a_2).y_3.g as W_2).E0()
                        if (nodeLookahead != null) {
                            nodeLookahead.j = false
                        }
                    }
                }
                val layoutNode = currentDelegate.a
                val thirdChildren = layoutNode.u()
                val thirdCount = thirdChildren.f
                if (thirdCount > 0) {
                    val content = thirdChildren.d
                    var index = 0
                    do {
                        val child = (content[index] as androidx.compose.ui.node.a_2).z.p!!
                        val previousOrder = child.j
                        val currentOrder = child.k
                        // Worked case: j = 3 with k still Int.MAX_VALUE after b() calls j0(); if
                        // b() set k to 1, nothing happens; a child that started with k =
                        // Int.MAX_VALUE has j equal to k and is skipped.
                        if (previousOrder != currentOrder && currentOrder == Int.MAX_VALUE) {
                            child.j0()
                        }
                        index++
                    } while (index < thirdCount)
                }

                val fourthChildren = layoutNode.u()
                val fourthCount = fourthChildren.f
                if (fourthCount > 0) {
                    val content = fourthChildren.d
                    var index = 0
                    do {
                        val child = (content[index] as androidx.compose.ui.node.a_2).z.p!!
                        val alignment = child.t
                        // Copies t.d into t.e for every child, after b() has had the chance to set
                        // t.d again following the second pass.
                        alignment.e = alignment.d
                        index++
                    } while (index < fourthCount)
                }

                return Unit
            }

            3 -> {
                // Both removals use the same view: the attach-state listener in secondary is
                // detached from it, then tertiary is removed from the a collection of the holder
                // b6_2.a returns for it.
                val view: View = primary as W0.a_2
                view.removeOnAttachStateChangeListener(secondary as w_2)
                val listener = tertiary as w.a_2
                val holder = b6_2.a(view)
                holder.a.remove(listener)
                return Unit
            }

            4 -> {
                val lazyListScope = (primary as P0_2).value as c0.f_2

                val motion = secondary as y_2
                val domainRange = (motion.f.e as u_2).value as IntRange

                val errorCallback = F1.d_2()
                val resultRange = lazyListScope.a
                val nearestStart = domainRange.first
                // check throws IllegalStateException for a negative start, before any slot is
                // allocated.
                check(nearestStart >= 0) { "negative nearestRange.first" }
                // Example: a domain range of 5..20 with resultRange.a = 12 gives nearestEnd = 11,
                // so 7 slots from index 5; with resultRange.a = 3, nearestEnd = 2 falls below 5
                // and the empty branch runs.
                val nearestEnd = Math.min(domainRange.last, resultRange.a - 1)
                if (nearestEnd < nearestStart) {
                    // Empty result: c is a zero-length array, a is 0, and b takes t_2.a instead of
                    // a fresh map.
                    errorCallback.b = t_2.a
                    errorCallback.c = arrayOfNulls<Any>(0)
                    errorCallback.a = 0
                } else {
                    val size = nearestEnd - nearestStart + 1
                    // c gets one null slot per index in nearestStart..nearestEnd, and a records
                    // nearestStart.
                    errorCallback.c = arrayOfNulls<Any>(size)
                    errorCallback.a = nearestStart

                    val parentMap = androidx.collection.q_2(size)
                    val parentCallback = W.h_2(nearestStart, nearestEnd, parentMap, errorCallback)
                    resultRange.f(nearestStart)
                    resultRange.f(nearestEnd)
                    // This require always passes here, since the else branch runs only when
                    // nearestEnd >= nearestStart.
                    require(nearestEnd >= nearestStart) {
                        "toIndex ($nearestEnd) should be not smaller than fromIndex ($nearestStart)"
                    }
                    val intervals = resultRange.b as p0.f_2
                    var intervalIndex = L2_2.a(nearestStart, intervals)
                    var itemIndex = (intervals.d[intervalIndex] as d0.f_2).a
                    // itemIndex starts at the a of the interval L2_2.a picks and grows by each
                    // interval's b. Example: with nearestEnd 11, a first interval with a = 4 and b
                    // = 4, and a next one with b = 6, itemIndex goes 4, 8, then 14, so
                    // parentCallback runs for two intervals.
                    while (itemIndex <= nearestEnd) {
                        val interval = intervals.d[intervalIndex] as d0.f_2
                        parentCallback.invoke(interval)
                        itemIndex += interval.b
                        intervalIndex++
                    }
                    // b receives the filled map only after every interval up to nearestEnd has
                    // been passed to parentCallback.
                    errorCallback.b = parentMap
                }

                val itemScope = tertiary as c0.b_2
                // The returned object combines the input motion and scopes with errorCallback,
                // which now holds the range data computed above.
                return c0.i_2(motion, lazyListScope, itemScope, errorCallback)
            }

            // Kinds 5, 6, 7, 9 and 11 share one pattern. The three values plus a trailing null
            // build a block, he.K_2.z receives it with kotlin.coroutines.i_2.d, and the result is
            // cast to ApiResult, which throws ClassCastException for any other type.
            5 -> {
                return he.K_2.z(
                    kotlin.coroutines.i_2.d,
                    ChargePointRequest(
                        primary as GetChargePointByChargerIdUseCase,
                        secondary as String,
                        tertiary as String,
                        null,
                    )
                ) as ApiResult
            }


            6 -> {
                // Same pattern as kind 5, with the loyalty-card use case and two strings.
                return he.K_2.z(
                    kotlin.coroutines.i_2.d,
                    CarrefourTransactionsFetch(
                        primary as LoyaltyCardUseCase,
                        secondary as String,
                        tertiary as String,
                        null,
                    )
                ) as ApiResult
            }

            7 -> {
                // Same value types as kind 6, but wrapped in TermsFragmentComponent instead.
                return he.K_2.z(
                    kotlin.coroutines.i_2.d,
                    TermsFragmentComponent(
                        primary as LoyaltyCardUseCase,
                        secondary as String,
                        tertiary as String,
                        null,
                    )
                ) as ApiResult
            }


            8 -> {
                var result: Any? = null
                val node = primary as e0.l
                // When G0 returns null, invoke returns null and coordinates are never read.
                val rect = e0.l.G0(
                    node,
                    secondary as T0.q_2,
                    tertiary as Function0<*>,
                )
                if (rect != null) {
                    val coordinates = node.s
                    // The check fails with the message shown whenever o1.j_2.a(coordinates.z, 0L)
                    // returns true.
                    check(!o1.j_2.a(coordinates.z, 0L)) {
                        "Expected BringIntoViewRequester to not be used before parents are placed."
                    }
                    val position = coordinates.J0(rect, coordinates.z)
                    // Both values read from position are negated before being passed to rect.f, so
                    // readings of 30 and 50 become -30 and -50.
                    result = rect.f(C0_2.a(-F0.c_2.d(position), -F0.c_2.e(position)))
                }
                return result
            }

            9 -> {
                // The change object and the map go into the block unchanged; the result gets the
                // same ApiResult cast as kind 5.
                val terms = he.K_2.z(
                    kotlin.coroutines.i_2.d,
                    UpdateTermsBlock(
                        primary as LoyaltyServiceHolder,
                        secondary as TermV2Change,
                        tertiary as Map<*, *>,
                        null,
                    )
                )
                return terms as ApiResult
            }


            10 -> {
                val bottomSheetDialog = primary as Nb.k_2
                // The sheet is dismissed before the text is read, so it closes even when the
                // callback is skipped.
                bottomSheetDialog.dismiss()
                val resp = ((secondary as PromptInfoBuilder).input as EditText).text.toString()
                // Blank means empty or whitespace only: "  " skips the callback, while " ok " is
                // passed as is, untrimmed.
                if (!resp.isBlank()) {
                    (tertiary as Function1<String, *>).invoke(resp)
                }
                return Unit
            }


            11 -> {
                // Built the same way as kind 5, with the fuel type and request body as the second
                // and third values.
                val result = RateSuspendLambda(
                    primary as RateRepository,
                    secondary as FuelType,
                    tertiary as RequestBody, null
                )
                return he.K_2.z(kotlin.coroutines.i_2.d, result) as ApiResult
            }


            12 -> {
                val tracker = primary as RefuelStationFragment
                val trackingViewModel = tracker.evteRoViewModel
                // The first event uses the station name from preferences; the second uses the
                // station point's name, or an empty string when stationPoint or its name is null.
                val stationName = tracker.pref.stationName
                trackingViewModel.trackEvent(
                    "navigation",
                    "clic icono",
                    "vas a disvincular tu tarjeta carrefour_desvincular tarjeta",
                    stationName,
                )
                // The loading indicator is shown between the two events, and only after both does
                // the fueling-status block go to he.K_2.x on Dispatchers.IO.
                tracker.showLoading()
                val viewModel = tracker.evteRoViewModel
                val stationPointName = tracker.stationPoint?.name
                val carrefourCardId = secondary as String
                val userId = tertiary as String
                viewModel.trackEvent(
                    "navigation",
                    "clic enlace",
                    "repostaje_vas a acumular en_carrefour_desvincular",
                    stationPointName ?: "",
                )
                he.K_2.x(
                    i0_2.l(viewModel),
                    Dispatchers.IO,
                    null,
                    LoadFuelingStatusCoroutine(viewModel, carrefourCardId, userId, null),
                    2,
                )
                return Unit
            }

            13 -> {
                val sheetState = primary as J0_2
                // The unchecked cast assumes sheetState.c.c is a Function1 over K0_2; it is asked
                // about Expanded before anything launches.
                val confirmChange = sheetState.c.c as Function1<K0_2, Boolean>
                if (confirmChange.invoke(K0_2.Expanded)) {
                    val targetState = tertiary as J0_2
                    (secondary as he.H_2).launch(block = l0.i0_2(targetState, null))
                }
                // true is returned whether or not confirmChange allowed the launch.
                return true
            }

            14 -> {
                val composer = primary as Composer
                val writer = composer.L
                val changes = secondary as o0.a_2
                val slots = tertiary as x0_2
                // Each value is saved just before its swap, so the finally blocks undo them in
                // reverse: writer.e first, then composer F, n and u, then writer.b.
                val previousChanges = writer.b
                // Each swapped composer field is restored even though the body always throws.
                try {
                    writer.b = changes
                    val previousSlots = composer.F
                    val previousIds = composer.n
                    val previousMap = composer.u
                    // n and u are nulled, not replaced, while slots is installed as F.
                    composer.n = null
                    composer.u = null
                    try {
                        composer.F = slots
                        val previousFlag = writer.e
                        try {
                            writer.e = false
                            throw NullPointerException()
                        } finally {
                            writer.e = previousFlag
                        }
                    } finally {
                        composer.F = previousSlots
                        composer.n = previousIds
                        composer.u = previousMap
                    }
                } finally {
                    writer.b = previousChanges
                }
            }

            15 -> {
                val list = primary as List<*>
                // An empty list gives lastIndex -1, so the loop body never runs and tertiary.i is
                // untouched.
                val lastIndex = list.size - 1
                if (lastIndex >= 0) {
                    for (index in 0..lastIndex) {
                        val parentData = (list[index] as T0.H_2).w()
                        // Elements whose parent data is not s1.l skip the scope work; secondary is
                        // cast only inside that block, so a mistyped secondary goes unnoticed
                        // until some element matches.
                        val reference = parentData as? s1.l
                        if (reference != null) {
                            val id = reference.d.a
                            val scope = s1.f_2(id)
                            // reference.e runs on the new scope first, and scope.b is read only
                            // afterwards; every function it then holds is applied to state in list
                            // order.
                            reference.e.invoke(scope)
                            val state = secondary as s1.u_2
                            for (function in scope.b as ArrayList<Function1<s1.u_2, *>>) {
                                function.invoke(state)
                            }
                        }
                        (tertiary as s1.p_2).i.add(reference)
                    }
                }
                return Unit
            }

            16 -> {
                val navigator = secondary as ScreenNavigator
                val navController = tertiary as K_2
                // Options are built from both navigator and navController before m receives the
                // fixed id and the stored bundle.
                val navOptions = ScreenNavigator.navOptions(navigator, navController)
                navController.m(2131363400, primary as Bundle, navOptions)
                return Unit
            }


            else -> {
                // Reached by every kind outside 0 to 16. The banner flag is saved first, the
                // callback runs only if secondary is non-null, and the dialog is dismissed last,
                // so a throwing callback leaves the dialog open.
                val appPreferences = primary as AppPreferences
                appPreferences.saveBoolean("update_banners", false)
                val function: Function0<*>? = secondary as Function0<*>?
                function?.invoke()
                (tertiary as AlertDialog).dismiss()
                return Unit
            }
        }
    }
}
