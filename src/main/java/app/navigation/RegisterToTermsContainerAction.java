/*
 * Describes the navigation step from registration to the terms container, carrying the
 * CombinedTerm array it was built with under the key type. The array goes into the Bundle as a
 * parcelable array, which TermsContainerFragmentArgs.fromBundle reads back under the same key.
 */
package app.navigation;

import android.os.Bundle;

import com.welnevo.xmartplace.R;
import com.welnevo.xmartplace.domain_data.CombinedTerm;

import java.util.Arrays;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class RegisterToTermsContainerAction implements NavDirections {
    public final HashMap arguments = new HashMap();

    /**
     * Stores the array as given, even null; the map holds a reference, so later changes to the
     * array show through getType and getArguments.
     */
    public RegisterToTermsContainerAction(CombinedTerm[] type) {
        this.arguments.put("type", type);
    }

    public final CombinedTerm[] getType() {
        return (CombinedTerm[]) this.arguments.get("type");
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && RegisterToTermsContainerAction.class == obj.getClass()) {
            RegisterToTermsContainerAction actionAppRegisterNewToTermsContainerFragment = (RegisterToTermsContainerAction) obj;
            if (this.arguments.containsKey("type") != actionAppRegisterNewToTermsContainerFragment.arguments.containsKey("type")) {
                return false;
            }
            if (getType() != null) {
                // Array equals is identity, so two actions match only when they hold the same
                // array instance or both hold null.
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

    @Override // NavDirections
    public final int getActionId() {
        return R.id.action_appRegisterNew_to_termsContainerFragment;
    }

    @Override // NavDirections
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("type")) {
            bundle.putParcelableArray("type", (CombinedTerm[]) this.arguments.get("type"));
        }
        return bundle;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Arrays.hashCode(null) is 0, so a null array hashes to 961 plus the action id.
        return ((Arrays.hashCode(getType()) + 31) * 31) + getActionId();
    }

    public final String toString() {
        return "ActionAppRegisterNewToTermsContainerFragment(actionId=" + getActionId() + "){type=" + getType() + "}";
    }
}
