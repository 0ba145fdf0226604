/*
 * Turns one location result into a completed task callback, then signals cancellation.
 * onLocationResult passes Status.h and locationResult.b() to StatusCallbackHelper along with the
 * ListenerHolder's callback, and then calls onCanceled on the TaggedHolder. onCanceled runs only
 * if setResultOrException returns normally.
 */
package app.location;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.tasks.OnTokenCanceledListener;

import app.milestones.detail.TaggedHolder;
import app.network.StatusCallbackHelper;
import app.location.callbacks.ListenerHolder;
import app.location.callbacks.LocationCallbackBase;

public final class LocationResultCallback extends LocationCallbackBase {
    public final OnTokenCanceledListener cancelListener;
    public final LocationServiceInterface listener;

    /**
     * The cast in onLocationResult depends on listener only ever being set from a ListenerHolder
     * here.
     */
    public LocationResultCallback(ListenerHolder listenerHolder, TaggedHolder taggedHolder) {
        this.listener = listenerHolder;
        this.cancelListener = taggedHolder;
    }

    @Override
    public final void onLocationResult(LocationResult locationResult) {
        try {
            // Never taken; keeps the RemoteException handler below valid.
            if (false) {
                throw (RemoteException) null;
            }
            LocationServiceInterface listenerHolder = this.listener;
            StatusCallbackHelper.setResultOrException(Status.h, locationResult.b(), ((ListenerHolder) listenerHolder).callback);
        } catch (RemoteException e) {
            // A RemoteException is rethrown unchecked, and the rethrow also skips the onCanceled
            // call below.
            throw new RuntimeException(e);
        }
        this.cancelListener.onCanceled();
    }
}
