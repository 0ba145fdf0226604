package animation2

import animation.MovableItem

/** A keyframe of the view's opacity (KeyframeTrack.invisible() gives 0): MoveTransition's start offset, animated as alpha. */
class FloatMoveItem(val value: Float) : MovableItem()
