package animation2

import transition.MoveTransitionBase
import app.database.TransitionValues
import animation.MovableItem
import android.view.View

/**
 * Move transition over a list of [MovableItem]s.
 *
 * Construction: (list: ArrayList<MovableItem>, view: View, transitionValues: [TransitionValues]).
 */
class MoveTransition(list: ArrayList<MovableItem>, view: View, transitionValues: TransitionValues) :
    MoveTransitionBase(list, view, transitionValues) {

    /** Value of the last [FloatMoveItem] seen by [captureStartOffset], or null. */
    var startOffset: Float? = null

    /**
     * Every FloatMoveItem overwrites startOffset, so with items 0.5f then 2.0f the result is 2.0f;
     * with none it keeps its previous value.
     */
    fun captureStartOffset() {
        // Loop over items; every FloatMoveItem is visited, so the last one wins.
        @Suppress("UNCHECKED_CAST")
        for (item in items as List<MovableItem>) {
            if (item is FloatMoveItem) {
                // This cast throws if view is null or not a View, before startOffset is written.
                view as View        // the view to move must be a non-null View
                startOffset = item.value
            }
        }
    }
}
