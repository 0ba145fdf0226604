/*
 * Writes a start and end pair as a SafeParcelable block, which CompositeParcel nests at id 4 and
 * WalletCardInfo nests at id 5.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * start and end are written as longs under ids 2 and 3, each preceded by a size-8 field header.
 */
public final class WalletAddressData extends AbstractSafeParcelable {
    @NonNull
    public static final Parcelable.Creator<WalletAddressData> CREATOR = new ParcelableCreator(0);
    public long end;
    public long start;

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The two longs always fill 24 bytes (two 4-byte field headers plus two 8-byte values),
        // and finishObjectHeader stores that size at this offset; the flags i go unused.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeLong(parcel, 2, this.start);
        SafeParcelWriter.writeLong(parcel, 3, this.end);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }

    public WalletAddressData() {
        super();
    }
}
