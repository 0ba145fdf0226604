/*
 * Static factories for the navigations the promotional-code list screen can start, each returning
 * a NavDirections that pairs a destination action id with an arguments Bundle. Global actions
 * without arguments come back as ActionOnlyNavDirections. The three local actions are nested
 * builders that keep only explicitly set values in a private map and fill in defaults when
 * getArguments builds the Bundle. Their equals compares which keys were set as well as the values,
 * while hashCode looks only at what the getters return.
 */
package com.welnevo.xmartplace.ui.screen.mgm;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.welnevo.xmartplace.R;

import java.io.Serializable;
import java.util.HashMap;

import app.di.LoyaltyMovementsAction;
import app.di.PerfilAction;
import app.di.PromoCodesAction;

/**
 * Only the static factories are meant to be used; the private constructor prevents instances.
 */
public class PromotionalCodeListFragmentDirections {
    private PromotionalCodeListFragmentDirections() {
    }

    /**
     * Like the other no-argument global actions here, this carries just the action id, and
     * ActionOnlyNavDirections supplies an empty argument Bundle.
     */
    @NonNull
    public static NavDirections actionGlobalToMilestonesFragment() {
        return new ActionOnlyNavDirections(R.id.actionGlobalToMilestonesFragment);
    }

    @NonNull
    public static NavDirections actionGlobalToSubscriptionsFragment() {
        return new ActionOnlyNavDirections(R.id.actionGlobalToSubscriptionsFragment);
    }

    /**
     * Returns a fresh PromoCodesAction built without arguments; its action id and Bundle come from
     * that class.
     */
    @NonNull
    public static PromoCodesAction globalActionToEnterIxleLiaFragment() {
        return new PromoCodesAction();
    }

    @NonNull
    public static NavDirections globalActionToTaldeTroFragment() {
        return new ActionOnlyNavDirections(R.id.globalActionToTaldeTroFragment);
    }

    /**
     * Both strings are stored even when null. If the destination reads the Bundle with
     * ConditionsInviteFriendFragmentArgs.fromBundle, its two required keys are always present.
     * Since type is never written, that reader falls back to an empty string.
     */
    @NonNull
    public static ActionPromotionalCodeListFragmentToConditionsInviteFriendFragment actionPromotionalCodeListFragmentToConditionsInviteFriendFragment(
            String deeplinkUrl, String mgmCode) {
        return new ActionPromotionalCodeListFragmentToConditionsInviteFriendFragment(deeplinkUrl, mgmCode);
    }

    /**
     * Nothing is preset here. If setComesFromDeepLink is never called, getArguments writes false
     * and getComesFromDeepLink reads false.
     */
    @NonNull
    public static ActionPromotionalCodeListFragmentToHomeFragment actionPromotionalCodeListFragmentToHomeFragment(
            ) {
        return new ActionPromotionalCodeListFragmentToHomeFragment();
    }

    /**
     * Starts with an empty map; getArguments still writes getCode false and mode CODE until the
     * setters replace them.
     */
    @NonNull
    public static ActionPromotionalCodeListFragmentToPromotionalCheckCodeFragment actionPromotionalCodeListFragmentToPromotionalCheckCodeFragment(
            ) {
        return new ActionPromotionalCodeListFragmentToPromotionalCheckCodeFragment();
    }

    @NonNull
    public static NavDirections globalActionToProfileFragment() {
        return new ActionOnlyNavDirections(R.id.globalActionToProfileFragment);
    }

    /**
     * Passes blockId and contentId straight to the PerfilAction constructor; nothing here checks
     * contentId.
     */
    @NonNull
    public static PerfilAction globalActionToPerfilNFragment(int blockId,
            String contentId) {
        return new PerfilAction(blockId, contentId);
    }

    /**
     * code is annotated non-null but is handed on without a check here.
     */
    @NonNull
    public static LoyaltyMovementsAction actionGlobalToLoyaltyMovementsFragment(
            @NonNull String code) {
        return new LoyaltyMovementsAction(code);
    }

    @NonNull
    public static NavDirections globalActionToVoucherListFragment() {
        return new ActionOnlyNavDirections(R.id.globalActionToVoucherListFragment);
    }

    /**
     * Keeps only the values given to its setters; the defaults appear only when getArguments
     * builds the Bundle, so for a fresh action the getters and the Bundle can disagree.
     */
    public static class ActionPromotionalCodeListFragmentToPromotionalCheckCodeFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionPromotionalCodeListFragmentToPromotionalCheckCodeFragment() {
        }

