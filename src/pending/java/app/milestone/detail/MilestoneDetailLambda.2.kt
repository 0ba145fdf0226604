// Rest of MilestoneDetailLambda (app/milestone/detail/MilestoneDetailLambda.kt): kinds 1-4 and the else,
// which no line creates. These lines go back into the when of that class when a caller of their kind comes in.
import androidx.compose.runtime.MutableState
import X.D_2
import X.G_2
import Z.f0_2
import Z.r_2
import android.os.Bundle
import he.H_2
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import n0.P0_2
import screenconfig.ScreenConfig
import screens.GuardedScreenTransition
import screens.ScreenHolder
import screens.ScreenTransition
import v2.E_2
import v2.K_2
import v2.q_2

    /**
     * Kind 1 constructor: onChange goes to callback, the animatable to navigate, the animation
     * state to state and the BooleanRef to target.
     */
    constructor(
        animatable: X.b_2,
        animationState: X.j_2,
        onChange: Function1<Any?, Any?>?,
        changed: Ref.BooleanRef,
    ) : this(onChange, animatable, animationState, changed, 1)

            /**
             * Kind 1 clamps the scope's latest value into the animatable's bounds; only when
             * clamping moves it does the branch write the clamped value back, call scope.a() and
             * set the BooleanRef, while onChange runs on both paths.
             */
            1 -> {
                val scope = input as X.h_2
                val animatable = navigate as X.b_2
                X.c_2.r(scope, animatable.c)
                val scopeValue = scope.e
                var value = scopeValue.value
                val lowerBound = animatable.i
                val upperBound = animatable.j
                // Clamping runs only when the bounds in i and j differ from those in g and h; each
                // component is coerced on its own, so with bounds 0 to 100 a component of 120
                // becomes 100 and one of 50 stays.
                if (lowerBound != animatable.g || upperBound != animatable.h) {
                    // Clamp the new value into the animatable's bounds
                    val converter = animatable.a
                    val vector = converter.a.invoke(value) as X.o_2
                    val size = vector.b()
                    var clamped = false
                    for (index in 0 until size) {
                        if (vector.a(index) < lowerBound.a(index) || vector.a(index) > upperBound.a(index)) {
                            vector.e(vector.a(index).coerceIn(lowerBound.a(index), upperBound.a(index)), index)
                            clamped = true
                        }
                    }
                    // The vector is converted back only if some component moved, so an in-range
                    // value keeps its original object.
                    if (clamped) {
                        value = converter.b.invoke(vector)
                    }
                }
                val changed = value != scopeValue.value
                val onChange = callback as Function1<Any?, Any?>?
                if (changed) {
                    animatable.c.e.value = value
                    (state as X.j_2).e.value = value
                    onChange?.invoke(animatable)
                    scope.a()
                    (target as Ref.BooleanRef).element = true
                } else {
                    onChange?.invoke(animatable)
                }
                Unit
            }

            /**
             * Kind 2 is a per-frame step fed a frame time in nanoseconds; an override held in
             * callback replaces it when computing play time, but not when setting the start time.
             */
            2 -> {
                val frameTimeNanos = (input as Number).toLong()
                val override = (callback as MutableState).value as P0_2?
                val currentTimeNanos = if (override != null) (override.value as Number).toLong() else frameTimeNanos
                val transition = navigate as G_2
                val animations = transition.a
                val scope = target as H_2
                val durationScale = state as Ref.FloatRef
                // The start time resets on the first frame, while c still holds Long.MIN_VALUE,
                // and whenever the duration scale changes; every animation is then flagged through
                // j to restart from the new play time.
                if (transition.c == Long.MIN_VALUE || durationScale.element != X.c_2.m(scope.k())) {
                    transition.c = frameTimeNanos
                    val size = animations.f
                    for (index in 0 until size) {
                        (animations.d[index] as D_2).j = true
                    }
                    durationScale.element = X.c_2.m(scope.k())
                }
                val scale = durationScale.element
                // A scale of zero skips timing: each animation jumps straight to h.d and stays
                // flagged for restart.
                if (scale == 0.0f) {
                    val size = animations.f
                    for (index in 0 until size) {
                        val animation = animations.d[index] as D_2
                        animation.g.value = animation.h.d
                        animation.j = true
                    }
                } else {
                    // Play time is elapsed time divided by the scale: 2,000,000 ns since the start
                    // at a scale of 0.5 gives 4,000,000 ns.
                    val playTimeNanos = ((currentTimeNanos - transition.c) / scale).toLong()
                    val size = animations.f
                    var finished = true
                    for (index in 0 until size) {
                        val animation = animations.d[index] as D_2
                        if (!animation.i) {
                            animation.l.b.value = false
                            if (animation.j) {
                                animation.j = false
                                animation.k = playTimeNanos
                            }
                            val elapsedNanos = playTimeNanos - animation.k
                            animation.g.value = animation.h.f(elapsedNanos)
                            animation.i = animation.h.e(elapsedNanos)
                        }
                        if (!animation.i) {
                            finished = false
                        }
                    }
                    // finished stays true only if every animation reports done through i, and d is
                    // set to its negation.
                    transition.d.value = !finished
                }
                Unit
            }

            /**
             * Kind 3 returns, rather than runs, a ScreenTransition for the input screen wrapped
             * twice in GuardedScreenTransition, the inner with the Function0 from state and the
             * outer with the one from target.
             */
            3 -> {
                val screen = input as ScreenHolder
                GuardedScreenTransition(
                    GuardedScreenTransition(
                        ScreenTransition(screen, callback as ScreenConfig, navigate as Function0<Unit>),
                        true,
                        state as Function0<Unit>,
                    ),
                    true,
                    target as Function0<Unit>,
                )
            }

            /**
             * Kind 4 hands the offset change since the last call to the handler in navigate and
             * stores the new offset and velocity; a delta of 6 with 5 consumed leaves 1, above
             * 0.5, so scope.a() is called, while 5.8 consumed leaves 0.2 and does not.
             */
            4 -> {
                val scope = input as X.h_2
                val offsetNow = (scope.e.value as Number).toFloat()
                val lastValue = callback as Ref.FloatRef
                val delta = offsetNow - lastValue.element
                val consumed = (navigate as f0_2).a(delta)
                lastValue.element = (scope.e.value as Number).toFloat()
                val velocity = (scope.a.b.invoke(scope.f) as Number).toFloat()
                (state as Ref.FloatRef).element = velocity
                if (abs(delta - consumed) > 0.5f) {
                    scope.a()
                }
                target as r_2
                Unit
            }

            else -> {
                // The flag in callback is set before the call on the object in navigate, which
                // gets target as a possibly null Bundle and an empty list last.
                val entry = input as q_2
                (callback as Ref.BooleanRef).element = true
                (navigate as K_2).a(state as E_2, target as Bundle?, entry, emptyList())
                Unit
            }
