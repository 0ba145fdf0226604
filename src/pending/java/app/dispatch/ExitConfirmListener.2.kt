// Rest of ExitConfirmListener (app/dispatch/ExitConfirmListener.kt): the branches of kinds that nothing in the app creates (merged library
// lambdas). These lines go back into the when of that class if a caller of their kind comes in.
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.i0_2
import app.databinding.FragmentGalneBexBinding
import app.files.BlobFlag
import app.files.FileSwapTask
import app.files.SwapSchedule
import app.nearby.RouteItemComparator
import app.payment.CarrefourCardAction
import app.payment.CarrefourCardDialog
import app.payment.PellaRiaCallback
import app.util.CommonUtils
import app.dialog.ContextUtils
import app.util.TimeUtils
import com.welnevo.xmartplace.api.models.pathing.RouteM
import com.welnevo.xmartplace.new_architecture.features.nearby_charger.presentation.GalneBexFragment
import com.welnevo.xmartplace.ui.screen.pellaria.PellaRiaMainFragment
import X.g0_2
import X.h0_2
import X.h_2
import Z.b1_2
import app.ui2.g4_2
import app.nav.core.K_2
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.internal.ComposableLambda
import android.content.Context
import android.view.Choreographer
import androidx.concurrent.futures.k_2
import androidx.lifecycle.Lifecycle
import app.items.SelectableItem
import app.session.UserSession
import app.storage.ByteArrayPredicate
import app.storage.StorageEntry
import app.validation.FailedAttemptCounter
import com.welnevo.xmartplace.api.models.analytic.EventModel
import com.welnevo.xmartplace.api.responsemodels.loyalty.ResponseSignUpV2Loyalty
import com.welnevo.xmartplace.domain_data.ProfileSignUpData
import com.welnevo.xmartplace.new_architecture.features.milestones.presentation.milestonesList.MilestonesListViewModel
import com.welnevo.xmartplace.ui.screen.registerloyaltynew.loyaltynew.LoyaltyNewViewModel
import G0.G_2
import T0.P_2
import T0.Q_2
import W0.O_2
import W0.T_2
import W0.V_2
import W0.d1_2
import W0.e1
import X.D_2
import X.b0_2
import X.e0_2
import X.y_2
import Z.f0_2
import Z.z0_2
import kotlinx.coroutines.Deferred
import n0.P0_2
import n0.Y_2
import n0.Z_2
import java.util.concurrent.CancellationException
            0 ->
            {
                // p1 is the completion cause: null means success, a CancellationException means
                // cancellation, and any other Throwable means failure.
                val error = p1 as Throwable?
                val completer = primary as k_2<Any?>

                if (error != null)
                {
                    if (error is CancellationException)
                    {
                        // On cancellation the flag d is set first. Then, only if b is present and
                        // cancelling its e with interruption succeeds, a, b and c are cleared.
                        completer.d = true
                        val future = completer.b

                        if (future != null && future.e.cancel(true))
                        {
                            completer.a = null
                            completer.b = null
                            completer.c = null
                        }
                    }
                    else
                    {
                        completer.b(error)
                    }
                }
                else
                {
                    // getCompleted only returns a value if the Deferred has already completed;
                    // otherwise it throws.
                    completer.a((secondary as Deferred<*>).getCompleted())
                }

                return Unit
            }
            2 ->
            {
                val tabIndex = (p1 as Number).toInt()
                val viewModel = primary as MilestonesListViewModel
                val action: String
                val tabName: String
                // Only index 0 maps to the active tab names; any other index, such as 1 or 2, is
                // reported as "retos_finalizados" and "finalizados".
                if (tabIndex == 0)
                {
                    action = "retos_activos"
                    tabName = "disponibles"
                }
                else
                {
                    action = "retos_finalizados"
                    tabName = "finalizados"
                }
                val event = EventModel("navigation", "clic enlace", action, 8)
                val screen = MilestonesListViewModel.screenModel(tabName)
                // The analytics event is sent before h is called with the same index.
                viewModel.analyticsTracker.trackEvent(event, screen, false)
                (secondary as Z_2).h(tabIndex)
                return Unit
            }
            3 ->
            {
                val scope = p1 as P_2
                val layerBlock = (secondary as G_2).G
                P_2.j(scope, primary as Q_2, 0, 0, layerBlock, 4)
                return Unit
            }
            4 ->
            {
                val result = (primary as (Any?) -> Boolean).invoke(p1)
                val counter = secondary as FailedAttemptCounter
                // A success calls k(false) but leaves failedAttempts unchanged, so failures are
                // counted across successes. For example, with maxFailedAttempts 3, the third
                // failure calls k(true) and resets the count to 0.
                if (result)
                {
                    counter.limitReached.k(false)
                }
                else if (++counter.failedAttempts == counter.maxFailedAttempts)
                {
                    counter.limitReached.k(true)
                    counter.failedAttempts = 0
                }

                // The predicate's result is passed through unchanged, so counting never alters the
                // answer the caller sees.
                return result
            }
            7 ->
            {
                val v = p1 as ByteArrayPredicate
                (primary as (Any?, Any?) -> Any?).invoke(secondary as StorageEntry, v)
                return Unit
            }
            9 ->
            {
                val url = p1 as String
                val context = secondary as Context
                // The url comes from p1 and the context from secondary; opening it is handed
                // entirely to ContextUtils.openUrl.
                ContextUtils.openUrl(context, url)
                return Unit
            }
            11 ->
            {
                (primary as (Any?) -> Any?).invoke(secondary as SelectableItem)
                return Unit
            }
            13 ->
            {
                // Width is packed in the high 32 bits, height in the low 32 bits
                val size = (p1 as o1.j_2).a
                (primary as Y_2).h((size shr 32).toInt())
                (secondary as Y_2).h((size and 0xffffffffL).toInt())
                return Unit
            }
            15 ->
            {
                val zIndex = (secondary as W.x_2).c.g()
                P_2.c(primary as Q_2, 0, 0, zIndex)
                return Unit
            }
            16 ->
            {
                val segment = p1 as X.Z_2
                val scope = primary as W.n_2
                // Sizes are looked up in scope.d using segment.a() and segment.c(); a missing
                // entry counts as size 0L.
                val initialState = scope.d.get(segment.a()) as P0_2?
                var targetSize = 0L
                val initialSize = if (initialState != null) (initialState.value as o1.j_2).a else 0L
                val targetState = scope.d.get(segment.c()) as P0_2?
                if (targetState != null)
                {
                    targetSize = (targetState.value as o1.j_2).a
                }
                val sizeTransform = (secondary as W.m).e.value as W.M_2?
                if (sizeTransform != null)
                {
                    // The size transform's b is called with both sizes. A non-null result is
                    // returned as the spec.
                    val spec = sizeTransform.b.invoke(o1.j_2(initialSize), o1.j_2(targetSize)) as y_2?
                    if (spec != null)
                    {
                        return spec
                    }
                }
                // This fallback is used when there is no size transform or when the transform
                // returned null.
                return X.c_2.p(0.0F, 7, null)
            }
            17 ->
            {
                val context = primary as Context
                val applicationContext = context.applicationContext
                val callbacks = secondary as W0.P_2
                // The callbacks are registered on the application context, not on the given
                // context. The O_2 tagged 0 that is returned carries both the context and the
                // callbacks.
                applicationContext.registerComponentCallbacks(callbacks)
                return O_2(0, context, callbacks)
            }
            18 ->
            {
                val clock = primary as T_2
                val callback = secondary as Choreographer.FrameCallback
                // The removal holds the monitor of clock.h, so it cannot interleave with other
                // code that locks the same object.
                synchronized(clock.h)
                {
                    clock.j.remove(callback)
                }
                return Unit
            }
            19 ->
            {
                (primary as V_2).d.removeFrameCallback(secondary as Choreographer.FrameCallback)
                return Unit
            }
            20 ->
            {
                val owners = p1 as W0.n_2
                val composition = primary as e1
                // When f is set, the call does nothing at all, and content is not stored.
                if (!composition.f)
                {
                    val lifecycle: Lifecycle = owners.a.lifecycle
                    val content = secondary as (Any?, Any?) -> Any?
                    composition.h = content
                    // On the first call, the lifecycle is recorded and the composition is added as
                    // its observer. On later calls the content is passed to e.b right away, but
                    // only if the lifecycle is at least CREATED.
                    if (composition.g == null)
                    {
                        composition.g = lifecycle
                        lifecycle.addObserver(composition)
                    }
                    else if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED))
                    {
                        composition.e.b(composableLambdaInstance(-2000640158, true, d1_2(composition, content, 1)))
                    }
                }

                return Unit
            }
            21 ->
            {
                val transitionState = primary as X.G_2
                val callback = secondary as D_2
                // The callback is passed to a.b and b is set to true before the O_2 tagged 1 is
                // returned with both.
                transitionState.a.b(callback)
                transitionState.b.value = true
                return O_2(1, transitionState, callback)
            }
            23 ->
            {
                val transition = primary as e0_2
                val child = secondary as e0_2
                // Cases 23 to 25 each return an O_2 with its own tag (2, 3, 4) holding the
                // transition and the child or animation. Case 24 returns its O_2 without changing
                // anything first.
                transition.i.add(child)
                return O_2(2, transition, child)
            }
            24 ->
            {
                return O_2(3, primary as e0_2, secondary as X.Y_2)
            }
            25 ->
            {
                val transition = primary as e0_2
                val animation = secondary as b0_2
                transition.h.add(animation)
                return O_2(4, transition, animation)
            }
            26 ->
            {
                val drawScope = p1 as V0.F_2
                // drawScope.a() is called before the draw call to m0, which receives the two
                // shapes from primary and secondary.
                drawScope.a()
                I0.d_2.m0(drawScope, primary as G0.y_2, secondary as G0.l, 0.0F, null, 60)
                return Unit
            }
            27 ->
            {
                ((primary as Rc.c_2).e as p0.f_2).m(secondary as Z.m)
                return Unit
            }
            28 ->
            {
                val delta = (p1 as F0.c_2).a
                val logic = primary as z0_2
                // Reverse the direction before and after dispatching when the logic is reversed
                val adjusted = if (logic.d) F0.c_2.h(-1.0F, delta) else delta
                // The 2 is passed through to logic.a along with the adjusted delta. The consumed
                // amount is flipped back the same way, so the caller gets it in its own direction.
                val consumed = logic.a(secondary as f0_2, adjusted, 2)
                val result = if (logic.d) F0.c_2.h(-1.0F, consumed) else consumed
                return F0.c_2(result)
            }


