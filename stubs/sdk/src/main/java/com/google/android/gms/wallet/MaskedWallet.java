// Stand-in for Google Pay (play-services-wallet; not the real library), written from the app's calls.
// There is no wallet service here: nothing sends these objects, they only travel through parcels.
package com.google.android.gms.wallet;

import android.os.Parcel;
import android.os.Parcelable;

/** A masked wallet; this stand-in carries no fields. */
public final class MaskedWallet implements Parcelable {
    public static final Parcelable.Creator<MaskedWallet> CREATOR = new Parcelable.Creator<MaskedWallet>() {
        @Override
        public MaskedWallet createFromParcel(Parcel source) {
            return new MaskedWallet();
        }

        @Override
        public MaskedWallet[] newArray(int size) {
            return new MaskedWallet[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
