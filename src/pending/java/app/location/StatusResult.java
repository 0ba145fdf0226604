package app.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import app.parcel.AbstractSafeParcelable;
import app.parcel.ParcelableCreator;
import app.network.ParcelWriter;

/**
 * Parcelable wrapper carrying a single Status, written as field 1 inside a header block.
 */
public final class StatusResult extends AbstractSafeParcelable {
    public static final Parcelable.Creator<StatusResult> CREATOR = new ParcelableCreator(23);
    public final Status status;

    public StatusResult(Status status) {
        super(0);
        this.status = status;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The header start position must be passed to finishHeader so the block length can be
        // filled in afterwards.
        int l = ParcelWriter.beginHeader(20293, parcel);
        ParcelWriter.writeParcelable(parcel, 1, this.status, i);
        ParcelWriter.finishHeader(l, parcel);
    }
}
