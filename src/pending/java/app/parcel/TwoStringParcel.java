package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import app.measurement.AbstractSafeParcelable;
import app.measurement.ParcelCreatorFactory;
import app.network.ParcelWriter;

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
        int header = ParcelWriter.beginHeader(20293, parcel);
        ParcelWriter.writeString(parcel, 2, this.left);
        ParcelWriter.writeString(parcel, 3, this.right);
        ParcelWriter.finishHeader(header, parcel);
    }

    public TwoStringParcel() {
        super(0);
    }
}
