/*
 * Parcelable response holding a payment token, a nested request, shipping address and status
 * objects, a currency, a merchant id and two Bundles. writeToParcel writes them as numbers 1 to 8
 * in order, between the l call and the m call.
 */
package app.wallet;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.identity.intents.model.UserAddress;

import app.network.t_2;

public final class MaskedWalletResponse extends ab.a_2 {
    @NonNull
    public static final Parcelable.Creator<MaskedWalletResponse> CREATOR = new Ab.d_2(22);
    public String paymentToken;
    public UserAddress shippingAddress;
    public WalletStatus lineItem;
    public String currencyCode;
    public Bundle extras;
    public String merchantId;
    public AddressWalletParams walletRequest;
    public Bundle params;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = t_2.l(20293, parcel);
        t_2.h(parcel, 1, this.paymentToken);
        t_2.g(parcel, 2, this.walletRequest, flags);
        t_2.g(parcel, 3, this.shippingAddress, flags);
        t_2.g(parcel, 4, this.lineItem, flags);
        t_2.h(parcel, 5, this.currencyCode);
        // Bundles go through a; strings go through h, and parcelable objects go through g with the
        // caller's flags.
        t_2.a(parcel, 6, this.extras);
        t_2.h(parcel, 7, this.merchantId);
        t_2.a(parcel, 8, this.params);
        t_2.m(header, parcel);
    }

    public MaskedWalletResponse() {
        super(0);
    }
}
