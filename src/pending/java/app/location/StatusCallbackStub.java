/*
 * Binder stub for a status callback. Transaction code 1 decodes a Status from the parcel, calls
 * ensureFullyRead on the parcel and returns true; every other code returns false without reading.
 */
package app.location;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;

import app.wallet2.ParcelHelper;
import app.wallet2.WalletCallbackStub;

public final class StatusCallbackStub extends WalletCallbackStub implements com.google.android.gms.common.api.internal.g_2 {
    /**
     * Passes the descriptor and the int to the base unchanged.
     */
    public StatusCallbackStub(String str, int i) {
        super(str, i);
    }

    @Override
    public final boolean handleTransaction(int i, Parcel parcel, Parcel parcel2)
    {
        if (i == 1) {
            Status status = (Status) ParcelHelper.createParcelable(parcel, Status.CREATOR);
            ParcelHelper.ensureFullyRead(parcel);
            return true;
        }
        return false;
    }

    @Override
    public final void i(Status status) {
    }

}
