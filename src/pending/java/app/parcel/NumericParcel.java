package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import app.measurement.AbstractSafeParcelable;
import app.measurement.ParcelCreatorFactory;
import app.network.ParcelWriter;

/**
 * Mixed primitive and string fields under ids 2 to 7.
 */
public final class NumericParcel extends AbstractSafeParcelable {
    @NonNull
    public static final Parcelable.Creator<NumericParcel> CREATOR = new ParcelCreatorFactory(27);
    public int count;
    public int level;
    public double ratio;
    public String tag;
    public String title;
    public long timestamp;

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int header = ParcelWriter.beginHeader(20293, parcel);
        // Primitives get an explicit field header. The size 4 or 8 matches the width of the int,
        // double or long written right after.
        ParcelWriter.writeFieldHeader(parcel, 2, 4);
        parcel.writeInt(this.count);
        ParcelWriter.writeString(parcel, 3, this.title);
        ParcelWriter.writeFieldHeader(parcel, 4, 8);
        parcel.writeDouble(this.ratio);
        ParcelWriter.writeString(parcel, 5, this.tag);
        ParcelWriter.writeFieldHeader(parcel, 6, 8);
        parcel.writeLong(this.timestamp);
        // level comes last under id 7, after timestamp, even though it is declared earlier.
        ParcelWriter.writeFieldHeader(parcel, 7, 4);
        parcel.writeInt(this.level);
        ParcelWriter.finishHeader(header, parcel);
    }

    public NumericParcel() {
        super(0);
    }
}
