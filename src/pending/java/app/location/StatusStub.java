/*
 * Binder stub for the fused location provider callback that completes a ListenerHolder's callback
 * from incoming transactions. Code 1 decodes a StatusResult and forwards its status. Code 2
 * forwards Status.h without reading the parcel. Both pass a null result to StatusCallbackHelper,
 * and any other code returns false.
 */
package app.location;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;

import app.location.callbacks.ListenerHolder;
import app.network.StatusCallbackHelper;
import app.wallet2.WalletCallbackStub;

public final class StatusStub extends WalletCallbackStub
        implements FusedLocationCallback {
    /**
     * This is only set from a ListenerHolder in the constructor, which keeps the casts in
     * handleSimpleTransaction valid.
     */
    public final LocationServiceInterface callback;

    public StatusStub(ListenerHolder listenerHolder) {
        // Uses the same descriptor string as FusedLocationCallbackProxy, so both sides agree on
        // the interface name.
        super("com.google.android.gms.location.internal.IFusedLocationProviderCallback", 3);
        this.callback = listenerHolder;
    }

    @Override
    public final boolean handleSimpleTransaction(int i, Parcel parcel) {
        LocationServiceInterface listenerHolder;
        switch (i) {
            case 1:
                listenerHolder = this.callback;
                Status status = ((StatusResult) ParcelReader.readParcelable(parcel, StatusResult.CREATOR)).status;
                // Every status is forwarded: success codes complete the callback, failure codes
                // fail it.
                StatusCallbackHelper.setResultOrException(status, null,
                        ((ListenerHolder) listenerHolder).callback);
                return true;
            case 2:
                listenerHolder = this.callback;
                // Code 2 carries no payload, so the fixed Status.h is used instead of a decoded
                // one.
                StatusCallbackHelper.setResultOrException(Status.h, null, ((ListenerHolder) listenerHolder).callback);
                return true;
            default:
                return false;
        }
    }

}
