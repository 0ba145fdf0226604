package animation

import android.view.View
import app.database.TransitionValues
import app.graphics2.ScalarKeyframe

/**
 * The position part of one view's keyframes (TaskRunner's kind 5): from the view's vertical offset
 * (translation) now to the one its last ScalarKeyframe asks for; both stay null without one.
 */
class PositionAnimationCalc(private val items: List<MovableItem>, val view: View, values: TransitionValues) {
    var fromValue: Float? = null
    var toValue: Float? = null

    fun calculate() {
        for (item in items) {
            if (item is ScalarKeyframe) {
                fromValue = view.translationY
                toValue = item.value
            }
        }
    }
}
