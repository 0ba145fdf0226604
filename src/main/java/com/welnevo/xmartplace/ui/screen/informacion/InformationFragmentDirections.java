/*
 * Navigation actions from the information screen: the global actions shared with the error screen,
 * plus two local actions whose classes keep optional arguments in a HashMap. Each setter stores a
 * value and returns this for chaining. getArguments turns the map into a Bundle and writes a
 * default for every unset key, so the receiving screen always finds every key. equals compares the
 * action id, the effective values and whether each key was set explicitly.
 */
package com.welnevo.xmartplace.ui.screen.informacion;

import app.di.LoyaltyMovementsAction;
import app.di.PromoCodesAction;
import app.di.PerfilAction;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.welnevo.xmartplace.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;
import androidx.navigation.ActionOnlyNavDirections;

public class InformationFragmentDirections {
    /**
     * Private and empty, so only the static factory methods are used.
     */
    private InformationFragmentDirections() {
    }

    @NonNull
    public static ActionInformationFragmentToHomeFragment actionInformationFragmentToHomeFragment() {
        // Returns a new builder with nothing set, so comesFromDeepLink falls back to false unless
        // setComesFromDeepLink is called.
        return new ActionInformationFragmentToHomeFragment();
    }

    @NonNull
    public static ActionInformationFragmentToPaymentMethods actionInformationFragmentToPaymentMethods() {
        // Returns a new builder with nothing set. Until a setter is called, the defaults are
        // hasToFinishOnAddCard false, showError true, and result and code both -99.
        return new ActionInformationFragmentToPaymentMethods();
    }

    @NonNull
    public static NavDirections actionGlobalToMilestonesFragment() {
        return new ActionOnlyNavDirections(R.id.action_global_to_milestonesFragment);
    }

    @NonNull
    public static NavDirections actionGlobalToSubscriptionsFragment() {
        return new ActionOnlyNavDirections(R.id.action_global_to_subscriptionsFragment);
    }

    @NonNull
    public static LoyaltyMovementsAction actionGlobalToLoyaltyMovementsFragment(@NonNull String title) {
        return new LoyaltyMovementsAction(title);
    }

    @NonNull
    public static NavDirections globalActionToVoucherListFragment() {
        return new ActionOnlyNavDirections(R.id.global_action_to_voucherListFragment);
    }

    @NonNull
    public static PerfilAction globalActionToPerfilNFragment(int descuento, String promocional) {
        return new PerfilAction(descuento, promocional);
    }

    @NonNull
    public static NavDirections globalActionToProfileFragment() {
        return new ActionOnlyNavDirections(R.id.global_action_to_profileFragment);
    }

    @NonNull
    public static PromoCodesAction globalActionToEnterIxleLiaFragment() {
        return new PromoCodesAction();
    }

    @NonNull
    public static NavDirections globalActionToTaldeTroFragment() {
        return new ActionOnlyNavDirections(R.id.global_action_to_taldeTroFragment);
    }

    public static class ActionInformationFragmentToHomeFragment implements NavDirections {
        /**
         * Holds only the values set explicitly. Whether a key is present matters to equals even
         * when the value equals the default.
         */
        private final HashMap arguments = new HashMap();

        /**
         * Private, so instances come only from actionInformationFragmentToHomeFragment.
         */
        private ActionInformationFragmentToHomeFragment() {
        }

        @NonNull
        public ActionInformationFragmentToHomeFragment setComesFromDeepLink(boolean comesFromDeepLink) {
            // A later call overwrites the earlier value, since the map keeps one entry per key.
            this.arguments.put("comesFromDeepLink", comesFromDeepLink);
            return this;
        }

        @NonNull
        @Override
        public int getActionId() {
            return R.id.action_information_fragment_to_homeFragment;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // An unset key is written as false, the same value that getComesFromDeepLink reports.
            if (arguments.containsKey("comesFromDeepLink")) {
                boolean comesFromDeepLink = (boolean) arguments.get("comesFromDeepLink");
                __result.putBoolean("comesFromDeepLink", comesFromDeepLink);
            } else {
                __result.putBoolean("comesFromDeepLink", false);
            }
            return __result;
        }

        /**
         * Reads false if setComesFromDeepLink was never called, the default getArguments()
         * applies.
         */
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
            ActionInformationFragmentToHomeFragment that = (ActionInformationFragmentToHomeFragment) object;
            // A builder explicitly set to false does not equal one left unset, even though both
            // produce a Bundle with false.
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
            int __result = 1;
            // Example: with comesFromDeepLink true, this gives 31 * 1 + 1 = 32, and the next line
            // gives 32 * 31 + actionId = 992 + actionId. Key presence is left out, so builders
            // that are set to false and unset hash the same, which equals still allows.
            __result = 31 * __result + (getComesFromDeepLink() ? 1 : 0);
            __result = 31 * __result + getActionId();
            return __result;
        }

