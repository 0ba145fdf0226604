/*
 * Packs left and right into one SafeParcelable block by opening a header, writing each string and
 * closing the header.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import app.measurement.ParcelCreatorFactory;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Left and right strings under ids 2 and 3. Its creator factory number is 29.
 */
public final class TwoStringParcel extends AbstractSafeParcelable {
    @NonNull
    public static final Parcelable.Creator<TwoStringParcel> CREATOR = new ParcelCreatorFactory(29);
    public String left;
    public String right;

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Length placeholder; finishObjectHeader fills in the byte count of everything written
        // after this point.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        // A null left or right is skipped because writeNull is false, so its id is left out of the
        // block.
        SafeParcelWriter.writeString(parcel, 2, this.left, false);
        SafeParcelWriter.writeString(parcel, 3, this.right, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }

    public TwoStringParcel() {
        super();
    }
}
