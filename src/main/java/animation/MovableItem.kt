package animation

import android.view.View

/**
 * One keyframe of a view in the slide-in DSL (KeyframeTrack); [views] are the other views it
 * depends on, built before it (TaskRunner's kind 5).
 */
abstract class MovableItem {
    open val views: List<View> get() = emptyList()
}
