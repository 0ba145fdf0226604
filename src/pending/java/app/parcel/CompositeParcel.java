/*
 * Parcelable record of a title, a subtitle and three nested parcelables, written in the
 * safe-parcel format with numbered fields.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class CompositeParcel extends AbstractSafeParcelable {
    @NonNull
    public static final Parcelable.Creator<CompositeParcel> CREATOR = new ParcelableCreator(2);
    public NamedStringParcel extra;
    public WalletAddressData leading;
    public String subtitle;
    public String title;
    public NamedStringParcel trailing;

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The header reserves a length slot that finishObjectHeader fills in, so every field write
        // must come between the two calls.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        // Field ids 2 to 6 identify each value on the reading side. Passing false means a null
        // string or parcelable is left out rather than written as null.
        SafeParcelWriter.writeString(parcel, 2, this.title, false);
        SafeParcelWriter.writeString(parcel, 3, this.subtitle, false);
        SafeParcelWriter.writeParcelable(parcel, 4, this.leading, i, false);
        SafeParcelWriter.writeParcelable(parcel, 5, this.trailing, i, false);
        SafeParcelWriter.writeParcelable(parcel, 6, this.extra, i, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }

    public CompositeParcel() {
        super();
    }
}
