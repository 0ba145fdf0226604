/*
 * Bridges an androidx Lifecycle to LifecycleListener objects. The constructor subscribes to the
 * lifecycle, and each start, stop or destroy event goes to every registered listener. A listener
 * added late is first brought up to date with the current state. On destroy the registry
 * unsubscribes itself, so no further events are forwarded.
 */
package app.lifecyclemanager;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.bumptech.glide.util.Util;

import java.util.ArrayList;
import java.util.HashSet;

public final class LifecycleListenerRegistry implements LifecycleRegistrar, LifecycleObserver {

    public final HashSet listeners = new HashSet();
    public final Lifecycle lifecycle;

    public LifecycleListenerRegistry(@NonNull Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
        lifecycle.addObserver(this);
    }

    @Override
    public void addListener(@NonNull LifecycleListener lifecycleListener) {
        // A HashSet ignores a duplicate add, yet the state callback below still runs, so re-adding
        // a listener calls it again.
        listeners.add(lifecycleListener);

        Lifecycle lifecycle = this.lifecycle;
        // Replays the current state: RESUMED counts as at least STARTED and gives onStart, while
        // INITIALIZED or CREATED gives onStop.
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            lifecycleListener.onDestroy();
        } else if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            lifecycleListener.onStart();
        } else {
            lifecycleListener.onStop();
        }
    }

    @Override
    public void removeListener(@NonNull LifecycleListener lifecycleListener) {
        // Only stops future forwarding; the removed listener gets no final callback.
        listeners.remove(lifecycleListener);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(@NonNull LifecycleOwner owner) {
        for (LifecycleListener lifecycleListener : (ArrayList<LifecycleListener>) Util.getSnapshot(listeners)) {
            lifecycleListener.onDestroy();
        }
        // Detaching ends event delivery from this lifecycle, though listeners stay in the set.
        owner.getLifecycle().removeObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart(@NonNull LifecycleOwner owner) {
        for (LifecycleListener lifecycleListener : (ArrayList<LifecycleListener>) Util.getSnapshot(listeners)) {
            lifecycleListener.onStart();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop(@NonNull LifecycleOwner owner) {
        for (LifecycleListener lifecycleListener : (ArrayList<LifecycleListener>) Util.getSnapshot(listeners)) {
            lifecycleListener.onStop();
        }
    }
}
