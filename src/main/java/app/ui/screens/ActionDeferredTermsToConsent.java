/*
 * Navigation action with the fixed id R.id.action_DeferredTermsFragment_to_consentNewFragment that
 * carries an optional mode in a HashMap. getArguments substitutes Mode.REGISTER when no mode is
 * stored. equals, hashCode and toString read the stored value directly.
 */
package app.ui.screens;

import android.os.Bundle;
import android.os.Parcelable;

import com.welnevo.xmartplace.R;
import com.welnevo.xmartplace.new_architecture.features.register.presentation.ConsentNewFragment;

import java.io.Serializable;
import java.util.HashMap;

import checksum.CoordinateFormatter;
import androidx.navigation.NavDirections;

public final class ActionDeferredTermsToConsent implements NavDirections {
    /**
     * Starts empty; "mode" is the only key that any method here reads.
     */
    public final HashMap arguments;

    public ActionDeferredTermsToConsent() {
        this.arguments = new HashMap();
    }

    /**
     * Returns null when the key is absent; a non-Mode value stored under the key fails the cast
     * with ClassCastException.
     */
    public ConsentNewFragment.Mode getMode() {
        return (ConsentNewFragment.Mode)this.arguments.get("mode");
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            // Exact class comparison, so null and every other class give false.
            if (other != null && ActionDeferredTermsToConsent.class == other.getClass()) {
                ActionDeferredTermsToConsent otherAction = (ActionDeferredTermsToConsent)other;
                // A stored null and an absent key both read as null through getMode, so key
                // presence is compared first to tell them apart.
                if (this.arguments.containsKey("mode") != otherAction.arguments.containsKey("mode")) {
                    return false;
                }

                if (this.getMode() != null) {
                    if (!this.getMode().equals(otherAction.getMode())) {
                        return false;
                    }
                } else if (otherAction.getMode() != null) {
                    return false;
                }

                return true;
            } else {
                return false;
            }
        }
    }

    public int getActionId() {
        return R.id.action_DeferredTermsFragment_to_consentNewFragment;
    }

    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("mode")) {
            ConsentNewFragment.Mode mode = (ConsentNewFragment.Mode)this.arguments.get("mode");
            // A null mode takes this branch whatever Mode implements, because Class.cast passes
            // null through, so the bundle gets an explicit null under "mode".
            if (Parcelable.class.isAssignableFrom(ConsentNewFragment.Mode.class) || mode == null) {
                bundle.putParcelable("mode", Parcelable.class.cast(mode));
            } else {
                if (!Serializable.class.isAssignableFrom(ConsentNewFragment.Mode.class)) {
                    // Reached only when the value is non-null and Mode is neither Parcelable nor
                    // Serializable.
                    throw new UnsupportedOperationException(ConsentNewFragment.Mode.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }

                bundle.putSerializable("mode", Serializable.class.cast(mode));
            }
        } else {
            // Unless an exception is thrown, every branch puts a "mode" key, and an absent key
            // becomes REGISTER.
            bundle.putSerializable("mode", ConsentNewFragment.Mode.REGISTER);
        }

        return bundle;
    }

    public int hashCode() {
        int modeHash = 0;
        if (this.getMode() != null) {
            modeHash = this.getMode().hashCode();
        }

        // Mixes the mode hash (0 when there is no mode) with the action id through
        // CoordinateFormatter.combineHashes; key presence is not hashed, which still agrees with
        // equals.
        return CoordinateFormatter.combineHashes(31, modeHash, 31, R.id.action_DeferredTermsFragment_to_consentNewFragment);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("ActionDeferredTermsFragmentToConsentNewFragment(actionId=");
        builder.append(R.id.action_DeferredTermsFragment_to_consentNewFragment);
        builder.append("){");
        builder.append("mode=");
        // Prints null for an absent mode, although getArguments would send REGISTER.
        builder.append(this.getMode());
        builder.append("}");
        return builder.toString();
    }
}