        @NonNull
        public ActionPromotionalCodeListFragmentToPromotionalCheckCodeFragment setGetCode(boolean getCode) {
            // Only setGetCode writes this key, so the stored value is always a Boolean and the
            // unboxing cast in getArguments holds.
            this.arguments.put("getCode", getCode);
            return this;
        }

        @NonNull
        public ActionPromotionalCodeListFragmentToPromotionalCheckCodeFragment setMode(@NonNull PromotionalCheckCodeFragment.Mode mode) {
            // Checked at runtime because the annotation alone does not stop a null coming from a
            // Java caller; a rejected call leaves any earlier mode in place.
            if (mode == null) {
                throw new IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("mode", mode);
            return this;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("getCode")) {
                boolean getCode = (boolean) arguments.get("getCode");
                __result.putBoolean("getCode", getCode);
            } else {
                __result.putBoolean("getCode", false);
            }
            if (arguments.containsKey("mode")) {
                PromotionalCheckCodeFragment.Mode mode = (PromotionalCheckCodeFragment.Mode) arguments.get("mode");
                // mode cannot be null here since setMode refuses null, so Mode's type picks the
                // branch: Parcelable first, otherwise Serializable. The default below passes
                // Mode.CODE to putSerializable, so Mode is Serializable and the final throw is not
                // reached.
                if (Parcelable.class.isAssignableFrom(PromotionalCheckCodeFragment.Mode.class) || mode == null) {
                    __result.putParcelable("mode", Parcelable.class.cast(mode));
                } else if (Serializable.class.isAssignableFrom(PromotionalCheckCodeFragment.Mode.class)) {
                    __result.putSerializable("mode", Serializable.class.cast(mode));
                } else {
                    throw new UnsupportedOperationException(PromotionalCheckCodeFragment.Mode.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // For a fresh action this gives the Bundle {getCode=false, mode=CODE}.
                __result.putSerializable("mode", PromotionalCheckCodeFragment.Mode.CODE);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_promotionalCodeListFragment_to_promotionalCheckCodeFragment;
        }

        @SuppressWarnings("unchecked")
        public boolean getGetCode() {
            // An absent key reads as false, the same value getArguments writes by default.
            return Boolean.TRUE.equals(arguments.get("getCode"));
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public PromotionalCheckCodeFragment.Mode getMode() {
            // Returns null when setMode was never called, although the Bundle from getArguments
            // would hold CODE.
            return (PromotionalCheckCodeFragment.Mode) arguments.get("mode");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionPromotionalCodeListFragmentToPromotionalCheckCodeFragment that = (ActionPromotionalCodeListFragmentToPromotionalCheckCodeFragment) object;
            // Presence counts: an action given setGetCode(false) is not equal to a fresh one,
            // although both Bundles hold getCode=false.
            if (arguments.containsKey("getCode") != that.arguments.containsKey("getCode")) {
                return false;
            }
            // If both sides never had getCode set, both read false here.
            if (getGetCode() != that.getGetCode()) {
                return false;
            }
            // Likewise, a fresh action is not equal to one given setMode(CODE), though their
            // Bundles match.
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
            // Only getter values are hashed, so actions that differ just in whether getCode was
            // set hash alike; with getCode true and no mode the steps are 1, 32, 992, then 31 *
            // 992 plus the action id.
            result = 31 * result + (getGetCode() ? 1 : 0);
            result = 31 * result + (getMode() != null ? getMode().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionPromotionalCodeListFragmentToPromotionalCheckCodeFragment(actionId=" + getActionId() + "){"
                    + "getCode=" + getGetCode()
                    + ", mode=" + getMode()
                    + "}";
        }
    }

    public static class ActionPromotionalCodeListFragmentToConditionsInviteFriendFragment implements NavDirections {
        /**
         * The constructor always puts both keys, so every presence check in this class passes and
         * a null value stays a present key.
         */
        private final HashMap arguments = new HashMap();

        private ActionPromotionalCodeListFragmentToConditionsInviteFriendFragment(
                String deeplinkUrl, String mgmCode) {
            this.arguments.put("deeplinkUrl", deeplinkUrl);
            this.arguments.put("mgmCode", mgmCode);
        }

        @NonNull
        public ActionPromotionalCodeListFragmentToConditionsInviteFriendFragment setDeeplinkUrl(String deeplinkUrl) {
            // Replaces the value given at construction; null is accepted.
            this.arguments.put("deeplinkUrl", deeplinkUrl);
            return this;
        }

        @NonNull
        public ActionPromotionalCodeListFragmentToConditionsInviteFriendFragment setMgmCode(String mgmCode) {
            this.arguments.put("mgmCode", mgmCode);
            return this;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("deeplinkUrl")) {
                String deeplinkUrl = (String) arguments.get("deeplinkUrl");
                // putString accepts null, so a null deeplinkUrl still reaches the Bundle as a
                // present key; ConditionsInviteFriendFragmentArgs.fromBundle would then keep it as
                // null instead of throwing.
                __result.putString("deeplinkUrl", deeplinkUrl);
            }
            if (arguments.containsKey("mgmCode")) {
                String mgmCode = (String) arguments.get("mgmCode");
                __result.putString("mgmCode", mgmCode);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_promotionalCodeListFragment_to_conditionsInviteFriendFragment;
        }

        @SuppressWarnings("unchecked")
        public String getDeeplinkUrl() {
            return (String) arguments.get("deeplinkUrl");
        }

        @SuppressWarnings("unchecked")
        public String getMgmCode() {
            return (String) arguments.get("mgmCode");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionPromotionalCodeListFragmentToConditionsInviteFriendFragment that = (ActionPromotionalCodeListFragmentToConditionsInviteFriendFragment) object;
            // Both sides always hold both keys, so only the two strings and the action id decide
            // the result.
            if (arguments.containsKey("deeplinkUrl") != that.arguments.containsKey("deeplinkUrl")) {
                return false;
            }
            if (getDeeplinkUrl() != null ? !getDeeplinkUrl().equals(that.getDeeplinkUrl()) : that.getDeeplinkUrl() != null) {
                return false;
            }
            if (arguments.containsKey("mgmCode") != that.arguments.containsKey("mgmCode")) {
                return false;
            }
            if (getMgmCode() != null ? !getMgmCode().equals(that.getMgmCode()) : that.getMgmCode() != null) {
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
            // With both strings null the steps are 1, 31, 961, then 31 * 961 = 29791 plus the
            // action id.
            result = 31 * result + (getDeeplinkUrl() != null ? getDeeplinkUrl().hashCode() : 0);
            result = 31 * result + (getMgmCode() != null ? getMgmCode().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionPromotionalCodeListFragmentToConditionsInviteFriendFragment(actionId=" + getActionId() + "){"
                    + "deeplinkUrl=" + getDeeplinkUrl()
                    + ", mgmCode=" + getMgmCode()
                    + "}";
        }
    }

    public static class ActionPromotionalCodeListFragmentToHomeFragment implements NavDirections {
        /**
         * Holds comesFromDeepLink only after the setter runs, which is what the presence check in
         * equals compares.
         */
        private final HashMap arguments = new HashMap();

        private ActionPromotionalCodeListFragmentToHomeFragment() {
        }

        @NonNull
        public ActionPromotionalCodeListFragmentToHomeFragment setComesFromDeepLink(boolean comesFromDeepLink) {
            this.arguments.put("comesFromDeepLink", comesFromDeepLink);
            return this;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("comesFromDeepLink")) {
                // Only the setter writes this key, so the stored value is always a Boolean and
                // unboxes without error.
                boolean comesFromDeepLink = (boolean) arguments.get("comesFromDeepLink");
                __result.putBoolean("comesFromDeepLink", comesFromDeepLink);
            } else {
                __result.putBoolean("comesFromDeepLink", false);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_promotionalCodeListFragment_to_homeFragment;
        }

        @SuppressWarnings("unchecked")
        public boolean getComesFromDeepLink() {
            return Boolean.TRUE.equals(arguments.get("comesFromDeepLink"));
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionPromotionalCodeListFragmentToHomeFragment that = (ActionPromotionalCodeListFragmentToHomeFragment) object;
            // An action given setComesFromDeepLink(false) is not equal to a fresh one, yet both
            // write comesFromDeepLink=false and share a hash.
            if (arguments.containsKey("comesFromDeepLink") != that.arguments.containsKey("comesFromDeepLink")) {
                return false;
            }
            if (getComesFromDeepLink() != that.getComesFromDeepLink()) {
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
            // With comesFromDeepLink true the steps are 1, 32, then 31 * 32 = 992 plus the action
            // id.
            result = 31 * result + (getComesFromDeepLink() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionPromotionalCodeListFragmentToHomeFragment(actionId=" + getActionId() + "){"
                    + "comesFromDeepLink=" + getComesFromDeepLink()
                    + "}";
        }
    }
}
