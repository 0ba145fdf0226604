// Rest of AnimatorCallbacks (app/ui/callbacks/AnimatorCallbacks.kt), line for line as the first commit has them, with the
// imports they use: its ViewAnimationListener constructor, onAnimationCancel (kinds 3 and 10), onAnimationEnd's kinds 0-10 and
// onAnimationStart's kinds 3 and 4 (Material's and AppCompat's behaviours and layouts, read through their private members, and
// drawable, indicator, slide and log pieces that no file holds). Nothing in src/main/java creates those kinds; these lines go back
// into that class's whens when a caller of their kind comes in.
package app.ui.callbacks

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import androidx.appcompat.widget.ActionBarOverlayLayout
import app.drawable.DrawableTint
import app.graphics.AnimatedDrawable
import app.indicator.IndicatorAnimation
import app.logs.LogsFeature
import app.progress.DrawableAnimationCallback
import app.slide.SlideController
import app.transition.TransitionAnimator
import app.view.ViewAnimationListener
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.transformation.ExpandableTransformationBehavior
import java.lang.ref.Reference
import java.util.ArrayList

    /**
     * Wraps the listener with kind 3, so this callback's start, end and cancel events reach the
     * listener's onStart, onEnd and onCancel.
     */
    constructor(listener: ViewAnimationListener, view: View) : this(listener, 3)

    /**
     * Only kinds 3 and 10 react to a cancel. Every other kind falls through to the adapter's
     * default handling.
     */
    override fun onAnimationCancel(animation: Animator) {
        when (kind) {
            3 -> {
                val listener = target as ViewAnimationListener
                listener.onCancel()
            }

            10 -> {
                val layout = target as ActionBarOverlayLayout
                // Kind 10 clears the layout's current top animator and fling flag on both cancel
                // and end. Either way the animation stops, the layout keeps no reference to a
                // finished animator and is no longer marked as flinging.
                layout.mCurrentActionBarTopAnimator = null
                layout.mAnimatingForFling = false
            }

            else -> super.onAnimationCancel(animation)
        }
    }
    /**
     * This when has no else branch, so a kind outside 0-10 ignores the end event.
     */
    override fun onAnimationEnd(animation: Animator) {
        when (kind) {
            0 -> {
                val behavior = target as HideBottomViewOnScrollBehavior<*>
                behavior.currentAnimator = null
            }

            1 -> {
                val behavior = target as BottomSheetBehavior<*>
                // Kind 1 moves the sheet to the hidden state first, then asks its view for a new
                // layout. The view reference and its referent are both null-checked, so a sheet
                // whose view is gone only changes state.
                behavior.setStateInternal(BottomSheetBehavior.STATE_HIDDEN)
                val reference: Reference<*>? = behavior.viewRef
                if (reference != null && reference.get() != null) {
                    (behavior.viewRef.get() as View).requestLayout()
                }
            }

            2 -> {
                val transition = target as TransitionAnimator
                transition.onAnimationFinished()
                // The listener removes itself once the transition finishes. An animator that is
                // started again therefore does not call onAnimationFinished a second time through
                // this callback.
                animation.removeListener(this)
            }

            3 -> {
                val listener = target as ViewAnimationListener
                listener.onEnd()
            }

            4 -> {
                val drawable = target as AnimatedDrawable
                // The callbacks are copied before the loop runs, so the iteration uses a snapshot
                // of the list as it stood at the end event. Each callback whose indicator has a
                // non-null tint applies it to the drawable, so the last such tint in the list is
                // the one that stays.
                val arrayList = ArrayList(drawable.callbacks)
                val size = arrayList.size
                for (i in 0 until size) {
                    val tint = (arrayList[i] as DrawableAnimationCallback).indicator.tint
                    if (tint != null) {
                        DrawableTint.setTintList(drawable, tint)
                    }
                }
            }

            5 -> {
                val bar = target as LogsFeature
                // The field is cleared only when the ending animation is the one the feature still
                // holds. If a newer animator has replaced it, a late end from the old one leaves
                // the newer animator in place.
                if (bar.animator as ValueAnimator? === animation) {
                    bar.animator = null
                }
            }

            6 -> {
                val slide = target as SlideController
                // Kind 6 returns the view's translation and the controller's offset to zero
                // together, so the two stay in step after the slide.
                slide.view.translationY = 0f
                slide.setOffset(0f)
            }

            7 -> {
                val behavior = target as SideSheetBehavior<*>
                behavior.setStateInternal(SideSheetBehavior.STATE_HIDDEN)
                val reference: Reference<*>? = behavior.viewRef
                if (reference != null && reference.get() != null) {
                    (behavior.viewRef.get() as View).requestLayout()
                }
            }

            8 -> {
                val indicator = target as IndicatorAnimation
                // Kind 8 resets the indicator's state and starts the same animator again. Each end
                // therefore begins a new run, and the indicator repeats until something else stops
                // it.
                indicator.resetState()
                indicator.animator.start()
            }

            9 -> {
                val behavior = target as ExpandableTransformationBehavior
                behavior.currentAnimation = null
            }

            10 -> {
                val layout = target as ActionBarOverlayLayout
                layout.mCurrentActionBarTopAnimator = null
                layout.mAnimatingForFling = false
            }

        }
    }

    /**
     * Only kinds 3 and 4 react to the start event. Kind 4 notifies a snapshot of the drawable's
     * callbacks, in the same way the end handler copies the list before applying tints.
     */
    override fun onAnimationStart(animation: Animator) {
        when (kind) {
            3 -> {
                val listener = target as ViewAnimationListener
                listener.onStart()
            }

            4 -> {
                val drawable = target as AnimatedDrawable
                val arrayList = ArrayList(drawable.callbacks)
                val size = arrayList.size
                for (i in 0 until size) {
                    (arrayList[i] as DrawableAnimationCallback).onAnimationStart(drawable)
                }
            }

        }
    }
