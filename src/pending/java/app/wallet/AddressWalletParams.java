/*
 * Parcelable holder for an address and its recipient. writeToParcel writes the five fields as
 * numbers 1 to 5 in ascending order, between the call to l and the closing call to m.
 */
package app.wallet;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.identity.intents.model.UserAddress;

import app.network.t_2;

public final class AddressWalletParams extends ab.a_2 {
    @NonNull
    public static final Parcelable.Creator<AddressWalletParams> CREATOR = new Ab.d_2(15);
    public String addressLine1;
    public String addressLine2;
    public int addressCode;
    public UserAddress billingAddress;
    public String recipientName;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = t_2.l(20293, parcel);
        t_2.h(parcel, 1, this.recipientName);
        t_2.h(parcel, 2, this.addressLine1);
        t_2.h(parcel, 3, this.addressLine2);
        // The int field skips the string and object helpers: the n call for number 4 comes first,
        // then a raw writeInt.
        t_2.n(parcel, 4, 4);
        parcel.writeInt(this.addressCode);
        t_2.g(parcel, 5, this.billingAddress, flags);
        // Takes the value l returned, so every field write must sit between these two calls.
        t_2.m(header, parcel);
    }

    public AddressWalletParams() {
        super(0);
    }
}
