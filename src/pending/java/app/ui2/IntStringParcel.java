package app.ui2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * Carries an int code and an optional message across a Parcel as fields 1 and 2.
 */
public final class IntStringParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<IntStringParcel> CREATOR = new TypedParcelCreator(18);

    public final int code;
    public final String message;

    public IntStringParcel(int code, String message) {
        super();
        this.code = code;
        this.message = message;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // Field 1 is a 4-byte int.
        // This write must follow the header directly, because the header declares 4 bytes for
        // field 1.
        SafeParcelWriter.writeInt(parcel, 1, this.code);
        SafeParcelWriter.writeString(parcel, 2, this.message, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
