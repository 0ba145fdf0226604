/*
 * Serializes two strings as one length-prefixed SafeParcelable block, which CompositeParcel nests
 * inside its own block; the creator must read back under the same ids.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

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
        // Returns the offset of a placeholder length that finishObjectHeader fills in later, so
        // every field write must fall between these two calls.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 2, this.alpha, false);
        SafeParcelWriter.writeString(parcel, 3, this.beta, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }

    public NamedStringParcel() {
        super();
    }
}
