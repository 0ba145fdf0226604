/*
 * Wraps a Bundle of event parameters so it can cross process boundaries as a safe parcelable and
 * be iterated. writeToParcel always writes a copy of the bundle as field 2 inside an object
 * header. The other members read or expose the same wrapped bundle.
 */
package app.measurement;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import safeparcel.AbstractSafeParcelable;

import java.util.Iterator;

public final class EventParams extends AbstractSafeParcelable implements Iterable {
    public static final Parcelable.Creator<EventParams> CREATOR = new ParcelCreatorFactory(2);
    public final Bundle bundle;

    public EventParams(Bundle bundle) {
        super(0);
        this.bundle = bundle;
    }

    /**
     * Bundle.getDouble returns 0.0 when "value" is missing, so absence and a real zero look the
     * same here.
     */
    public final Double getDoubleValue() {
        return Double.valueOf(this.bundle.getDouble("value"));
    }

    /**
     * The copy holds its own mapping table, so adding or removing keys on it leaves the wrapped
     * bundle unchanged.
     */
    public final Bundle copyBundle() {
        return new Bundle(this.bundle);
    }

    @Override
    public final Iterator iterator() {
        return new InviteFriendDirectionsBuilder(this);
    }

    @Override
    public final String toString() {
        return this.bundle.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int n) {
        // The header position returned here lets finishObjectHeader patch in the object's total
        // length afterward.
        int n2 = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeBundle(parcel, 2, this.copyBundle(), false);
        SafeParcelWriter.finishObjectHeader(parcel, n2);
    }
}
