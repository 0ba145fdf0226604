/*
 * Builds navigation actions that leave the consent screen: one to the home screen with no
 * arguments, and one to the promotional code list that carries a Mode argument. The second is a
 * small builder. setMode stores the value in a map, getArguments turns that map into a Bundle with
 * REFERRED as the default, and equals, hashCode and toString all read the same map and action id.
 */
package com.welnevo.xmartplace.ui.screen.registerloyaltynew.consentmentnew;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.welnevo.xmartplace.R;
import com.welnevo.xmartplace.ui.screen.mgm.PromotionalCodeListFragment;

import java.io.Serializable;
import java.util.HashMap;

public class ConsentNewFragmentDirections {
    private ConsentNewFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionConsentNewFragmentToHomeFragment() {
        // Fixed action id with no arguments, so the destination gets an empty argument Bundle.
        return new ActionOnlyNavDirections(R.id.action_consentNewFragment_to_homeFragment);
    }

    @NonNull
    public static ActionConsentNewFragmentToPromotionalCodeListFragment actionConsentNewFragmentToPromotionalCodeListFragment() {
        return new ActionConsentNewFragmentToPromotionalCodeListFragment();
    }

    public static class ActionConsentNewFragmentToPromotionalCodeListFragment implements NavDirections {
        /**
         * Untyped map keyed by argument name. Only "mode" is ever put into it, and whether that
         * key is present tells whether setMode was called.
         */
        private final HashMap arguments = new HashMap();

        private ActionConsentNewFragmentToPromotionalCodeListFragment() {
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            // When mode was never set, the else branch writes REFERRED, so the Bundle always holds
            // a mode entry.
            if (arguments.containsKey("mode")) {
                PromotionalCodeListFragment.Mode mode = (PromotionalCodeListFragment.Mode) arguments.get("mode");
                // The storage method depends on the Mode class, not the instance. A Parcelable
                // class, or a null value, goes through putParcelable. Otherwise a Serializable
                // class goes through putSerializable, and any other type throws when getArguments
                // is called.
                if (Parcelable.class.isAssignableFrom(PromotionalCodeListFragment.Mode.class) || mode == null) {
                    __outBundle.putParcelable("mode", Parcelable.class.cast(mode));
                } else if (Serializable.class.isAssignableFrom(PromotionalCodeListFragment.Mode.class)) {
                    __outBundle.putSerializable("mode", Serializable.class.cast(mode));
                } else {
                    throw new UnsupportedOperationException(PromotionalCodeListFragment.Mode.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                __outBundle.putSerializable("mode", PromotionalCodeListFragment.Mode.REFERRED);
            }
            return __outBundle;
        }

        @Override
        public int getActionId() {
            return R.id.action_consentNewFragment_to_promotionalCodeListFragment;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public PromotionalCodeListFragment.Mode getMode() {
            // Returns only what setMode stored, so it is null before setMode is called, even
            // though getArguments would send REFERRED.
            return (PromotionalCodeListFragment.Mode) arguments.get("mode");
        }

        @NonNull
        public ActionConsentNewFragmentToPromotionalCodeListFragment setMode(@NonNull PromotionalCodeListFragment.Mode mode) {
            // Rejects null at runtime because the annotation alone does not stop a null argument;
            // the method returns this so calls can be chained.
            if (mode == null) {
                throw new IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("mode", mode);
            return this;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionConsentNewFragmentToPromotionalCodeListFragment that = (ActionConsentNewFragmentToPromotionalCodeListFragment) object;
            // Key presence is compared first, so an action whose mode was set never equals one
            // whose mode was not.
            if (arguments.containsKey("mode") != that.arguments.containsKey("mode")) {
                return false;
            }
            if (getMode() != null ? !getMode().equals(that.getMode()) : that.getMode() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Example: with no mode set, the result is 31*1+0 = 31, then 31*31 plus the action id,
            // that is 961 plus the id.
            result = 31 * result + (getMode() != null ? getMode().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionConsentNewFragmentToPromotionalCodeListFragment(actionId=" + getActionId() + "){"
                    + "mode=" + getMode()
                    + "}";
        }
    }
}
