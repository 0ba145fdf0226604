/*
 * Holds five unrelated three-argument bodies in one class and picks one by kind on each invoke:
 * kinds 0 to 3, plus a fallback for every other value. The captured fields and the parameters have
 * no fixed type, and each branch casts them to what it needs. A wrong pairing of kind and captures
 * therefore throws ClassCastException. Kind 0 draws a close icon whose click handling depends on a
 * status string.
 */
package app.subscriptions.pay

import androidx.compose.runtime.internal.ComposableLambda
import T0.H_2
import T0.K_2
import T0.X_2
import V0.i_2
import W.s_2
import X.e0_2
import Y.E_2
import Y.b0_2
import android.graphics.Typeface
import android.text.Spannable
import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.c_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.milestone.detail.ActionLambda
import app.style.ViewModelActionLambda
import b0.T_2
import h1.u_2
import h1.y_2
import l0.S_2
import l0.V0_2
import n0.r_2
import n0.w0_2
import app.network.v4_2

class SubscriptionLambda(
    val kind: Int,
    val captured1: Any?,
    val captured2: Any?,
) : Xd.c_2 {

    /**
     * Fixes kind 1, with s_2.e as the predicate cast from captured1 and the state holder as
     * captured2.
     */
    constructor(stateHolder: e0_2) : this(1, s_2.e, stateHolder)

    /**
     * Maps to kind 0, with the label as captured1, which that branch compares with PENDING, and
     * onClick as captured2.
     */
    constructor(label: String, onClick: ViewModelActionLambda, variant: Int) : this(0, label, onClick)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (this.kind) {
            0 -> {
                // App bar content: a close icon, clickable unless the status is still pending
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Skips only when bits 0, 4 and 6 of changed come to exactly 16 and the composer
                // is skipping. For example, 16 or 18 masks to 16 and may skip, while 17 masks to
                // 17 and always redraws.
                if ((changed and 81) == 16 && composer.skipping) {
                    composer.P()
                } else {
                    val composerImpl = composer as Composer
                    composerImpl.U(693286680)
                    var clickModifier: Modifier = Modifier
                    val measurePolicy = T_2.a(b0.j_2.a, A0.a_2.k, composerImpl)
                    composerImpl.U(-1323940314)
                    val compositeKeyHash = composerImpl.P
                    val localMap = composerImpl.p()
                    val nodeFactory = i_2.b
                    val materializer = X_2.i(Modifier)
                    // When a is not an n0.d_2, the branch calls r_2.F() and then throws, so the
                    // row is never emitted.
                    if (composerImpl.a !is n0.d_2) {
                        r_2.F()
                        throw NullPointerException()
                    }
                    // Emits the layout node of the row
                    composerImpl.X()
                    if (composerImpl.O) {
                        composerImpl.o(nodeFactory)
                    } else {
                        composerImpl.j0()
                    }
                    r_2.R(composerImpl, measurePolicy, i_2.e)
                    r_2.R(composerImpl, localMap, i_2.d)
                    val setKeyHash = i_2.f
                    if (composerImpl.O || composerImpl.K() != compositeKeyHash) {
                        O.a_2.q(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
                    }
                    O.a_2.r(0, materializer, w0_2(composerImpl), composerImpl, 2058660585)
                    val sizeModifier = c_2.d(Modifier, 64f)
                    composerImpl.U(104941429)
                    // While the status is PENDING, clickModifier stays the bare Modifier, so the
                    // then call at the icon adds nothing and the icon gets no click handler.
                    if ((this.captured1 as String) != "PENDING") {
                        composerImpl.U(1157296644)
                        val onClose = this.captured2 as ViewModelActionLambda
                        val closeChanged = composerImpl.g(onClose)
                        var onClick = composerImpl.K()
                        // A new ActionLambda is built and stored with g0 only when g(onClose) is
                        // true or K() returned n0.l.a. Otherwise the lambda that K() returned is
                        // reused.
                        if (closeChanged || onClick === n0.l.a) {
                            onClick = ActionLambda(onClose, 22)
                            composerImpl.g0(onClick)
                        }
                        composerImpl.t(false)
                        clickModifier = androidx.compose.foundation.a_2.d(clickModifier, onClick as () -> Unit)
                    }
                    composerImpl.t(false)
                    val iconModifier = b_2.f(sizeModifier.then(clickModifier), 20f)
                    S_2.a(
                        tb.h_2.a(composerImpl, 2131231322),
                        "Icon close",
                        iconModifier,
                        0L,
                        composerImpl,
                        56,
                        8,
                    )
                    O.a_2.w(composerImpl, false, true, false, false)
                }
                return Unit
            }
            1 -> {
                // Measures the content; in lookahead the size is zero when the predicate rejects the current state
                val scope = p1 as K_2
                val placeable = (p2 as H_2).r((p3 as o1.a_2).a)
                // The predicate in captured1 is consulted only when scope.X() is true. Below, size
                // is split into its upper and lower 32 bits: 0x0000006400000032 gives 100 and 50,
                // and the rejected case 0L gives 0 and 0.
                val size: Long = if (scope.X()) {
                    val value = (this.captured2 as e0_2).c.getValue()
                    if (!((this.captured1 as (Any?) -> Boolean).invoke(value))) {
                        0L
                    } else {
                        v4_2.a(placeable.d, placeable.e)
                    }
                } else {
                    v4_2.a(placeable.d, placeable.e)
                }
                return K_2.k(
                    scope,
                    (size shr 32).toInt(),
                    (size and 0xffffffffL).toInt(),
                    D0.h_2(placeable, 3),
                )
            }
            2 -> {
                // Remembers a wrapper around the instance resolved for the interaction source
                val composerImpl = p2 as Composer
                composerImpl.U(-353972293)
                val indication = this.captured1 as b0_2?
                val instance = (indication ?: E_2.c).a(this.captured2 as a0.l, composerImpl)
                composerImpl.U(1157296644)
                val instanceChanged = composerImpl.g(instance)
                var remembered = composerImpl.K()
                // Same reuse rule as the close lambda, applied to the instance. Each U call here
                // is matched by a later t(false), in nested order.
                if (instanceChanged || remembered === n0.l.a) {
                    remembered = Y.e0_2(instance)
                    composerImpl.g0(remembered)
                }
                composerImpl.t(false)
                val result = remembered as Y.e0_2
                composerImpl.t(false)
                return result
            }
            3 -> {
                val composer = p2 as Composer
                // Same test as kind 0 with a narrower mask: p3 of 16 skips when the composer is
                // skipping, and 17 always reaches V0_2.d.
                if (((p3 as Number).toInt() and 0b10001) == 0b10000 && composer.skipping) {
                    composer.P()
                } else {
                    V0_2.d(
                        this.captured1 as ComposableLambda,
                        this.captured2 as (Any?, Any?) -> Any?,
                        composer,
                        0,
                    )
                }
                return Unit
            }
            else -> {
                // Applies the resolved typeface as a span over [start, end)
                val style = p1 as c1.q_2
                val start = (p2 as Number).toInt()
                val end = (p3 as Number).toInt()
                val fontFamily = style.f
                // A null c falls back to y_2.k, and the next two lines pass 0 and 1 when d or e is
                // null.
                val weight = style.c ?: y_2.k
                val fontStyle = u_2(style.d?.a ?: 0)
                val synthesis = h1.v_2(style.e?.a ?: 1)
                // The value returned by c is cast to Typeface, and the cast throws if it is
                // anything else.
                val typeface = (this.captured2 as Xd.d_2).c(fontFamily, weight, fontStyle, synthesis) as Typeface
                val span = f1.k_2(typeface, 0)
                (this.captured1 as Spannable).setSpan(span, start, end, 33)
                return Unit
            }
        }
    }
}
