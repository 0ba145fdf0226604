/*
 * Navigation directions holding a category type, a user id and response saving data in a HashMap
 * keyed by argument name. The constructor rejects a null category and stores all three keys, so
 * the map has them even when the last two values are null. getArguments turns the map into a
 * Bundle, choosing Parcelable or Serializable storage per type. equals, hashCode and toString read
 * the same three values through the getters.
 */
package app.saving;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.welnevo.xmartplace.R;
import com.welnevo.xmartplace.api.responsemodels.saving.ResponseSavingData;
import com.welnevo.xmartplace.ui.screen.saving.SavingCategoryType;

import java.io.Serializable;
import java.util.HashMap;

import checksum.CoordinateFormatter;

public final class SavingMovementsFragmentArgs implements NavDirections {
    public final HashMap arguments = new HashMap();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        SavingMovementsFragmentArgs savingMovementsFragmentArgs = (SavingMovementsFragmentArgs) other;
        // Key presence is compared before values, so a key stored with a null value and an absent
        // key, which both read as null, still count as different.
        if (this.arguments.containsKey("savingCategoryType") != savingMovementsFragmentArgs.arguments.containsKey("savingCategoryType")) {
            return false;
        }
        if (getSavingCategoryType() == null ? savingMovementsFragmentArgs.getSavingCategoryType() != null : !getSavingCategoryType().equals(savingMovementsFragmentArgs.getSavingCategoryType())) {
            return false;
        }
        if (this.arguments.containsKey("userId") != savingMovementsFragmentArgs.arguments.containsKey("userId")) {
            return false;
        }
        if (getUserId() == null ? savingMovementsFragmentArgs.getUserId() != null : !getUserId().equals(savingMovementsFragmentArgs.getUserId())) {
            return false;
        }
        if (this.arguments.containsKey("responseSavingData") != savingMovementsFragmentArgs.arguments.containsKey("responseSavingData")) {
            return false;
        }
        // The last field decides the result: equal or both-null response data gives true, anything
        // else gives false.
        if (getResponseSavingData() == null ? savingMovementsFragmentArgs.getResponseSavingData() == null : getResponseSavingData().equals(savingMovementsFragmentArgs.getResponseSavingData())) {
            return true;
        }
        return false;
    }

    @Override
    public final int getActionId() {
        return R.id.action_savingFragment_to_savingMovementsFragment;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("savingCategoryType")) {
            SavingCategoryType savingCategoryType = (SavingCategoryType) this.arguments.get("savingCategoryType");
            // The type check runs on the class, not the value. A Parcelable class or a null value
            // goes to putParcelable, since casting null always succeeds. Otherwise a Serializable
            // class, which includes any enum, goes to putSerializable.
            if (Parcelable.class.isAssignableFrom(SavingCategoryType.class) || savingCategoryType == null) {
                bundle.putParcelable("savingCategoryType", Parcelable.class.cast(savingCategoryType));
            } else if (Serializable.class.isAssignableFrom(SavingCategoryType.class)) {
                bundle.putSerializable("savingCategoryType", Serializable.class.cast(savingCategoryType));
            } else {
                // Reached only when the class is neither Parcelable nor Serializable, so it fails
                // on every call that has this key, not only for some values.
                throw new UnsupportedOperationException(SavingCategoryType.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        if (this.arguments.containsKey("userId")) {
            // A null userId is still written, so the bundle holds the key with a null string.
            bundle.putString("userId", (String) this.arguments.get("userId"));
        }
        if (this.arguments.containsKey("responseSavingData")) {
            ResponseSavingData responseSavingData = (ResponseSavingData) this.arguments.get("responseSavingData");
            if (Parcelable.class.isAssignableFrom(ResponseSavingData.class) || responseSavingData == null) {
                bundle.putParcelable("responseSavingData", Parcelable.class.cast(responseSavingData));
            } else if (Serializable.class.isAssignableFrom(ResponseSavingData.class)) {
                bundle.putSerializable("responseSavingData", Serializable.class.cast(responseSavingData));
            } else {
                throw new UnsupportedOperationException(ResponseSavingData.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        return bundle;
    }

    public final SavingCategoryType getSavingCategoryType() {
        return (SavingCategoryType) this.arguments.get("savingCategoryType");
    }

    public final String getUserId() {
        return (String) this.arguments.get("userId");
    }

    @Override
    public final int hashCode() {
        // Folds the fields in order with multiplier 31: category hash plus 31, times 31, plus the
        // user id hash, times 31. That sum is passed to mixHash together with the response hash,
        // 31 and the action id. With a null user id, the first argument is (c + 31) * 961 for
        // category hash c.
        return CoordinateFormatter.mixHash((((getSavingCategoryType() != null ? getSavingCategoryType().hashCode() : 0) + 31) * 31 + (getUserId() != null ? getUserId().hashCode() : 0)) * 31, getResponseSavingData() != null ? getResponseSavingData().hashCode() : 0, 31, R.id.action_savingFragment_to_savingMovementsFragment);
    }

    @Override
    public final String toString() {
        return "ActionSavingFragmentToSavingMovementsFragment(actionId=2131362167){savingCategoryType=" + getSavingCategoryType() + ", userId=" + getUserId() + ", responseSavingData=" + getResponseSavingData() + "}";
    }

    /**
     * Validates first, so a null category throws IllegalArgumentException before any key is
     * stored; userId and responseSavingData may be null and are stored anyway.
     */
    public SavingMovementsFragmentArgs(SavingCategoryType savingCategoryType, String str, ResponseSavingData responseSavingData) {
        if (savingCategoryType != null) {
            this.arguments.put("savingCategoryType", savingCategoryType);
            this.arguments.put("userId", str);
            this.arguments.put("responseSavingData", responseSavingData);
            return;
        }
        throw new IllegalArgumentException("Argument \"savingCategoryType\" is marked as non-null but was passed a null value.");
    }

    public final ResponseSavingData getResponseSavingData() {
        return (ResponseSavingData) this.arguments.get("responseSavingData");
    }
}
