/*
 * Safe-parcel record that holds two strings, written under field ids 2 and 3.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import app.measurement.ParcelCreatorFactory;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class StringPairParcel extends AbstractSafeParcelable {
    @NonNull
    public static final Parcelable.Creator<StringPairParcel> CREATOR = new ParcelCreatorFactory(25);
    public String primary;
    public String secondary;

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The header's start position is returned and must be passed to finishObjectHeader, which
        // then writes in the length.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        // With the false flag, a null string produces no field at all rather than an explicit null
        // entry.
        SafeParcelWriter.writeString(parcel, 2, this.primary, false);
        SafeParcelWriter.writeString(parcel, 3, this.secondary, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }

    public StringPairParcel() {
        super();
    }
}
