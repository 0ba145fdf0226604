/*
 * Safe-parcel record of a label, a nested numeric parcel and address data, written under field ids
 * 2, 3 and 5.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import app.measurement.ParcelCreatorFactory;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class WalletCardInfo extends AbstractSafeParcelable {
    @NonNull
    public static final Parcelable.Creator<WalletCardInfo> CREATOR = new ParcelCreatorFactory(28);
    public WalletAddressData detail;
    public NumericParcel kind;
    public String label;

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 2, this.label, false);
        // The flags argument i is passed through so that nested parcelables are written with the
        // same flags.
        SafeParcelWriter.writeParcelable(parcel, 3, this.kind, i, false);
        // Readers look fields up by id, so writing address data under 5 with no id 4 does not
        // shift it.
        SafeParcelWriter.writeParcelable(parcel, 5, this.detail, i, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }

    public WalletCardInfo() {
        super();
    }
}
