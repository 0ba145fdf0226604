/*
 * Parcelable status code with an optional message. writeToParcel writes the int status as number 2
 * and the message as number 3, between the l and m calls.
 */
package app.wallet;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import app.network.t_2;

public final class WalletStatus extends ab.a_2 {
    @NonNull
    public static final Parcelable.Creator<WalletStatus> CREATOR = new Ab.d_2(23);
    public int status;
    public String message;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = t_2.l(20293, parcel);
        t_2.n(parcel, 2, 4);
        // Written raw with no range check, unlike the response type in WalletResponseType.
        parcel.writeInt(this.status);
        t_2.h(parcel, 3, this.message);
        t_2.m(header, parcel);
    }

    public WalletStatus() {
        super(0);
    }
}
