package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import app.measurement.AbstractSafeParcelable;
import app.measurement.ParcelCreatorFactory;
import app.network.ParcelWriter;

/**
 * Two strings plus a list, under ids 2 to 4. Its creator factory number is 26.
 */
public final class StringListParcel extends AbstractSafeParcelable {
    @NonNull
    public static final Parcelable.Creator<StringListParcel> CREATOR = new ParcelCreatorFactory(26);
    public ArrayList items;
    public String primary;
    public String secondary;

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int header = ParcelWriter.beginHeader(20293, parcel);
        ParcelWriter.writeString(parcel, 2, this.primary);
        ParcelWriter.writeString(parcel, 3, this.secondary);
        // The list is written after both strings, under id 4.
        ParcelWriter.writeList(parcel, 4, this.items);
        ParcelWriter.finishHeader(header, parcel);
    }

    public StringListParcel() {
        super(0);
    }
}
