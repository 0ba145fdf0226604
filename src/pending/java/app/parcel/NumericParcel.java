/*
 * Parcelable record of counts, a ratio, strings and a timestamp, written in safe-parcel form under
 * field ids 2 through 7.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import app.measurement.ParcelCreatorFactory;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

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
        // Everything between beginObjectHeader and finishObjectHeader counts toward the object's
        // length, which lets readers skip fields they do not know.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        // Primitive fields are always written, while the false flag makes a null title or tag be
        // left out of the parcel.
        SafeParcelWriter.writeInt(parcel, 2, this.count);
        SafeParcelWriter.writeString(parcel, 3, this.title, false);
        SafeParcelWriter.writeDouble(parcel, 4, this.ratio);
        SafeParcelWriter.writeString(parcel, 5, this.tag, false);
        SafeParcelWriter.writeLong(parcel, 6, this.timestamp);
        SafeParcelWriter.writeInt(parcel, 7, this.level);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }

    public NumericParcel() {
        super();
    }
}
