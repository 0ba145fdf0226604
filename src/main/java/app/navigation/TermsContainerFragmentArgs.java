/*
 * Rebuilds the terms container's argument from a Bundle, requiring a non-null CombinedTerm array
 * under type. fromBundle throws IllegalArgumentException when EventModelFactory.hasArgument
 * reports no such argument or the stored array is null; otherwise it copies the array into a typed
 * array held in the map.
 */
package app.navigation;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.welnevo.xmartplace.domain_data.CombinedTerm;

import java.util.Arrays;
import java.util.HashMap;

import util.EventModelFactory;
import androidx.navigation.NavArgs;

public final class TermsContainerFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    @NonNull
    public static TermsContainerFragmentArgs fromBundle(@NonNull Bundle bundle) {
        TermsContainerFragmentArgs actionAppRegisterNewToTermsContainerFragment = new TermsContainerFragmentArgs();
        if (EventModelFactory.hasArgument(bundle, "type", TermsContainerFragmentArgs.class)) {
            Parcelable[] parcelableArray = bundle.getParcelableArray("type");
            CombinedTerm[] arr = null;
            if (parcelableArray != null) {
                arr = new CombinedTerm[parcelableArray.length];
                // The array from getParcelableArray may be a plain Parcelable[] at runtime, which
                // a direct cast to CombinedTerm[] would reject, so elements are copied instead; an
                // element that is not a CombinedTerm makes arraycopy throw ArrayStoreException,
                // and an empty array yields a zero-length result.
                System.arraycopy(parcelableArray, 0, arr, 0, parcelableArray.length);
            }
            if (arr == null) {
                throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
            }
            actionAppRegisterNewToTermsContainerFragment.arguments.put("type", arr);
            return actionAppRegisterNewToTermsContainerFragment;
        }
        throw new IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue");
    }

    /**
     * Null only for an instance not built through fromBundle.
     */
    public final CombinedTerm[] getType() {
        return (CombinedTerm[]) this.arguments.get("type");
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && TermsContainerFragmentArgs.class == obj.getClass()) {
            TermsContainerFragmentArgs actionAppRegisterNewToTermsContainerFragment = (TermsContainerFragmentArgs) obj;
            if (this.arguments.containsKey("type") != actionAppRegisterNewToTermsContainerFragment.arguments.containsKey("type")) {
                return false;
            }
            if (getType() != null) {
                // Compares array references, so instances from separate fromBundle calls are never
                // equal, since each call makes its own array.
                if (!getType().equals(actionAppRegisterNewToTermsContainerFragment.getType())) {
                    return false;
                }
            } else if (actionAppRegisterNewToTermsContainerFragment.getType() != null) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Example: a null array hashes to 0 + 31 = 31, and an empty one to 1 + 31 = 32.
        return Arrays.hashCode(getType()) + 31;
    }

    public final String toString() {
        return "TermsContainerFragmentArgs{type=" + getType() + "}";
    }
}
