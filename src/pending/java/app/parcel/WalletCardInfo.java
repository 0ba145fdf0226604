package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import app.measurement.AbstractSafeParcelable;
import app.measurement.ParcelCreatorFactory;
import app.network.ParcelWriter;

/**
 * Nests two parcelables. Ids 2, 3 and 5 are written, and 4 is unused, so keep existing ids when
 * adding fields.
 */
public final class WalletCardInfo extends AbstractSafeParcelable {
    @NonNull
    public static final Parcelable.Creator<WalletCardInfo> CREATOR = new ParcelCreatorFactory(28);
    public WalletAddressData detail;
    public NumericParcel kind;
    public String label;

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int header = ParcelWriter.beginHeader(20293, parcel);
        ParcelWriter.writeString(parcel, 2, this.label);
        // The flags i are passed through to the nested writes.
        ParcelWriter.writeParcelable(parcel, 3, this.kind, i);
        ParcelWriter.writeParcelable(parcel, 5, this.detail, i);
        ParcelWriter.finishHeader(header, parcel);
    }

    public WalletCardInfo() {
        super(0);
    }
}
