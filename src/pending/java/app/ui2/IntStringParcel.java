package app.ui2;

import android.os.Parcel;
import android.os.Parcelable;

import app.network.ParcelWriter;
import app.parcel.AbstractSafeParcelable;

/**
 * Carries an int code and an optional message across a Parcel as fields 1 and 2.
 */
public final class IntStringParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<IntStringParcel> CREATOR = new TypedParcelCreator(18);

    public final int code;
    public final String message;

    public IntStringParcel(int code, String message) {
        super(0);
        this.code = code;
        this.message = message;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginHeader(20293, parcel);
        // Field 1 is a 4-byte int.
        ParcelWriter.writeHeader(parcel, 1, 4);
        // This write must follow the header directly, because the header declares 4 bytes for
        // field 1.
        parcel.writeInt(this.code);
        ParcelWriter.writeString(parcel, 2, this.message);
        ParcelWriter.endHeader(start, parcel);
    }
}