// The constructor for case 22 and the branches of cases 8, 14 and 22 and the former else branch (a
// scroll state's pending amount), moved from ExitConfirmListener.kt:
    constructor(primary: Function2<*, *, *>): this(22, primary, h0_2.a)
            8 ->
            {
                val structure = p1 as FileSwapTask
                val schedule = secondary as SwapSchedule

                // The schedule adapts to the outcome. For example, with interval 1000, a blocked
                // blob completes with false and the interval moves toward 1100, capped by
                // maxInterval. Otherwise the task completes with true and the interval moves
                // toward 900, floored by minInterval.
                if ((primary as BlobFlag).blobBlock)
                {
                    structure.complete(false)
                    // The product is passed through TimeUtils.roundToLong before Math.min is
                    // applied against maxInterval.
                    val v1 = TimeUtils.roundToLong(schedule.interval * 1.1)
                    schedule.interval = Math.min(schedule.maxInterval, v1)
                }
                else
                {
                    structure.complete(true)
                    val v1 = TimeUtils.roundToLong(schedule.interval * 0.9)
                    schedule.interval = Math.max(schedule.minInterval, v1)
                }

                return Unit
            }
            14 ->
            {
                val cardId = p1 as String
                val fragment = primary as PellaRiaMainFragment
                val id = fragment.paymentSession.id
                // With no payment session id, no dialog is shown and the card id is ignored.
                if (id != null)
                {
                    // requireActivity throws if the fragment is not attached to an activity, and
                    // viewLifecycleOwner throws if it has no view.
                    val activity = fragment.requireActivity()
                    val viewLifecycleOwner = fragment.viewLifecycleOwner
                    val composeView = secondary as ComposeView
                    CarrefourCardDialog.show(activity, viewLifecycleOwner, i0_2.i(composeView), g4_2.a(composeView),
                        CarrefourCardAction(fragment, cardId, id, 1), PellaRiaCallback(fragment, 0),
                        PellaRiaCallback(fragment, 1))
                }

                return Unit
            }
            22 ->
            {
                val v = p1 as h_2
                val value = v.e.value
                // The value is read from e and the velocity is obtained by mapping f through
                // secondary's b. Both are then handed to primary.
                val velocity = (secondary as g0_2).b.invoke(v.f)
                (primary as (Any?, Any?) -> Any?).invoke(value, velocity)
                return Unit
            }
            else ->
            {
                val scrollState = primary as b1_2
                val pending = scrollState.e
                // The pending amount is zeroed before the callback runs, so it is handed on
                // exactly once. Anything the callback adds to e is kept for the next call.
                scrollState.e = 0.0F
                (secondary as (Float) -> Any?).invoke(pending)
                return Unit
            }
