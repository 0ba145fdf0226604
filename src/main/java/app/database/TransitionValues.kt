package app.database

import android.view.View
import app.animation4.TransitionInfo

/**
 * The transitions of one [app.animation4.AnimationBuilder], by view (filled by TaskRunner's kind 5 as
 * it builds the animator set); the position and move calculations get it.
 */
class TransitionValues(kind: Int) {
    val transitionsByView = HashMap<View, TransitionInfo>()
}
