package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import app.measurement.AbstractSafeParcelable;
import app.network.ParcelWriter;

/**
 * Two strings under ids 2 and 3, using ParcelableCreator(1).
 */
public final class NamedStringParcel extends AbstractSafeParcelable {
    @NonNull
    public static final Parcelable.Creator<NamedStringParcel> CREATOR = new ParcelableCreator(1);
    public String alpha;
    public String beta;

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int header = ParcelWriter.beginHeader(20293, parcel);
        ParcelWriter.writeString(parcel, 2, this.alpha);
        ParcelWriter.writeString(parcel, 3, this.beta);
        ParcelWriter.finishHeader(header, parcel);
    }

    public NamedStringParcel() {
        super(0);
    }
}
