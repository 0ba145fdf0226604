/*
 * Reads an int presence flag, then builds the value with creator when the flag is nonzero, else
 * returns null.
 */
package app.network;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class ParcelUtils {

    public static Object readNullable(final Parcel parcel, final Parcelable.Creator creator) {
        return parcel.readInt() != 0 ? creator.createFromParcel(parcel) : null;
    }
}
