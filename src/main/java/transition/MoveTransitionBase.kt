package transition

import android.view.View
import animation.MovableItem
import app.database.TransitionValues

/** Base of animation2.MoveTransition: the keyframes of one view of the slide-in DSL and that view. */
open class MoveTransitionBase(val items: List<MovableItem>, val view: View, values: TransitionValues)
