// The rest of CallbackDispatcher.kt (androidx/lifecycle/CallbackDispatcher.kt): its selectors 0 to 12, 18 and 20 to 24 with the three private
// helpers they call, and the imports only they use, line for line as the first commit has them (19, the partner
// detail's link, is back in the class). They are copies of library lambdas (LiveData, Compose text, fonts,
// recomposer, constraint layout, navigation) or screens (RefuelStationFragment 7, StationListDialog 22) whose kind nothing in
// MActivity's core creates, and they don't compile yet; they go back into CallbackDispatcher's when() once a caller comes in.
import kotlinx.coroutines.launch
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.compose.ui.platform.ComposeView
import com.welnevo.xmartplace.api.models.stations.StationDieselPointM
import com.welnevo.xmartplace.api.models.stations.StationRechargePointM
import com.welnevo.xmartplace.ui.screen.fichaestacion.RefuelStationFragment
import com.welnevo.xmartplace.ui.screen.main.VMStation
import dialogs.StationListDialog
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Intrinsics
import n0.P0_2
import app.ui2.G0_2
import app.ui2.H0_2
import app.ui2.g4_2
import app.network.B3_2
import app.network.C3_2
import app.network.j4
import app.network.u4_2

    /**
     * Takes the frame clock from primary and, holding its lock clock.e, removes the awaiter held
     * by the reference in secondary from clock.g. The argument p1 is ignored and Unit is returned.
     */
    private fun removeFrameAwaiter(p1: Any?): Any? {
        val clock = primary as n0.g_2
        val lock = clock.e
        val awaiterRef = secondary as kotlin.jvm.internal.y_2<*>
        synchronized(lock) {
            val awaiters = clock.g as MutableList<Any?>
            val awaiter = awaiterRef.d
            if (awaiter == null) {
                // This is the same error Kotlin raises when a lateinit value is read before it is
                // set. An awaiter that was never stored ends here, before the cast below is
                // reached.
                Intrinsics.throwUninitializedPropertyAccessException("awaiter")
            }
            awaiters.remove(awaiter as n0.f_2<*>)
        }
        return Unit
    }

    /**
     * Works like removeFrameAwaiter. Under owner.f's lock it drops the continuation in secondary
     * from owner.g. A continuation that is not in the list leaves the list unchanged, and p1 is
     * never read.
     */
    private fun removeWaiter(p1: Any?): Any? {
        val owner = primary as A8.m
        val lock = owner.f
        val continuation = secondary as he.l<*>
        synchronized(lock) {
            (owner.g as MutableList<Any?>).remove(continuation)
        }
        return Unit
    }

    /**
     * Handles the completion cause p1 for the recomposer in primary. Under its lock it stores
     * secondary as recomposer.d and passes ShutDown to recomposer.r.k. Example: if closeCause is
     * an IllegalStateException and p1 is an IOException, the IOException is added as suppressed on
     * closeCause. If p1 is null or a CancellationException, closeCause is left as it is.
     */
    private fun closeRecomposer(p1: Any?): Any? {
        val cause = p1 as Throwable?
        val recomposer = primary as n0.r0_2
        val closeCause = secondary as Throwable?
        synchronized(recomposer.b) {
            // a cancellation is not kept as a suppressed cause
            if (closeCause != null && cause != null && cause !is CancellationException) {
                closeCause.addSuppressed(cause)
            }
            // The close cause is stored even when it is null, so a null secondary leaves
            // recomposer.d null.
            recomposer.d = closeCause
            recomposer.r.k(null, n0.l0_2.ShutDown)
        }
        return Unit
    }

            /**
             * Before forwarding, the previous value is read from primaryLd.d(). That value is then
             * compared with the incoming p1.
             */
            0 -> {
                // only forwards values that differ from the current one
                val primaryLd = primary as L_2<Any?>
                val previousValue = primaryLd.d()
                val mFirstTime = secondary as kotlin.jvm.internal.u_2
                // While mFirstTime.d is true, any value passes, even a repeat, and the flag is
                // then cleared. After that, null to null is dropped, null to non-null passes, and
                // non-null values pass only when they are unequal. Example: current 5 with p1 5 is
                // skipped, and current 5 with p1 6 is forwarded.
                if (mFirstTime.d || (previousValue == null && p1 != null) || (previousValue != null && previousValue != p1)) {
                    mFirstTime.d = false
                    primaryLd.j(p1)
                }
                Unit
            }
            /**
             * Maps p1 through the function in secondary and sets the result on primary with no
             * equality check. Equal mapped values are therefore forwarded again.
             */
            1 -> {
                val primaryLd = primary as L_2<Any?>
                val t = (secondary as Function1<Any?, Any?>).invoke(p1)
                primaryLd.j(t)
                Unit
            }
            /**
             * Counts how many times the view has been registered, using _this.s. Only the first
             * call, when the count is 0, installs listener _this.t on the view. Every call raises
             * the count. The branch yields whatever W0.O_2 returns for selector 5 with the same
             * pair.
             */
            2 -> {
                val _this = primary as b0.Z_2
                val view = secondary as View
                if (_this.s == 0) {
                    val listener = _this.t
                    P1.N_2.u(view, listener)
                    // Insets are requested right away only for a view that is already attached.
                    if (view.isAttachedToWindow) {
                        view.requestApplyInsets()
                    }
                    view.addOnAttachStateChangeListener(listener)
                    P1.a0_2.p(view, listener)
                }
                // Because the count rises on every call, three calls install the listener once and
                // leave s at 3.
                _this.s = _this.s + 1
                W0.O_2(5, _this, view)
            }

            /**
             * Removes one occurrence of secondary from _this.c. The branch then yields W0.O_2 for
             * selector 6 with the same pair.
             */
            3 -> {
                val _this = primary as d0.G_2
                val nodeToRemove = secondary
                (_this.c as MutableCollection<Any?>).remove(nodeToRemove)
                W0.O_2(6, _this, nodeToRemove)
            }

            /**
             * Resolves a typeface for cacheKey (secondary) with the resolver in primary. For a
             * family of type h1.q_2, it picks fonts by weight and style and walks them by loading
             * strategy. For other families it uses the platform typefaces. A result available at
             * once is wrapped as h1.L_2(value, true). When some fonts still need async loading,
             * the result is h1.K_2 around a loader that is launched here and that receives
             * onAsyncCompletion (p1).
             */
            4 -> {
                val onAsyncCompletion = p1 as Function1<Any?, Any?>
                val _this = primary as h1.o_2
                val fontListAdapter = _this.d
                val cacheKey = secondary as h1.J_2
                val platformFontLoader = _this.a
                val createDefaultTypeface = _this.f
                val targetFontFamily = cacheKey.a
                var result: Any? = null

                if (targetFontFamily is h1.q_2) {
                    var candidateFonts = targetFontFamily.g as List<h1.E_2>
                    val weight = cacheKey.b
                    val style = cacheKey.c

                    // weight and style both have to match first
                    var fontFilters: List<h1.E_2> = candidateFonts.filter {
                        it.b == weight && h1.u_2.a(it.c, style)
                    }

                    // When no font matches both weight and style, the candidates shrink to the
                    // fonts whose style matches. If none match the style, every font stays. A
                    // single weight is then chosen from what remains.
                    if (fontFilters.isEmpty()) {
                        candidateFonts = candidateFonts.filter { h1.u_2.a(it.c, style) }.ifEmpty { candidateFonts }
                        val targetWeight = weight.d

                        // closest lighter and closest heavier weight; both are the same on an exact match
                        fun closestWeight(preferLighter: Boolean, accept: (h1.y_2) -> Boolean): h1.y_2? {
                            var lighter: h1.y_2? = null
                            var heavier: h1.y_2? = null
                            for (font in candidateFonts) {
                                val fontWeight = font.b
                                if (!accept(fontWeight)) {
                                    continue
                                }
                                if (fontWeight.d < targetWeight) {
                                    if (lighter == null || fontWeight.d > lighter.d) {
                                        lighter = fontWeight
                                    }
                                } else if (fontWeight.d <= targetWeight) {
                                    lighter = fontWeight
                                    heavier = fontWeight
                                    break
                                } else if (heavier == null || fontWeight.d < heavier.d) {
                                    heavier = fontWeight
                                }
                            }
                            return if (preferLighter) lighter ?: heavier else heavier ?: lighter
                        }

                        // A requested weight that compares below h1.y_2.e prefers the lighter
                        // neighbour. One that compares above h1.y_2.f prefers the heavier
                        // neighbour.
                        if (weight.a(h1.y_2.e) < 0) {
                            val matchedWeight = closestWeight(true) { true }
                            fontFilters = candidateFonts.filter { it.b == matchedWeight }
                        } else {
                            val maxWeight = h1.y_2.f
                            if (weight.a(maxWeight) > 0) {
                                val matchedWeight = closestWeight(false) { true }
                                fontFilters = candidateFonts.filter { it.b == matchedWeight }
                            } else {
                                // Between those bounds, it first considers only weights whose
                                // value is at most maxWeight's and prefers the heavier one. If no
                                // font carries that weight, it retries over weights at least
                                // minWeight's.
                                val matchedWeight = closestWeight(false) { it.d <= maxWeight.d }
                                fontFilters = candidateFonts.filter { it.b == matchedWeight }
                                if (fontFilters.isEmpty()) {
                                    val minWeight = h1.y_2.f
                                    val fallbackWeight = closestWeight(false) { it.d >= minWeight.d }
                                    fontFilters = candidateFonts.filter { it.b == fallbackWeight }
                                }
                            }
                        }
                    }

                    val fontCache = fontListAdapter.a

                    // typeface that an earlier load already cached
                    fun cachedResult(font: h1.E_2): h1.h_2? {
                        val key = h1.i_2(font)
                        return (fontCache.e as g1.b_2).a(key) as h1.h_2?
                            ?: (fontCache.f as g1.c_2).a(key) as h1.h_2?
                    }

                    // Collects async fonts that have no cached entry, in fontFilters order. It
                    // stays null when no font is pending.
                    var pendingFonts: MutableList<h1.E_2>? = null
                    lateinit var loaded: Pair<MutableList<h1.E_2>?, Any?>
                    var index = 0
                    // Walks fontFilters in order and stops at the first font that yields a
                    // typeface. If the list runs out, createDefaultTypeface(cacheKey) becomes the
                    // initial value, still paired with any pending fonts.
                    while (true) {
                        if (index >= fontFilters.size) {
                            loaded = Pair(pendingFonts, createDefaultTypeface.invoke(cacheKey))
                            break
                        }
                        val font = fontFilters[index]
                        val loadingStrategy = font.e
                        // For strategy 0, the font is required. A loader exception or a null
                        // typeface throws IllegalStateException instead of moving on to the next
                        // font.
                        if (B3_2.a(loadingStrategy, 0)) {
                            // blocking
                            val cached = synchronized(fontCache.g as Y9.h_2) { cachedResult(font) }
                            val typeface = if (cached != null) {
                                cached.a
                            } else {
                                val fresh = try {
                                    platformFontLoader.i(font)
                                } catch (e: Exception) {
                                    throw IllegalStateException("Unable to load font $font", e)
                                }
                                f3.m.S(fontCache, font, platformFontLoader, fresh)
                                fresh
                            }
                            if (typeface == null) {
                                throw IllegalStateException("Unable to load font $font")
                            }
                            loaded = Pair(pendingFonts, C3_2.a(cacheKey.d, typeface, font, cacheKey.b, cacheKey.c))
                            break
                        } else if (B3_2.a(loadingStrategy, 1)) {
                            // optional local
                            val cached = synchronized(fontCache.g as Y9.h_2) { cachedResult(font) }
                            val typeface = if (cached != null) {
                                cached.a
                            } else {
                                val fresh = try {
                                    platformFontLoader.i(font)
                                } catch (e: Throwable) {
                                    null
                                }
                                // f3.m.S receives the result even when the load failed and fresh
                                // is null.
                                f3.m.S(fontCache, font, platformFontLoader, fresh)
                                fresh
                            }
                            if (typeface == null) {
                                index++
                                continue
                            }
                            loaded = Pair(pendingFonts, C3_2.a(cacheKey.d, typeface, font, cacheKey.b, cacheKey.c))
                            break
                        } else if (B3_2.a(loadingStrategy, 2)) {
                            // async: fonts not cached yet are loaded later
                            val cached = synchronized(fontCache.g as Y9.h_2) { cachedResult(font) }
                            // An async font missing from the cache is queued and skipped for now.
                            // A cached entry whose typeface is null is skipped without being
                            // queued.
                            if (cached == null) {
                                if (pendingFonts == null) {
                                    pendingFonts = mutableListOf(font)
                                } else {
                                    pendingFonts.add(font)
                                }
                                index++
                                continue
                            }
                            val typeface = cached.a
                            if (typeface == null) {
                                index++
                                continue
                            }
                            loaded = Pair(pendingFonts, C3_2.a(cacheKey.d, typeface, font, cacheKey.b, cacheKey.c))
                            break
                        } else {
                            throw IllegalStateException("Unknown font type $font")
                        }
                    }

                    val pending = loaded.first
                    val initialValue = loaded.second
                    // With nothing pending, the first value is final. Otherwise the loader gets
                    // the pending list and initialValue, and it is launched on fontListAdapter.b
                    // with start he.I_2.UNDISPATCHED before the caller receives h1.K_2.
                    result = if (pending == null) {
                        h1.L_2(initialValue, true)
                    } else {
                        val asyncLoader = h1.g_2(pending, initialValue, cacheKey, fontListAdapter.a, onAsyncCompletion, platformFontLoader)
                        fontListAdapter.b.launch(start = he.I_2.UNDISPATCHED, block = h1.r_2(asyncLoader, null))
                        h1.K_2(asyncLoader)
                    }
                }

                // no font list family, fall back to the platform typefaces
                if (result == null) {
                    val platformAdapter = _this.e
                    val fontFamily = cacheKey.a
                    // A null family or an h1.k_2 family uses the lookup by weight and style. An
                    // h1.z_2 family uses the family-specific lookup. Any other kind leaves
                    // platformResult null and throws.
                    val isDefault = fontFamily == null || fontFamily is h1.k_2
                    val platformTypefaces = platformAdapter.e as h1.D_2
                    val style = cacheKey.c
                    val weight = cacheKey.b
                    val platformResult: h1.L_2? = if (isDefault) {
                        val typeface: Typeface = platformTypefaces.e(weight, style)
                        h1.L_2(typeface, true)
                    } else if (fontFamily is h1.z_2) {
                        val typeface: Typeface = platformTypefaces.g(fontFamily, weight, style)
                        h1.L_2(typeface, true)
                    } else {
                        null
                    }
                    if (platformResult == null) {
                        throw IllegalStateException("Could not load font")
                    }
                    result = platformResult
                }
                result
            }

            /**
             * Under the lock _this.e, the branch stores t under key in _this.f when t.a() is true.
             * Otherwise it removes the key.
             */
            5 -> {
                val t = p1 as h1.M_2
                val _this = primary as f3.l
                val key = secondary as h1.J_2
                synchronized(_this.e as Y9.h_2) {
                    if (t.a()) {
                        (_this.f as g1.b_2).b(key, t)
                    } else {
                        (_this.f as g1.b_2).c(key)
                    }
                }
                Unit
            }

            /**
             * Passes the Runnable in secondary to _this.f.removeCallbacks. The argument p1 is
             * ignored.
             */
            6 -> {
                val _this = primary as ie.d_2
                val r = secondary as Runnable
                _this.f.removeCallbacks(r)
                Unit
            }

            /**
             * p1 is the card id. When the fragment's station has no id, nothing happens. Otherwise
             * j4.b receives the activity, the view lifecycle owner, two values derived from the
             * ComposeView in secondary, and three lambdas built from the fragment, one of which
             * carries the card and station ids.
             */
            7 -> {
                val carrefourCardId = p1 as String
                val fragment = primary as RefuelStationFragment
                val stationId = fragment.station.id
                if (stationId != null) {
                    val activity = fragment.requireActivity()
                    val viewLifecycleOwner = fragment.viewLifecycleOwner
                    val composeView = secondary as ComposeView
                    j4.b(
                        activity,
                        viewLifecycleOwner,
                        i0_2.i(composeView),
                        g4_2.a(composeView),
                        B5.j_2(fragment, carrefourCardId, stationId, 12),
                        k8.j_2(fragment, 1),
                        k8.j_2(fragment, 2)
                    )
                }
                Unit
            }

            /**
             * Adds _this to _this.p with its stored layout params _this.q before calling _this.h
             * with secondary. The branch yields W0.N_2(_this, 5).
             */
            8 -> {
                val _this = primary as l0.c0_2
                val layoutParams: WindowManager.LayoutParams = _this.q
                _this.p.addView(_this, layoutParams)
                _this.h(secondary as o1.k_2)
                W0.N_2(_this, 5)
            }

            9 -> removeFrameAwaiter(p1)

            10 -> removeWaiter(p1)

            11 -> closeRecomposer(p1)

            /**
             * Passes p1 to composition.z. When secondary is non-null, p1 is also added to that
             * set, and a null secondary only skips the add.
             */
            12 -> {
                val composition = primary as n0.v_2
                composition.z(p1)
                val readSet = secondary as p0.b_2<Any?>?
                readSet?.add(p1)
                Unit
            }

            18 -> {
                val placementScope = p1 as T0.P_2
                val measurer = primary as s1.t_2
                val measurables = secondary as List<*>

                // frames of the root's children, filled on the first layout
                val frameCache = measurer.d as LinkedHashMap<Any?, Any?>
                if (frameCache.isEmpty()) {
                    for (child in measurer.a.s0 as ArrayList<x1.e_2>) {
                        val companion = child.i0
                        if (companion !is T0.H_2) {
                            continue
                        }
                        val frame = child.k
                        val widget = frame.a
                        if (widget != null) {
                            frame.b = widget.s()
                            frame.c = widget.t()
                            widget.s()
                            widget.t()
                            frame.a(widget.k)
                        }
                        frameCache[companion] = w1.d_2(frame)
                    }
                }

                // Measurables are handled in order. The loop stops at the first one that has no
                // cached frame, so later ones are not placed either. A measurable with no
                // placeable in measurer.b is skipped.
                for (index in measurables.indices) {
                    val measurable = measurables[index] as T0.H_2
                    val frame = frameCache[measurable] as w1.d_2? ?: break
                    val placeables = measurer.b as LinkedHashMap<Any?, Any?>
                    // The direct placement at (b, c) needs all nine values, f through n, to be
                    // NaN. A single set value takes the other path. Example: only k = 2f gives a
                    // layer placement with zIndex 2.
                    if (frame.f.isNaN()
                        && frame.g.isNaN()
                        && frame.h.isNaN()
                        && frame.i.isNaN()
                        && frame.j.isNaN()
                        && frame.k.isNaN()
                        && frame.l.isNaN()
                        && frame.m.isNaN()
                        && frame.n.isNaN()
                    ) {
                        val x = (frameCache[measurable] as w1.d_2?)!!.b
                        val y = (frameCache[measurable] as w1.d_2?)!!.c
                        val placeable = placeables[measurable] as T0.Q_2?
                        if (placeable != null) {
                            T0.P_2.f(placementScope, placeable, u4_2.a(x, y))
                        }
                    } else {
                        // the frame carries transforms, so it is placed with a layer
                        val layerBlock = r8.j_2(frame, 2)
                        val x = (frameCache[measurable] as w1.d_2?)!!.b
                        val y = (frameCache[measurable] as w1.d_2?)!!.c
                        // If k is NaN, the zIndex is 0.
                        val zIndex = if (frame.k.isNaN()) 0.0f else frame.k
                        val placeable = placeables[measurable] as T0.Q_2?
                        if (placeable != null) {
                            T0.P_2.i(placeable, x, y, zIndex, layerBlock)
                        }
                    }
                }
                Unit
            }

            /**
             * Fills navigation options. Both animation ids start at -1, v2.c_2.j may change them,
             * and they are then copied into options.g and options.h. Fields i and j are reset to
             * -1. Only a destination of type H_2 goes on to the hierarchy check.
             */
            20 -> {
                val builder = p1 as app.nav.core.O_2
                val animBuilder = v2.c_2.j
                val anim = v2.e_2()
                anim.a = -1
                anim.b = -1
                animBuilder.invoke(anim)
                val options = builder.a
                options.g = anim.a
                options.h = anim.b
                options.i = -1
                options.j = -1
                val destination = primary as app.nav.core.E_2
                if (destination is app.nav.core.H_2) {
                    val navController = secondary as app.nav.core.K_2
                    // pops up to the start destination unless the current destination's parent is in this hierarchy
                    val iterator = G0_2.e(destination).iterator()
                    // The loop ends on the first hierarchy entry equal to navController.g()?.e. If
                    // the iterator runs out, builder.a is called once instead. With no current
                    // destination, that value is null and only a null entry would stop the loop.
                    while (true) {
                        if (!iterator.hasNext()) {
                            builder.a(H0_2.a(navController.i()).k, v2.c_2.k)
                            break
                        }
                        val hierarchyEntry = iterator.next() as app.nav.core.E_2
                        if (hierarchyEntry == navController.g()?.e) {
                            break
                        }
                    }
                }
                Unit
            }

            /**
             * Lets the navigator in primary resolve the entry's destination using the entry's
             * arguments and the options in secondary. A null result yields null. The same
             * destination returns the original entry. A different destination gets a new entry
             * from u4.a_2.e, with arguments from finalDest.d and the controller's state.
             */
            21 -> {
                val backStackEntry = p1 as v2.q_2
                val destination = backStackEntry.e as? app.nav.core.E_2
                if (destination != null) {
                    val globalArgs: Bundle? = backStackEntry.a()
                    val navOptions = secondary as app.nav.core.N_2?
                    val navigator = primary as app.nav.core.Y_2<app.nav.core.E_2>

                    val finalDest = navigator.c(destination, globalArgs, navOptions)
                    if (finalDest != null) {
                        if (finalDest == destination) {
                            return backStackEntry
                        }
                        val state = navigator.b()
                        val finalArgs = finalDest.d(backStackEntry.a())
                        val navController = state.h
                        return u4.a_2.e(navController.a, finalDest, finalArgs, navController.j(), navController.p)
                    }
                }
                null
            }

            /**
             * Removes a station from the dialog. Type 1 drops its recharge point from the selected
             * points, and any other type drops its diesel point. The station then leaves the list
             * in secondary, the adapter is refreshed if present, and onStationRemoved receives the
             * station.
             */
            22 -> {
                val station = p1 as VMStation
                val dialog = primary as StationListDialog
                if (station.type == 1) {
                    val rechargePoints = dialog.selectedPoints.rechargePoints
                    val rechargePoint: StationRechargePointM? = station.rechargePoint
                    (rechargePoints as MutableCollection<Any?>).remove(rechargePoint)
                } else {
                    val dieselPoints = dialog.selectedPoints.dieselPoints
                    val dieselPoint: StationDieselPointM? = station.dieselPoint
                    (dieselPoints as MutableCollection<Any?>).remove(dieselPoint)
                }
                (secondary as ArrayList<Any?>).remove(station)
                dialog.adapter?.notifyDataSetChanged()
                dialog.onStationRemoved.invoke(station)
                Unit
            }

            /**
             * Calls C on the controller in primary with secondary, then yields the result of
             * x2.p_2().
             */
            23 -> {
                (primary as app.nav.core.K_2).C(secondary as B_2)
                x2.p_2()
            }

            /**
             * Yields W0.O_2 for selector 9 with the state and the entry.
             */
            24 -> {
                val state = primary as P0_2
                val entry = secondary as x2.i_2
                W0.O_2(9, state, entry)
            }

