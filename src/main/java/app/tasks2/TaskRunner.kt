/*
 * Runs one of three UI jobs chosen by kind, and casts target to the type that job needs, so kind
 * and target must match. Kind 2 resizes an image to fill its parent's height minus a sibling
 * container's height. Kind 5 builds an AnimatorSet from an AnimationBuilder's transitions once,
 * then starts it on every run. Each transition is handled only after the transitions of the views
 * that block it, and its position, alpha and margin animators are collected into one set played
 * together. Any other kind requests a new layout of a TickSeekBar.
 */
package app.tasks2

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.animation4.AnimationBuilder
import app.animation4.TransitionInfo
import app.ui.callbacks.AnimatorCallbacks
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.customs_views.tickseekbar.TickSeekBar
import errors.UnexpectedBranchException
import app.text.AnalyticsTextUtils
import margins.MarginExpectation
import app.graphics2.MarginUpdateListener
import animation2.MoveTransition
import animation2.VisibilityAnimatorListener
import animation.PositionAnimationCalc
import units.DimensionUtils
import app.sheet.AnimationUpdateDispatcher
import java.util.ArrayList

/** Runs one of several UI and websocket tasks, selected by [kind]. */
class TaskRunner(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            2 -> {
                val imageView = (this.target as View?)!!.findViewById<ImageView>(R.id.promoImage)!!
                val viewGroup =
                    imageView.getParent() as ViewGroup
                val container = (target as View?)!!
                    .findViewById<ViewGroup>(R.id.button_regis)!!
                val measuredHeight = container.measuredHeight
                val layoutParams =
                    imageView.getLayoutParams()
                // Height left for the image is the parent's measured height minus the container's,
                // clamped to at least 1 px; a parent of 1000 px with a 200 px container gives 800,
                // and a 1200 px container gives 1.
                layoutParams.height = maxOf(viewGroup.measuredHeight - measuredHeight, 1)
                imageView.setLayoutParams(layoutParams)
            }

            5 -> {
                val fabricCrashlyticsAnalyticsEngine = target as AnimationBuilder?
                // Builds the animator set once; a view is processed only after the views it depends on.
                if (fabricCrashlyticsAnalyticsEngine!!.animatorSet == null) {
                    // The set is stored on the builder, so later runs skip this whole block and
                    // only restart the same set.
                    fabricCrashlyticsAnalyticsEngine.animatorSet = AnimatorSet()
                    if (fabricCrashlyticsAnalyticsEngine.interpolator != null) {
                        fabricCrashlyticsAnalyticsEngine.animatorSet!!
                            .setInterpolator(fabricCrashlyticsAnalyticsEngine.interpolator)
                    }
                    fabricCrashlyticsAnalyticsEngine.animatorSet!!
                        .setDuration(fabricCrashlyticsAnalyticsEngine.duration)
                    val allAnimators = ArrayList<Animator>()
                    val remaining = ArrayList<TransitionInfo>()
                    val pendingViews = fabricCrashlyticsAnalyticsEngine.pending
                    val viewCalculator = fabricCrashlyticsAnalyticsEngine.dispatcher
                    // First pass: each transition's blocking set becomes the union of the views of
                    // all its items, its own view is marked pending, and the dispatcher's
                    // view-to-transition map is filled; a repeated view replaces the earlier
                    // entry.
                    val it = fabricCrashlyticsAnalyticsEngine.transitions.iterator()
                    while (it.hasNext()) {
                        val next = it.next()
                        val set = next.blocking
                        set.clear()
                        for (item in next.items) {
                            set.addAll(item.views)
                        }
                        val view: View = next.view
                        pendingViews.add(view)
                        remaining.add(next)
                        viewCalculator.transitionsByView.put(view, next)
                    }
                    // Repeated passes over the remaining transitions; the loop ends only once
                    // every transition has been taken, so each blocking chain has to end at views
                    // that are no longer pending.
                    while (!remaining.isEmpty()) {
                        val remainingIterator: MutableIterator<TransitionInfo> = remaining.iterator()
                        while (true) {
                            if (!remainingIterator.hasNext()) {
                                break
                            }
                            val transitionInfo: TransitionInfo = remainingIterator.next()
                            val blockingViews = transitionInfo.blocking
                            var blocked: Boolean
                            // A transition with no blocking views can be handled at once.
                            if (blockingViews.isEmpty()) {
                                blocked = false
                            } else {
                                val pendingIterator = pendingViews.iterator()
                                blocked = false
                                // Blocked while any pending view is in this transition's blocking
                                // set. With A blocked by {B} and B blocked by nothing, in list
                                // order A then B: the first pass skips A and handles B, and the
                                // second pass handles A.
                                while (pendingIterator.hasNext()) {
                                    if (blockingViews.contains(pendingIterator.next())) {
                                        blocked = true
                                    }
                                }
                            }
                            if (!blocked) {
                                val items = transitionInfo.items
                                val viewToMove: View = transitionInfo.view
                                val positionAnimationCalc: PositionAnimationCalc =
                                    PositionAnimationCalc(items, viewToMove, viewCalculator)
                                positionAnimationCalc.calculate()
                                val animators = transitionInfo.animators
                                val positionAnimators = ArrayList<Animator>()
                                positionAnimationCalc.calculate()
                                // A position animator is made only when both the from and to
                                // values were computed; it runs the float between them and
                                // forwards each update to the dispatcher listener.
                                if (positionAnimationCalc.toValue != null) {
                                    val fromValue = positionAnimationCalc.fromValue
                                    if (fromValue != null) {
                                        val animator = ValueAnimator.ofFloat(fromValue, positionAnimationCalc.toValue!!)
                                        animator.addUpdateListener(AnimationUpdateDispatcher(positionAnimationCalc, 3))
                                        positionAnimators.add(animator)
                                    }
                                }
                                animators.addAll(positionAnimators)
                                // These expectation groups contribute no animators
                                for (item in items) {}
                                val otherAnimators = ArrayList<Animator>()
                                for (item in items) {}
                                animators.addAll(otherAnimators)
                                for (item in items) {}
                                animators.addAll(ArrayList())
                                for (item in items) {}
                                animators.addAll(ArrayList())
                                // The start offset captured by the move transition is used as the
                                // target alpha.
                                val moveTransition: MoveTransition = MoveTransition(items, viewToMove, viewCalculator)
                                moveTransition.captureStartOffset()
                                val alphaAnimators = ArrayList<Animator>()
                                moveTransition.captureStartOffset()
                                val targetAlpha = moveTransition.startOffset
                                if (targetAlpha != null) {
                                    val floatValue = targetAlpha.toFloat()
                                    // With a single value the animator starts from the view's
                                    // alpha at the moment it starts.
                                    val animator: Animator = ObjectAnimator.ofFloat(viewToMove, View.ALPHA, floatValue)
                                    // Fades to exactly 0 or 1 are skipped when the view already
                                    // has that alpha; any other target is always animated. The
                                    // listener gets the shared alpha list and a code for which
                                    // case applied.
                                    if (floatValue == 0.0f) {
                                        if (viewToMove.alpha != 0.0f) {
                                            alphaAnimators.add(animator)
                                            animator.addListener(VisibilityAnimatorListener(moveTransition, alphaAnimators, 0))
                                        }
                                    } else if (floatValue == 1.0f) {
                                        if (viewToMove.alpha != 1.0f) {
                                            alphaAnimators.add(animator)
                                            animator.addListener(VisibilityAnimatorListener(moveTransition, alphaAnimators, 1))
                                        }
                                    } else {
                                        alphaAnimators.add(animator)
                                        animator.addListener(VisibilityAnimatorListener(moveTransition, alphaAnimators, 2))
                                    }
                                }
                                animators.addAll(alphaAnimators)
                                val marginAnimators = ArrayList<Animator>()
                                for (item in items) {
                                    // Only margin expectations add animators here, and only for
                                    // views whose layout params carry margins; other views get
                                    // none.
                                    if (item is MarginExpectation) {
                                        val layoutParams = viewToMove.layoutParams
                                        val animator: ValueAnimator?
                                        if (layoutParams is ViewGroup.MarginLayoutParams) {
                                            val displayMetrics = viewToMove.context.resources.displayMetrics
                                            // The expected margin is converted from dp to px; 8 dp
                                            // at density 2 gives 16 px.
                                            val applyDimension = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, item.marginDp, displayMetrics)
                                            val side = item.side
                                            // The side's ordinal picks the current margin: 0 top,
                                            // 1 bottom, 2 left, 3 right; any other ordinal throws.
                                            val currentMargin = when (AnalyticsTextUtils.ordinalOf(side)) {
                                                0 -> DimensionUtils.dimensionOf(viewToMove.context, layoutParams.topMargin)
                                                1 -> DimensionUtils.dimensionOf(viewToMove.context, layoutParams.bottomMargin)
                                                2 -> DimensionUtils.dimensionOf(viewToMove.context, layoutParams.leftMargin)
                                                3 -> DimensionUtils.dimensionOf(viewToMove.context, layoutParams.rightMargin)
                                                else -> throw UnexpectedBranchException(0)
                                            }
                                            when (AnalyticsTextUtils.ordinalOf(side)) {
                                                0 -> {
                                                    // Both ends are truncated to Int, so 16.7 px
                                                    // animates to 16.
                                                    animator = ValueAnimator.ofInt(currentMargin.toInt(), applyDimension.toInt())
                                                    animator.addUpdateListener(MarginUpdateListener(layoutParams, viewToMove, 0))
                                                }
                                                1 -> {
                                                    animator = ValueAnimator.ofInt(currentMargin.toInt(), applyDimension.toInt())
                                                    animator.addUpdateListener(MarginUpdateListener(layoutParams, viewToMove, 1))
                                                }
                                                2 -> {
                                                    animator = ValueAnimator.ofInt(currentMargin.toInt(), applyDimension.toInt())
                                                    animator.addUpdateListener(MarginUpdateListener(layoutParams, viewToMove, 3))
                                                }
                                                3 -> {
                                                    animator = ValueAnimator.ofInt(currentMargin.toInt(), applyDimension.toInt())
                                                    animator.addUpdateListener(MarginUpdateListener(layoutParams, viewToMove, 2))
                                                }
                                                else -> throw UnexpectedBranchException(0)
                                            }
                                        } else {
                                            animator = null
                                        }
                                        if (animator != null) {
                                            marginAnimators.add(animator)
                                        }
                                    }
                                }
                                animators.addAll(marginAnimators)
                                // The transition's own animator list, including anything it
                                // already held, goes into the combined list.
                                allAnimators.addAll(animators)
                                // Dropping the view from pending unblocks transitions that wait on
                                // it, later in this pass or in the next; the iterator's remove
                                // keeps the running iteration valid.
                                pendingViews.remove(viewToMove)
                                remainingIterator.remove()
                            }
                        }
                    }
                    fabricCrashlyticsAnalyticsEngine.animatorSet!!
                        .addListener(AnimatorCallbacks(fabricCrashlyticsAnalyticsEngine, 11))
                    // Every collected animator plays at the same time, with the set's duration and
                    // any interpolator set above.
                    fabricCrashlyticsAnalyticsEngine.animatorSet!!.playTogether(allAnimators)
                }
                // Runs on every call, whether the set was just built or reused.
                fabricCrashlyticsAnalyticsEngine.animatorSet!!.start()
            }

            else -> (target as TickSeekBar?)!!.requestLayout()
        }
    }
}

