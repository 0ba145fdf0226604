/*
 * Describes one navigation action, fixed by getActionId, and its four optional arguments: two
 * booleans and two ints. Callers put values into the public arguments map, and getArguments turns
 * it into the Bundle, filling gaps with false for hasToFinishOnAddCard, true for showError and -99
 * for result and code. equals, hashCode and toString apply the same defaults by testing
 * containsKey first, while the four getters do not.
 */
package app.subscriptions.navigation;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavDirections;
import com.welnevo.xmartplace.R;

public final class ActionSubscriptionsToPaymentMethods implements NavDirections {
  /**
   * Map from argument name to boxed value; only "hasToFinishOnAddCard", "showError", "result" and
   * "code" are read.
   */
  public final HashMap arguments = new HashMap();

  @Override
  @SuppressWarnings("unchecked")
  public Bundle getArguments() {
    Bundle __result = new Bundle();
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
      // Unlike the other boolean, a missing showError defaults to true.
      __result.putBoolean("showError", true);
    }
    if (arguments.containsKey("result")) {
      int result = (int) arguments.get("result");
      __result.putInt("result", result);
    } else {
      // -99 is the default sent when no result was put; hashCode and toString use the same value.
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

  @Override
  public int getActionId() {
    return R.id.action_subscriptions_to_paymentMethodsFragment;
  }

  /**
   * Unboxes the stored value directly, so calling it before the key is put throws
   * NullPointerException; the same holds for the three getters below.
   */
  @SuppressWarnings("unchecked")
  public boolean getHasToFinishOnAddCard() {
    return (boolean) arguments.get("hasToFinishOnAddCard");
  }

  @SuppressWarnings("unchecked")
  public boolean getShowError() {
    return (boolean) arguments.get("showError");
  }

  @SuppressWarnings("unchecked")
  public int getResult() {
    return (int) arguments.get("result");
  }

  @SuppressWarnings("unchecked")
  public int getCode() {
    return (int) arguments.get("code");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionSubscriptionsToPaymentMethods that = (ActionSubscriptionsToPaymentMethods) object;
    if (arguments.containsKey("hasToFinishOnAddCard") != that.arguments.containsKey("hasToFinishOnAddCard")) {
      return false;
    }
    // Values are compared only when this side holds the key, and the line above has already made
    // both sides agree, so the getters never see a missing key here.
    if (arguments.containsKey("hasToFinishOnAddCard") && getHasToFinishOnAddCard() != that.getHasToFinishOnAddCard()) {
      return false;
    }
    if (arguments.containsKey("showError") != that.arguments.containsKey("showError")) {
      return false;
    }
    if (arguments.containsKey("showError") && getShowError() != that.getShowError()) {
      return false;
    }
    if (arguments.containsKey("result") != that.arguments.containsKey("result")) {
      return false;
    }
    if (arguments.containsKey("result") && getResult() != that.getResult()) {
      return false;
    }
    if (arguments.containsKey("code") != that.arguments.containsKey("code")) {
      return false;
    }
    if (arguments.containsKey("code") && getCode() != that.getCode()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (arguments.containsKey("hasToFinishOnAddCard") && getHasToFinishOnAddCard() ? 1 : 0);
    // A missing showError hashes as true, matching the Bundle default. Example with an empty map:
    // 31*1+0=31, 31*31+1=962, 962*31-99=29723, 29723*31-99=921314, then 921314*31 plus the action
    // id.
    result = 31 * result + (!arguments.containsKey("showError") || getShowError() ? 1 : 0);
    result = 31 * result + (arguments.containsKey("result") ? getResult() : -99);
    result = 31 * result + (arguments.containsKey("code") ? getCode() : -99);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionSubscriptionsToPaymentMethodsFragment(actionId=" + getActionId() + "){"
        + "hasToFinishOnAddCard=" + (arguments.containsKey("hasToFinishOnAddCard") && getHasToFinishOnAddCard())
        + ", showError=" + (!arguments.containsKey("showError") || getShowError())
        + ", result=" + (arguments.containsKey("result") ? getResult() : -99)
        + ", code=" + (arguments.containsKey("code") ? getCode() : -99)
        + "}";
  }
}
