/*
 * Collects view animations. animate() records a TransitionInfo for a view and fills its keyframes
 * from a KeyframeTrack that the caller's function configures. scheduleStart() then posts a
 * TaskRunner on the most recently animated view. Calling scheduleStart before any animate call
 * posts nothing, because targetView is still null.
 */
package app.animation4;

import app.database.TransitionValues;
import app.tasks2.TaskRunner;
import animation.KeyframeTrack;

import android.animation.AnimatorSet;
import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function1;

public final class AnimationBuilder {

   
    public final ArrayList<TransitionInfo> transitions = new ArrayList<>();
    public final ArrayList<View> pending = new ArrayList<>();
    public final TransitionValues dispatcher = new TransitionValues(1);
    public final ArrayList startListeners = new ArrayList<>();
    
    public long startDelay = 5L;
    public Interpolator interpolator;
    public final ArrayList endListeners = new ArrayList<>();    
    public final AtomicBoolean running = new AtomicBoolean(false);
    public long duration = 300L;
    public AnimatorSet animatorSet;
    public View targetView;

    public AnimationBuilder() {
    }
   
    /**
     * The keyframes are copied into the transition only after function1 returns, so everything the
     * function adds to the track is picked up. Each call also overwrites targetView, so
     * scheduleStart only posts to the last view given.
     */
    public static void animate(AnimationBuilder animationbuilder, View view, Function1 function1) {
        animationbuilder.targetView = view;
        TransitionInfo transitioninfo = new TransitionInfo(animationbuilder, view);
        animationbuilder.transitions.add(transitioninfo);
        ArrayList arraylist = transitioninfo.keyframes;
        KeyframeTrack keyframeTrack = new KeyframeTrack(animationbuilder);
        function1.invoke(keyframeTrack);
        arraylist.addAll(keyframeTrack.keyframes); 
    }

    public final void scheduleStart() {
        View view = this.targetView;
        TaskRunner taskRunner = new TaskRunner(this, 5);
        if (view != null) {
            // The delay is clamped to at least 5 ms: a startDelay of 0 or below still waits 5 ms,
            // and a startDelay of 300 waits 300 ms.
            view.postDelayed(taskRunner, Math.max(5L, this.startDelay));
        }
    }
}