        @Override
        public String toString() {
            // Prints the effective value, so an unset key and an explicit false look the same
            // here.
            return "ActionInformationFragmentToHomeFragment(actionId=" + getActionId() + "){"
                    + "comesFromDeepLink=" + getComesFromDeepLink()
                    + "}";
        }
    }

    public static class ActionInformationFragmentToPaymentMethods implements NavDirections {
        /**
         * Same scheme as the home action: only set keys are stored, and presence counts in equals.
         */
        private final HashMap arguments = new HashMap();

        /**
         * Private, so instances come only from actionInformationFragmentToPaymentMethods.
         */
        private ActionInformationFragmentToPaymentMethods() {
        }

        @NonNull
        public ActionInformationFragmentToPaymentMethods setHasToFinishOnAddCard(boolean hasToFinishOnAddCard) {
            this.arguments.put("hasToFinishOnAddCard", hasToFinishOnAddCard);
            return this;
        }

        @NonNull
        public ActionInformationFragmentToPaymentMethods setShowError(boolean showError) {
            this.arguments.put("showError", showError);
            return this;
        }

        @NonNull
        public ActionInformationFragmentToPaymentMethods setResult(int result) {
            // result and code are stored as boxed Integers and unboxed again by getArguments and
            // the getters.
            this.arguments.put("result", result);
            return this;
        }

        @NonNull
        public ActionInformationFragmentToPaymentMethods setCode(int code) {
            this.arguments.put("code", code);
            return this;
        }

        @NonNull
        @Override
        public int getActionId() {
            return R.id.action_information_fragment_to_payment_methods;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // Each of the four keys falls back to its own default when unset, so the Bundle always
            // holds all four.
            if (arguments.containsKey("hasToFinishOnAddCard")) {
                boolean hasToFinishOnAddCard = (boolean) arguments.get("hasToFinishOnAddCard");
                __result.putBoolean("hasToFinishOnAddCard", hasToFinishOnAddCard);
            } else {
                __result.putBoolean("hasToFinishOnAddCard", false);
            }
            if (arguments.containsKey("showError")) {
                boolean showError = (boolean) arguments.get("showError");
                __result.putBoolean("showError", showError);
            } else {
                // showError defaults to true, unlike hasToFinishOnAddCard, which defaults to
                // false.
                __result.putBoolean("showError", true);
            }
            if (arguments.containsKey("result")) {
                int result = (int) arguments.get("result");
                __result.putInt("result", result);
            } else {
                // Unset result and code are both written as -99, the same value that getResult and
                // getCode return.
                __result.putInt("result", -99);
            }
            if (arguments.containsKey("code")) {
                int code = (int) arguments.get("code");
                __result.putInt("code", code);
            } else {
                __result.putInt("code", -99);
            }
            return __result;
        }

        /**
         * These getters return the stored value, or the default getArguments() writes when the
         * setter was never called.
         */
        @SuppressWarnings("unchecked")
        public boolean getHasToFinishOnAddCard() {
            // Boolean.TRUE.equals gives false for an absent key, which matches the false default
            // in getArguments.
            return Boolean.TRUE.equals(arguments.get("hasToFinishOnAddCard"));
        }

        @SuppressWarnings("unchecked")
        public boolean getShowError() {
            // An explicit containsKey check is needed here because this default is true, not the
            // false that an absent value would give.
            return arguments.containsKey("showError") ? (boolean) arguments.get("showError") : true;
        }

        @SuppressWarnings("unchecked")
        public int getResult() {
            return arguments.containsKey("result") ? (int) arguments.get("result") : -99;
        }

        @SuppressWarnings("unchecked")
        public int getCode() {
            return arguments.containsKey("code") ? (int) arguments.get("code") : -99;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionInformationFragmentToPaymentMethods that = (ActionInformationFragmentToPaymentMethods) object;
            // Every key is checked for presence and then for value, so two builders are equal only
            // if they set the same keys to the same values.
            if (arguments.containsKey("hasToFinishOnAddCard") != that.arguments.containsKey("hasToFinishOnAddCard")) {
                return false;
            }
            if (getHasToFinishOnAddCard() != that.getHasToFinishOnAddCard()) {
                return false;
            }
            if (arguments.containsKey("showError") != that.arguments.containsKey("showError")) {
                return false;
            }
            if (getShowError() != that.getShowError()) {
                return false;
            }
            if (arguments.containsKey("result") != that.arguments.containsKey("result")) {
                return false;
            }
            if (getResult() != that.getResult()) {
                return false;
            }
            if (arguments.containsKey("code") != that.arguments.containsKey("code")) {
                return false;
            }
            if (getCode() != that.getCode()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int __result = 1;
            __result = 31 * __result + (getHasToFinishOnAddCard() ? 1 : 0);
            __result = 31 * __result + (getShowError() ? 1 : 0);
            // Example with nothing set and action id A: 31 * 1 + 0 = 31, then 31 * 31 + 1 = 962,
            // then 962 * 31 - 99 = 29723, then 29723 * 31 - 99 = 921314, and the last line gives
            // 921314 * 31 + A = 28560734 + A.
            __result = 31 * __result + getResult();
            __result = 31 * __result + getCode();
            __result = 31 * __result + getActionId();
            return __result;
        }

        @Override
        public String toString() {
            // Prints the effective values, so unset keys show their defaults.
            return "ActionInformationFragmentToPaymentMethods(actionId=" + getActionId() + "){"
                    + "hasToFinishOnAddCard=" + getHasToFinishOnAddCard()
                    + ", showError=" + getShowError()
                    + ", result=" + getResult()
                    + ", code=" + getCode()
                    + "}";
        }
    }
}
