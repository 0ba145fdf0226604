/*
 * Describes the navigation action from TaldeTro to the loyalty movements screen, carrying one
 * required amount string. The constructor checks and stores the amount, getArguments copies it
 * into a Bundle, and equals and hashCode compare it along with the action id.
 */
package app.taldetro;

import android.os.Bundle;

import com.welnevo.xmartplace.R;

import java.util.HashMap;

import checksum.CoordinateFormatter;

import androidx.navigation.NavDirections;

public final class ActionTaldeTroToLoyaltyMovements implements NavDirections {
  public final HashMap arguments = new HashMap();

  public ActionTaldeTroToLoyaltyMovements(String amount) {
    // A null amount fails here with IllegalArgumentException, so the constructor never stores
    // null.
    if (amount == null) {
      throw new IllegalArgumentException("Argument \"amount\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("amount", amount);
  }

  @SuppressWarnings("unchecked")
  public final String getAmount() {
    // Returned as the raw string passed in; this type does no parsing or formatting of the amount.
    return (String) arguments.get("amount");
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionTaldeTroToLoyaltyMovements that = (ActionTaldeTroToLoyaltyMovements) object;
    if (arguments.containsKey("amount") != that.arguments.containsKey("amount")) {
      return false;
    }
    if (getAmount() != null ? !getAmount().equals(that.getAmount()) : that.getAmount() != null) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    return CoordinateFormatter.combineHash(31, getAmount() != null ? getAmount().hashCode() : 0, 31, R.id.action_taldeTroFragment_to_loyaltyMovementsFragment);
  }

  @Override
  public final int getActionId() {
    return R.id.action_taldeTroFragment_to_loyaltyMovementsFragment;
  }

  @SuppressWarnings("unchecked")
  @Override
  public final Bundle getArguments() {
    Bundle __result = new Bundle();
    // Present after construction. If the key is missing, the Bundle gets no amount entry at all
    // rather than a default.
    if (arguments.containsKey("amount")) {
      String amount = (String) arguments.get("amount");
      __result.putString("amount", amount);
    }
    return __result;
  }

  @Override
  public final String toString() {
    return "ActionTaldeTroFragmentToLoyaltyMovementsFragment(actionId=" + getActionId() + "){"
        + "amount=" + getAmount()
        + "}";
  }

}
