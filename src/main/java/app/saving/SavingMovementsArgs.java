/*
 * Holds three navigation arguments in a map keyed by name, filled from a Bundle by fromBundle.
 * fromBundle checks savingCategoryType, then userId, then responseSavingData, and throws on the
 * first one that is missing or rejected, so a returned object always has all three keys. The
 * getters cast the map values back, and equals, hashCode and toString are built from those
 * getters.
 */
package app.saving;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.welnevo.xmartplace.api.responsemodels.saving.ResponseSavingData;
import com.welnevo.xmartplace.ui.screen.saving.SavingCategoryType;

import java.io.Serializable;
import java.util.HashMap;

import util.EventModelFactory;
import androidx.navigation.NavArgs;

public final class SavingMovementsArgs implements NavArgs {
    /**
     * Raw map from argument name to value; the getters cast on read, so a value of the wrong type
     * stored here fails there with ClassCastException.
     */
    public final HashMap arguments = new HashMap<>();

    @NonNull
    public static SavingMovementsArgs fromBundle(@NonNull Bundle bundle) {
        SavingMovementsArgs savingMovementsArgs = new SavingMovementsArgs();
        // A missing savingCategoryType key throws IllegalArgumentException before userId is looked
        // at.
        if (EventModelFactory.hasArgument(bundle, "savingCategoryType", SavingMovementsArgs.class)) {
            // A type implementing neither Parcelable nor Serializable raises
            // UnsupportedOperationException instead of being read.
            if (Parcelable.class.isAssignableFrom(SavingCategoryType.class) || Serializable.class.isAssignableFrom(SavingCategoryType.class)) {
                SavingCategoryType savingCategoryType = (SavingCategoryType) bundle.get("savingCategoryType");
                // A key present with a null value is rejected here, unlike responseSavingData
                // below.
                if (savingCategoryType != null) {
                    savingMovementsArgs.arguments.put("savingCategoryType", savingCategoryType);
                } else {
                    throw new IllegalArgumentException("Argument \"savingCategoryType\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new UnsupportedOperationException(SavingCategoryType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"savingCategoryType\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("userId")) {
            // getString yields null both for a stored null and for a non-String value under this
            // key, and either case is rejected.
            String string = bundle.getString("userId");
            if (string != null) {
                savingMovementsArgs.arguments.put("userId", string);
            } else {
                throw new IllegalArgumentException("Argument \"userId\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("responseSavingData")) {
            if (Parcelable.class.isAssignableFrom(ResponseSavingData.class) || Serializable.class.isAssignableFrom(ResponseSavingData.class)) {
                // No null check here: a present key with a null value is stored, so
                // getResponseSavingData can return null.
                savingMovementsArgs.arguments.put("responseSavingData", (ResponseSavingData) bundle.get("responseSavingData"));
                return savingMovementsArgs;
            }
            throw new UnsupportedOperationException(ResponseSavingData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        throw new IllegalArgumentException("Required argument \"responseSavingData\" is missing and does not have an android:defaultValue");
    }

    public ResponseSavingData getResponseSavingData() {
        return (ResponseSavingData) this.arguments.get("responseSavingData");
    }

    public SavingCategoryType getSavingCategoryType() {
        return (SavingCategoryType) this.arguments.get("savingCategoryType");
    }

    public String getUserId() {
        return (String) this.arguments.get("userId");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        SavingMovementsArgs savingMovementsArgs = (SavingMovementsArgs) obj;
        if (this.arguments.containsKey("savingCategoryType") != savingMovementsArgs.arguments.containsKey("savingCategoryType")) {
            return false;
        }
        // Each argument is compared first for key presence and then for null-safe equality, in the
        // order fromBundle reads them; any mismatch returns false.
        if (getSavingCategoryType() != null ? getSavingCategoryType().equals(savingMovementsArgs.getSavingCategoryType()) : savingMovementsArgs.getSavingCategoryType() == null) {
            if (this.arguments.containsKey("userId") != savingMovementsArgs.arguments.containsKey("userId")) {
                return false;
            }
            if (getUserId() != null ? getUserId().equals(savingMovementsArgs.getUserId()) : savingMovementsArgs.getUserId() == null) {
                if (this.arguments.containsKey("responseSavingData") != savingMovementsArgs.arguments.containsKey("responseSavingData")) {
                    return false;
                }
                if (getResponseSavingData() != null) {
                    return getResponseSavingData().equals(savingMovementsArgs.getResponseSavingData());
                }
                return savingMovementsArgs.getResponseSavingData() == null;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Chains the three hashes with factor 31, treating null as 0; with all three null this
        // gives ((0 + 31) * 31 + 0) * 31 + 0 = 29791.
        return (((((getSavingCategoryType() != null ? getSavingCategoryType().hashCode() : 0) + 31) * 31) + (getUserId() != null ? getUserId().hashCode() : 0)) * 31) + (getResponseSavingData() != null ? getResponseSavingData().hashCode() : 0);
    }

    @Override
    public String toString() {
        // Prints under the name SavingMovementsFragmentArgs rather than this class name.
        return "SavingMovementsFragmentArgs{savingCategoryType=" + getSavingCategoryType() + ", userId=" + getUserId() + ", responseSavingData=" + getResponseSavingData() + "}";
    }
}
