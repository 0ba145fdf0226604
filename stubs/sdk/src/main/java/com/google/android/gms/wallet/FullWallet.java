// Stand-in for Google Pay (play-services-wallet; not the real library), written from the app's calls.
// There is no wallet service here: nothing sends these objects, they only travel through parcels.
package com.google.android.gms.wallet;

import android.os.Parcel;
import android.os.Parcelable;

/** A full wallet; this stand-in carries no fields. */
public final class FullWallet implements Parcelable {
    public static final Parcelable.Creator<FullWallet> CREATOR = new Parcelable.Creator<FullWallet>() {
        @Override
        public FullWallet createFromParcel(Parcel source) {
            return new FullWallet();
        }

        @Override
        public FullWallet[] newArray(int size) {
            return new FullWallet[size];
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
