package app.ui2

import android.view.View
import animation.KeyframeTrack
import app.animation4.AnimationBuilder

/**
 * The slide-in DSL's entry: an [AnimationBuilder] of the given duration, with the views the block
 * animates; nothing runs until its scheduleStart().
 */
fun please(duration: Long = 300L, block: AnimationBuilder.() -> Unit): AnimationBuilder =
    AnimationBuilder().apply {
        this.duration = duration
        block()
    }

/** Inside please's block: the view's keyframes, set by [block] on its KeyframeTrack. */
fun AnimationBuilder.animate(view: View, block: KeyframeTrack.() -> Unit) = AnimationBuilder.animate(this, view, block)
