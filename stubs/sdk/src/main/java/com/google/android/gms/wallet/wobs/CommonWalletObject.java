// Stand-in for Google Pay (play-services-wallet; not the real library), written from the app's calls.
// There is no wallet service here: nothing sends these objects, they only travel through parcels.
package com.google.android.gms.wallet.wobs;

import android.os.Parcel;
import android.os.Parcelable;

/** A wallet object; d is its id. */
public final class CommonWalletObject implements Parcelable {
    public String d;

    public static final Parcelable.Creator<CommonWalletObject> CREATOR = new Parcelable.Creator<CommonWalletObject>() {
        @Override
        public CommonWalletObject createFromParcel(Parcel source) {
            CommonWalletObject object = new CommonWalletObject();
            object.d = source.readString();
            return object;
        }

        @Override
        public CommonWalletObject[] newArray(int size) {
            return new CommonWalletObject[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(d);
    }
}
