/*
 * Parcelable offer data: a name, description and link, two lists and a redeemed flag.
 * writeToParcel writes them as numbers 2, 4, 5, 6, 7 and 8, between the l call and the m call.
 */
package app.wallet;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import app.network.t_2;

public final class WalletOfferResponse extends ab.a_2 {
    @NonNull
    public static final Parcelable.Creator<WalletOfferResponse> CREATOR = new Ab.d_2(18);
    public String description;
    public String link;
    public String name;
    public ArrayList offers;
    public ArrayList linkedOffers;
    public boolean redeemed;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = t_2.l(20293, parcel);
        // Both lists here go through f, whereas FullWalletObject writes its lists through k.
        t_2.f(parcel, 2, this.offers);
        t_2.h(parcel, 4, this.name);
        t_2.h(parcel, 5, this.description);
        t_2.f(parcel, 6, this.linkedOffers);
        t_2.n(parcel, 7, 4);
        // redeemed is written as an int: 1 for true and 0 for false.
        parcel.writeInt(this.redeemed ? 1 : 0);
        t_2.h(parcel, 8, this.link);
        t_2.m(header, parcel);
    }

    public WalletOfferResponse() {
        super(0);
    }
}
