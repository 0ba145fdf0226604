/*
 * Parcelable that pairs an order id and a merchant id with a response type, written as numbers 2,
 * 3 and 4 between the l and m calls.
 */
package app.wallet;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import app.network.t_2;

public final class WalletResponseType extends ab.a_2 {
    @NonNull
    public static final Parcelable.Creator<WalletResponseType> CREATOR = new Ab.d_2(17);
    public String orderId;
    public String merchantId;
    public int responseType;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = t_2.l(20293, parcel);
        t_2.h(parcel, 2, this.orderId);
        t_2.h(parcel, 3, this.merchantId);
        // For example, responseType 2 is written as 2, while 5 or -1 is written as 0; the field
        // itself is left unchanged.
        int type = this.responseType;
        // Only types 1 to 3 are written as they are; anything else is written as 0.
        int typeToWrite = (type == 1 || type == 2 || type == 3) ? type : 0;
        t_2.n(parcel, 4, 4);
        parcel.writeInt(typeToWrite);
        t_2.m(header, parcel);
    }

    public WalletResponseType() {
        super(0);
    }
}
