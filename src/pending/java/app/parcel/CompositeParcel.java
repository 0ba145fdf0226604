package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import app.measurement.AbstractSafeParcelable;
import app.network.ParcelWriter;

/**
 * Two strings followed by three nested parcelables, under ids 2 to 6.
 */
public final class CompositeParcel extends AbstractSafeParcelable {
    @NonNull
    public static final Parcelable.Creator<CompositeParcel> CREATOR = new ParcelableCreator(2);
    /**
     * extra and trailing are both NamedStringParcel, written under ids 6 and 5.
     */
    public NamedStringParcel extra;
    public WalletAddressData leading;
    public String subtitle;
    public String title;
    public NamedStringParcel trailing;

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int header = ParcelWriter.beginHeader(20293, parcel);
        ParcelWriter.writeString(parcel, 2, this.title);
        ParcelWriter.writeString(parcel, 3, this.subtitle);
        // The nested parcels receive the same flags i.
        ParcelWriter.writeParcelable(parcel, 4, this.leading, i);
        ParcelWriter.writeParcelable(parcel, 5, this.trailing, i);
        ParcelWriter.writeParcelable(parcel, 6, this.extra, i);
        ParcelWriter.finishHeader(header, parcel);
    }

    public CompositeParcel() {
        super(0);
    }
}
