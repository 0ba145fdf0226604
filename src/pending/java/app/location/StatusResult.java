/*
 * Parcelable wrapper around a single Status, written in SafeParcel format as field id 1;
 * StatusStub reads it back through CREATOR and takes its status.
 */
package app.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import app.parcel.ParcelableCreator;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class StatusResult extends AbstractSafeParcelable {
    public static final Parcelable.Creator<StatusResult> CREATOR = new ParcelableCreator(23);
    public final Status status;

    public StatusResult(Status status) {
        super();
        this.status = status;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // beginObjectHeader returns the header position, which finishObjectHeader needs in order
        // to fill in the object size once the fields are written.
        int l = SafeParcelWriter.beginObjectHeader(parcel);
        // Passing false for writeNull means a null status is left out of the parcel instead of
        // being written as an explicit null.
        SafeParcelWriter.writeParcelable(parcel, 1, this.status, i, false);
        SafeParcelWriter.finishObjectHeader(parcel, l);
    }
}
