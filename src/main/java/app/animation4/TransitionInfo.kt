package app.animation4

import android.animation.Animator
import android.view.View
import animation.MovableItem

/**
 * One view's part of an [AnimationBuilder] (AnimationBuilder.animate(view, block)): the keyframes its
 * block collected, the views they wait for, and the animators TaskRunner's kind 5 builds from them.
 */
class TransitionInfo(builder: AnimationBuilder, @JvmField val view: View) {
    @JvmField
    val keyframes = ArrayList<MovableItem>()

    /** The keyframes, under the name TaskRunner's kind 5 reads them by. */
    val items: ArrayList<MovableItem> get() = keyframes

    /** Views this one is built after (those its keyframes depend on). */
    val blocking = HashSet<View>()

    val animators = ArrayList<Animator>()
}
