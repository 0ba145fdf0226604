package margins

import animation.MovableItem

/** A keyframe of one of the view's margins, in dp (TaskRunner's kind 5 animates the margin to it). */
class MarginExpectation(val side: Side, val marginDp: Float) : MovableItem() {
    enum class Side { TOP, BOTTOM, LEFT, RIGHT }
}
