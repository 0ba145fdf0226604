/*
 * Writes two strings and an untyped list as one length-prefixed SafeParcelable block; reading it
 * back depends on the creator using the same ids 2 to 4.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import app.measurement.ParcelCreatorFactory;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Two strings plus a list, under ids 2 to 4. Its creator factory number is 26.
 */
public final class StringListParcel extends AbstractSafeParcelable {
    @NonNull
    public static final Parcelable.Creator<StringListParcel> CREATOR = new ParcelCreatorFactory(26);
    /**
     * Raw list: writeList tags each element with its own type, so elements must be values
     * Parcel.writeValue accepts.
     */
    public ArrayList items;
    public String primary;
    public String secondary;

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        // With writeNull false, a null string writes no field at all, so the reader finds the id
        // absent rather than a null value.
        SafeParcelWriter.writeString(parcel, 2, this.primary, false);
        SafeParcelWriter.writeString(parcel, 3, this.secondary, false);
        // The list is written after both strings, under id 4.
        SafeParcelWriter.writeList(parcel, 4, this.items, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }

    public StringListParcel() {
        super();
    }
}
