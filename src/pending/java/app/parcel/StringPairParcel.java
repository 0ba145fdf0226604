package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import app.measurement.AbstractSafeParcelable;
import app.measurement.ParcelCreatorFactory;
import app.network.ParcelWriter;

/**
 * Two strings under field ids 2 and 3. The creator factory takes 25, a value distinct from the
 * other parcel classes.
 */
public final class StringPairParcel extends AbstractSafeParcelable {
    @NonNull
    public static final Parcelable.Creator<StringPairParcel> CREATOR = new ParcelCreatorFactory(25);
    public String primary;
    public String secondary;

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Every field write sits between beginHeader and finishHeader, which is handed the value
        // beginHeader returned.
        int header = ParcelWriter.beginHeader(20293, parcel);
        ParcelWriter.writeString(parcel, 2, this.primary);
        ParcelWriter.writeString(parcel, 3, this.secondary);
        ParcelWriter.finishHeader(header, parcel);
    }

    public StringPairParcel() {
        super(0);
    }
}
