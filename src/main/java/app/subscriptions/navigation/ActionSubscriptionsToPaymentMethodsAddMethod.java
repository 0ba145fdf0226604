/*
 * Describes one navigation action, fixed by getActionId, with two optional boolean arguments,
 * noCards and hasToFinishOnAddCard. Callers put values into the public arguments map; getArguments
 * sends both keys in the Bundle, false when absent, and the getters also read absent keys as
 * false. equals compares key presence as well as value, while hashCode and toString see only the
 * values.
 */
package app.subscriptions.navigation;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavDirections;
import com.welnevo.xmartplace.R;

public final class ActionSubscriptionsToPaymentMethodsAddMethod implements NavDirections {
  /**
   * Map from argument name to boxed value; only "noCards" and "hasToFinishOnAddCard" are read.
   */
  public final HashMap arguments = new HashMap();

  @Override
  @SuppressWarnings("unchecked")
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("noCards")) {
      // A present key is unboxed, so a null value stored under it throws here.
      boolean noCards = (boolean) arguments.get("noCards");
      __result.putBoolean("noCards", noCards);
    } else {
      __result.putBoolean("noCards", false);
    }
    if (arguments.containsKey("hasToFinishOnAddCard")) {
      boolean hasToFinishOnAddCard = (boolean) arguments.get("hasToFinishOnAddCard");
      __result.putBoolean("hasToFinishOnAddCard", hasToFinishOnAddCard);
    } else {
      __result.putBoolean("hasToFinishOnAddCard", false);
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_subscriptions_to_paymentMethodsAddMethodFragment;
  }

  @SuppressWarnings("unchecked")
  public boolean getNoCards() {
    // Returns false if "noCards" was never put in the map.
    return Boolean.TRUE.equals(arguments.get("noCards"));
  }

  @SuppressWarnings("unchecked")
  public boolean getHasToFinishOnAddCard() {
    return Boolean.TRUE.equals(arguments.get("hasToFinishOnAddCard"));
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionSubscriptionsToPaymentMethodsAddMethod that = (ActionSubscriptionsToPaymentMethodsAddMethod) object;
    if (arguments.containsKey("noCards") != that.arguments.containsKey("noCards")) {
      return false;
    }
    // Reached only when both maps agree on presence; a missing key and a stored false both read
    // false here.
    if (getNoCards() != that.getNoCards()) {
      return false;
    }
    if (arguments.containsKey("hasToFinishOnAddCard") != that.arguments.containsKey("hasToFinishOnAddCard")) {
      return false;
    }
    if (getHasToFinishOnAddCard() != that.getHasToFinishOnAddCard()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Keys that were never set count as false when hashing or printing.
    result = 31 * result + (getNoCards() ? 1 : 0);
    // Example: noCards true, hasToFinishOnAddCard false gives 31*1+1=32, then 32*31+0=992, then
    // 992*31 plus the action id.
    result = 31 * result + (getHasToFinishOnAddCard() ? 1 : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionSubscriptionsToPaymentMethodsAddMethodFragment(actionId=" + getActionId() + "){"
        + "noCards=" + getNoCards()
        + ", hasToFinishOnAddCard=" + getHasToFinishOnAddCard()
        + "}";
  }
}
