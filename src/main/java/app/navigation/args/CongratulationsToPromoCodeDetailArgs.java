/*
 * Navigation directions object for the action
 * R.id.action_congratulationsGowFragment_to_detailPromotionalCodeFragment, carrying a required
 * TypeCodes value, a nullable code string and three optional boolean flags. The constructor stores
 * typeCode and code; the flags stay unset unless a Boolean is put into the public arguments map,
 * and read as false until then. getArguments writes the three flags with false defaults, stores
 * typeCode as Parcelable or Serializable depending on what TypeCodes implements, and adds code as
 * a String. equals checks key presence and value for each argument, and hashCode combines the same
 * five values with the action id.
 */
package app.navigation.args;

import android.os.Bundle;
import android.os.Parcelable;

import com.welnevo.xmartplace.R;
import com.welnevo.xmartplace.new_architecture.features.promotional_codes.presentation.model.TypeCodes;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class CongratulationsToPromoCodeDetailArgs implements NavDirections {
    public final HashMap arguments;

    public CongratulationsToPromoCodeDetailArgs(TypeCodes typeCode, String code) {
        HashMap hashMap = new HashMap();
        this.arguments = hashMap;
        // Only typeCode is checked; code may be null and is still stored, so the code key is
        // present after construction either way.
        if (typeCode == null) {
            throw new IllegalArgumentException("Argument \"typeCode\" is marked as non-null but was passed a null value.");
        } else {
            hashMap.put("typeCode", typeCode);
            hashMap.put("code", code);
        }
    }

    public String getCode() {
        // Returns null both when the key holds null and when it is absent.
        return (String) this.arguments.get("code");
    }

    public boolean getComesFromEnterCode() {
        return Boolean.TRUE.equals(this.arguments.get("comesFromEnterCode"));
    }

    public boolean getComesFromInviteFriends() {
        return Boolean.TRUE.equals(this.arguments.get("comesFromInviteFriends"));
    }

    public boolean getRegisterLoyalty() {
        return Boolean.TRUE.equals(this.arguments.get("registerLoyalty"));
    }

    public TypeCodes getTypeCode() {
        return (TypeCodes) this.arguments.get("typeCode");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null && this.getClass() == object.getClass()) {
            CongratulationsToPromoCodeDetailArgs that = (CongratulationsToPromoCodeDetailArgs) object;
            if (this.arguments.containsKey("comesFromEnterCode") != that.arguments.containsKey("comesFromEnterCode")) {
                return false;
            }

            // The boolean getters treat an unset key as false.
            if (this.getComesFromEnterCode() != that.getComesFromEnterCode()) {
                return false;
            }

            if (this.arguments.containsKey("comesFromInviteFriends") != that.arguments.containsKey("comesFromInviteFriends")) {
                return false;
            }

            if (this.getComesFromInviteFriends() != that.getComesFromInviteFriends()) {
                return false;
            }

            if (this.arguments.containsKey("registerLoyalty") != that.arguments.containsKey("registerLoyalty")) {
                return false;
            }

            if (this.getRegisterLoyalty() != that.getRegisterLoyalty()) {
                return false;
            }

            // After construction both instances hold typeCode and code keys, so these presence
            // checks differ only if the public map was edited.
            if (this.arguments.containsKey("typeCode") != that.arguments.containsKey("typeCode")) {
                return false;
            }

            // Null-safe comparison: two null values match, one null against a value does not.
            if (this.getTypeCode() != null) {
                if (!this.getTypeCode().equals(that.getTypeCode())) {
                    return false;
                }
            } else if (that.getTypeCode() != null) {
                return false;
            }

            if (this.arguments.containsKey("code") != that.arguments.containsKey("code")) {
                return false;
            }

            // code uses the same null-safe comparison, so two instances built with a null code are
            // equal when everything else matches.
            if (this.getCode() != null) {
                if (!this.getCode().equals(that.getCode())) {
                    return false;
                }
            } else if (that.getCode() != null) {
                return false;
            }

            return true;
        }
        return false;
    }

    @Override
    public int getActionId() {
        return R.id.action_congratulationsGowFragment_to_detailPromotionalCodeFragment;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();

        if (this.arguments.containsKey("comesFromEnterCode")) {
            boolean comesFromEnterCode = (Boolean) this.arguments.get("comesFromEnterCode");
            bundle.putBoolean("comesFromEnterCode", comesFromEnterCode);
        } else {
            bundle.putBoolean("comesFromEnterCode", false);
        }

        if (this.arguments.containsKey("comesFromInviteFriends")) {
            boolean comesFromInviteFriends = (Boolean) this.arguments.get("comesFromInviteFriends");
            bundle.putBoolean("comesFromInviteFriends", comesFromInviteFriends);
        } else {
            bundle.putBoolean("comesFromInviteFriends", false);
        }

        if (this.arguments.containsKey("registerLoyalty")) {
            boolean registerLoyalty = (Boolean) this.arguments.get("registerLoyalty");
            bundle.putBoolean("registerLoyalty", registerLoyalty);
        } else {
            bundle.putBoolean("registerLoyalty", false);
        }

        if (this.arguments.containsKey("typeCode")) {
            TypeCodes typeCode = (TypeCodes) this.arguments.get("typeCode");
            // The type test is made on the class, not the value: if TypeCodes implements
            // Parcelable the value goes in through putParcelable, and a null value also takes this
            // branch, where casting null succeeds and null is stored.
            if (Parcelable.class.isAssignableFrom(TypeCodes.class) || typeCode == null) {
                bundle.putParcelable("typeCode", Parcelable.class.cast(typeCode));
            } else if (Serializable.class.isAssignableFrom(TypeCodes.class)) {
                bundle.putSerializable("typeCode", Serializable.class.cast(typeCode));
            } else {
                // Reached only when TypeCodes is neither, and then on every call with a non-null
                // typeCode, because the test depends only on the class.
                throw new UnsupportedOperationException(TypeCodes.class.getName()
                        .concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        }

        if (this.arguments.containsKey("code")) {
            String code = (String) this.arguments.get("code");
            // Written even when null, since presence of the key, not its value, decides this
            // branch.
            bundle.putString("code", code);
        }

        return bundle;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (this.getComesFromEnterCode() ? 1 : 0);
        result = 31 * result + (this.getComesFromInviteFriends() ? 1 : 0);
        result = 31 * result + (this.getRegisterLoyalty() ? 1 : 0);
        // Hash of typeCode, with 0 standing for null, as on the code line below.
        result = 31 * result + (this.getTypeCode() != null ? this.getTypeCode().hashCode() : 0);
        result = 31 * result + (this.getCode() != null ? this.getCode().hashCode() : 0);
        result = 31 * result + R.id.action_congratulationsGowFragment_to_detailPromotionalCodeFragment;
        return result;
    }

    @Override
    public String toString() {
        return "ActionCongratulationsGowFragmentToDetailPromotionalCodeFragment(actionId=" + R.id.action_congratulationsGowFragment_to_detailPromotionalCodeFragment + "){comesFromEnterCode=" + this.getComesFromEnterCode() + ", comesFromInviteFriends=" + this.getComesFromInviteFriends() + ", registerLoyalty=" + this.getRegisterLoyalty() + ", typeCode=" + this.getTypeCode() + ", code=" + this.getCode() + "}";
    }
}
