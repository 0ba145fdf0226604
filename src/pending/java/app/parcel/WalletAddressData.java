package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import app.measurement.AbstractSafeParcelable;
import app.network.ParcelWriter;

/**
 * start and end are written as longs under ids 2 and 3, each preceded by a size-8 field header.
 */
public final class WalletAddressData extends AbstractSafeParcelable {
    @NonNull
    public static final Parcelable.Creator<WalletAddressData> CREATOR = new ParcelableCreator(0);
    public long end;
    public long start;

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int header = ParcelWriter.beginHeader(20293, parcel);
        ParcelWriter.writeFieldHeader(parcel, 2, 8);
        parcel.writeLong(this.start);
        ParcelWriter.writeFieldHeader(parcel, 3, 8);
        parcel.writeLong(this.end);
        ParcelWriter.finishHeader(header, parcel);
    }

    public WalletAddressData() {
        super(0);
    }
}
