package app.ui2;

import android.os.Parcel;
import android.os.Parcelable;

import app.network.ParcelWriter;
import app.parcel.AbstractSafeParcelable;

/**
 * Carries a key and a value string across a Parcel as fields 1 and 2.
 */
public final class StringPairParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<StringPairParcel> CREATOR = new TypedParcelCreator(19);

    public final String key;
    public final String value;

    public StringPairParcel(String key, String value) {
        super(0);
        this.key = key;
        this.value = value;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // Both writes must fall between beginHeader and endHeader, because endHeader closes the
        // object at the recorded start.
        int start = ParcelWriter.beginHeader(20293, parcel);
        ParcelWriter.writeString(parcel, 1, this.key);
        ParcelWriter.writeString(parcel, 2, this.value);
        ParcelWriter.endHeader(start, parcel);
    }
}
