/*
 * Immutable parcelable that wraps a CommonWalletObject together with a version and an account id.
 * The constructor either builds the wallet object from walletObjectId or keeps the one it was
 * given, and writeToParcel then writes version, accountId and walletObject as numbers 1, 3 and 4.
 */
package app.wallet;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.wallet.wobs.CommonWalletObject;

import app.network.t_2;

public final class WalletObjectWrapper extends ab.a_2 {
    @NonNull
    public static final Parcelable.Creator<WalletObjectWrapper> CREATOR = new Ab.d_2(21);
    public final int version;
    public final String accountId;
    public final CommonWalletObject walletObject;

    public WalletObjectWrapper(int version, String walletObjectId, String accountId, CommonWalletObject walletObject) {
        super(0);
        this.version = version;
        this.accountId = accountId;
        // Versions before 3 only carry an id, so the wallet object is built from it.
        if (version < 3) {
            CommonWalletObject commonWalletObject = new CommonWalletObject();
            // walletObjectId is not kept as a field; it survives only inside this new object. For
            // example, version 2 builds a new object here, while version 3 stores walletObject
            // exactly as passed, even when it is null.
            commonWalletObject.d = walletObjectId;
            this.walletObject = commonWalletObject;
            return;
        }
        this.walletObject = walletObject;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = t_2.l(20293, parcel);
        t_2.n(parcel, 1, 4);
        parcel.writeInt(this.version);
        t_2.h(parcel, 3, this.accountId);
        t_2.g(parcel, 4, this.walletObject, flags);
        t_2.m(header, parcel);
    }
}
