/*
 * Parcelable holding seven strings and writing them as SafeParcel fields 1 to 7; its CREATOR is
 * the shared TypedParcelCreator, given 17 here.
 */
package app.ui2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class StringFieldsParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<StringFieldsParcel> CREATOR = new TypedParcelCreator(17);

    public final String accountId;
    public final String displayName;
    public final String email;
    public final String idToken;
    public final String photoUrl;
    public final String providerId;
    public final String tenantId;

    /**
     * The parameter order, not the declaration order, matches the field ids: accountId 1, idToken
     * 2, displayName 3, email 4, photoUrl 5, providerId 6, tenantId 7.
     */
    public StringFieldsParcel(String accountId, String idToken, String displayName, String email, String photoUrl, String providerId, String tenantId) {
        super();
        this.accountId = accountId;
        this.idToken = idToken;
        this.displayName = displayName;
        this.email = email;
        this.photoUrl = photoUrl;
        this.providerId = providerId;
        this.tenantId = tenantId;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // beginObjectHeader returns the header position, and finishObjectHeader later fills in the
        // total length there, so every field write must sit between the two calls.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // With false, a null string is left out of the parcel instead of being written with a null
        // marker.
        SafeParcelWriter.writeString(parcel, 1, this.accountId, false);
        SafeParcelWriter.writeString(parcel, 2, this.idToken, false);
        SafeParcelWriter.writeString(parcel, 3, this.displayName, false);
        SafeParcelWriter.writeString(parcel, 4, this.email, false);
        SafeParcelWriter.writeString(parcel, 5, this.photoUrl, false);
        SafeParcelWriter.writeString(parcel, 6, this.providerId, false);
        SafeParcelWriter.writeString(parcel, 7, this.tenantId, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
