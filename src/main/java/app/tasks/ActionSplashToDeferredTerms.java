/*
 * Navigation action from the splash screen to the deferred-terms screen that carries one optional
 * boolean, needReactivate, kept in a raw map. getArguments, hashCode and toString all read it with
 * false as the default, so an unset value and an explicit false are told apart only by equals.
 */
package app.tasks;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavDirections;

import com.welnevo.xmartplace.R;

public final class ActionSplashToDeferredTerms implements NavDirections {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    @Override
    public final Bundle getArguments() {
        Bundle result = new Bundle();
        if (this.arguments.containsKey("needReactivate")) {
            // Unboxing assumes any stored value is a Boolean; when the key is absent, false is
            // written, so the destination always receives the argument.
            result.putBoolean("needReactivate", ((Boolean) this.arguments.get("needReactivate")).booleanValue());
        } else {
            result.putBoolean("needReactivate", false);
        }
        return result;
    }

    @Override
    public final int getActionId() {
        return R.id.action_SplashFragment_to_DeferredTermsFragment;
    }

    public final boolean getNeedReactivate() {
        // Unlike needReactivateOrDefault, this unboxes directly and throws NullPointerException
        // when the key was never put.
        return ((Boolean) this.arguments.get("needReactivate")).booleanValue();
    }

    private boolean needReactivateOrDefault() {
        Object value = this.arguments.get("needReactivate");
        return value != null && ((Boolean) value).booleanValue();
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ActionSplashToDeferredTerms that = (ActionSplashToDeferredTerms) object;
        // An instance with the key set to false is not equal to one without the key, even though
        // both report false.
        if (this.arguments.containsKey("needReactivate") != that.arguments.containsKey("needReactivate")) {
            return false;
        }
        return needReactivateOrDefault() == that.needReactivateOrDefault();
    }

    @Override
    public final int hashCode() {
        int result = 1 * 31;
        // Example: true gives (1 + 31) * 31 + actionId = 992 + actionId, while false or unset
        // gives 961 + actionId.
        return ((needReactivateOrDefault() ? 1 : 0) + result) * 31 + R.id.action_SplashFragment_to_DeferredTermsFragment;
    }

    @Override
    public final String toString() {
        return "ActionSplashFragmentToDeferredTermsFragment(actionId=" + R.id.action_SplashFragment_to_DeferredTermsFragment + "){needReactivate=" + needReactivateOrDefault() + "}";
    }
}
