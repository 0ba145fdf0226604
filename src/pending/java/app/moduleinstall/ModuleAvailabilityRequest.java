/*
 * Parcelable request listing the features to check, plus an allowMissing flag and two optional
 * strings. fromOptionalModuleApis gathers the features of the given APIs into a sorted list
 * without duplicates. writeToParcel writes the four fields under ids 1 to 4, and
 * ModuleAvailabilityRequestCreator reads them back by the same ids. equals and hashCode cover the
 * same four fields.
 */
package app.moduleinstall;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.p_2;
import com.google.android.gms.common.internal.J_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.TreeSet;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import safeparcel.AbstractSafeParcelable;

public final class ModuleAvailabilityRequest extends AbstractSafeParcelable {
    @NonNull
    public static final Parcelable.Creator<ModuleAvailabilityRequest> CREATOR = new ModuleAvailabilityRequestCreator();
    public final List features;
    public final boolean allowMissing;
    public final String rationale;
    public final String sessionId;

    public ModuleAvailabilityRequest(ArrayList features, boolean allowMissing, String rationale, String sessionId) {
        super(0);
        J_2.i(features);
        this.features = features;
        this.allowMissing = allowMissing;
        this.rationale = rationale;
        this.sessionId = sessionId;
    }

    public static ModuleAvailabilityRequest fromOptionalModuleApis(List optionalModuleApis, boolean allowMissing) {
        // sorted and de-duplicated set of every requested feature
        TreeSet modifiableSet = new TreeSet(FeatureComparator.comparator);

        // Adds every element of each API's b() array to the set, which uses
        // FeatureComparator.comparator, so features that compare equal become one entry; APIs
        // giving {A,B} and {B,C} yield [A,B,C] in comparator order.
        for (p_2 optionalModuleApi : (List<p_2>) optionalModuleApis) {
            Collections.addAll(modifiableSet, optionalModuleApi.b());
        }

        ArrayList list = new ArrayList(modifiableSet);
        // Requests built this way always leave rationale and sessionId null.
        return new ModuleAvailabilityRequest(list, allowMissing, null, null);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == null) return false;
        if (!(other instanceof ModuleAvailabilityRequest)) return false;
        ModuleAvailabilityRequest otherRequest = (ModuleAvailabilityRequest) other;
        return this.allowMissing == otherRequest.allowMissing
                && J_2.m(this.features, otherRequest.features)
                && J_2.m(this.rationale, otherRequest.rationale)
                && J_2.m(this.sessionId, otherRequest.sessionId);
    }

    @Override
    public final int hashCode() {
        // Hashes the same four fields that equals compares, with allowMissing boxed into the
        // array.
        return Arrays.hashCode(new Object[] { this.allowMissing, this.features, this.rationale, this.sessionId });
    }

    @Override
    public final void writeToParcel(Parcel dest, int i) {
        int length = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeList(dest, 1, this.features, false);
        // The flag is written as an int under field id 2, 1 for true and 0 for false, which the
        // creator reads back as a boolean.
        SafeParcelWriter.writeInt(dest, 2, (int) (this.allowMissing ? 1 : 0));
        SafeParcelWriter.writeString(dest, 3, this.rationale, false);
        SafeParcelWriter.writeString(dest, 4, this.sessionId, false);
        SafeParcelWriter.finishObjectHeader(dest, length);
    }
}
