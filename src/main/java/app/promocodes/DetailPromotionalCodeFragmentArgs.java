/*
 * Navigation directions for the action from the enter-code screen to the promotional-code detail
 * screen, keeping its arguments in a map keyed by argument name. The constructor stores the
 * required typeCode and a code that may be null. Three boolean flags are read but never set here.
 * getArguments turns the map into a Bundle and writes false for each absent flag. equals, hashCode
 * and toString work on the same five keys. getActionId returns the resource id of the navigation
 * action, which also feeds the hash.
 */
package app.promocodes;

import android.os.Bundle;
import android.os.Parcelable;

import checksum.CoordinateFormatter;

import com.welnevo.xmartplace.R;
import com.welnevo.xmartplace.new_architecture.features.promotional_codes.presentation.model.TypeCodes;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class DetailPromotionalCodeFragmentArgs implements NavDirections {
    /**
     * Raw map whose values are Boolean flags, one TypeCodes and one String; the getters cast them
     * back.
     */
    public final HashMap arguments = new HashMap();

    public DetailPromotionalCodeFragmentArgs(TypeCodes typeCode, String code) {
        // A null typeCode fails fast, but code is stored even when null, so the "code" key is
        // always present after construction.
        if (typeCode == null) {
            throw new IllegalArgumentException("Argument \"typeCode\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("typeCode", typeCode);
        this.arguments.put("code", code);
    }

    /**
     * The three flag getters read false while the key is absent, matching the bundle default,
     * since the constructor never sets these flags.
     */
    public final boolean getComesFromEnterCode() {
        return Boolean.TRUE.equals(this.arguments.get("comesFromEnterCode"));
    }

    public final boolean getComesFromInviteFriends() {
        return Boolean.TRUE.equals(this.arguments.get("comesFromInviteFriends"));
    }

    public final boolean getRegisterLoyalty() {
        return Boolean.TRUE.equals(this.arguments.get("registerLoyalty"));
    }

    public final TypeCodes getTypeCode() {
        return (TypeCodes) this.arguments.get("typeCode");
    }

    public final String getCode() {
        return (String) this.arguments.get("code");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        DetailPromotionalCodeFragmentArgs detailPromotionalCodeFragmentArgs = (DetailPromotionalCodeFragmentArgs) obj;
        // Each key must be present in both maps or in neither, and each flag must match. A flag
        // stored as false on one side and absent on the other is unequal here, even though both
        // getters read false.
        if (this.arguments.containsKey("comesFromEnterCode") != detailPromotionalCodeFragmentArgs.arguments.containsKey("comesFromEnterCode") || getComesFromEnterCode() != detailPromotionalCodeFragmentArgs.getComesFromEnterCode() || this.arguments.containsKey("comesFromInviteFriends") != detailPromotionalCodeFragmentArgs.arguments.containsKey("comesFromInviteFriends") || getComesFromInviteFriends() != detailPromotionalCodeFragmentArgs.getComesFromInviteFriends() || this.arguments.containsKey("registerLoyalty") != detailPromotionalCodeFragmentArgs.arguments.containsKey("registerLoyalty") || getRegisterLoyalty() != detailPromotionalCodeFragmentArgs.getRegisterLoyalty() || this.arguments.containsKey("typeCode") != detailPromotionalCodeFragmentArgs.arguments.containsKey("typeCode")) {
            return false;
        }
        // Null-safe typeCode comparison: two nulls match.
        if (getTypeCode() == null ? detailPromotionalCodeFragmentArgs.getTypeCode() != null : !getTypeCode().equals(detailPromotionalCodeFragmentArgs.getTypeCode())) {
            return false;
        }
        if (this.arguments.containsKey("code") != detailPromotionalCodeFragmentArgs.arguments.containsKey("code")) {
            return false;
        }
        // The final check decides the result: the codes must be equal, and two null codes count as
        // equal.
        if (getCode() == null ? detailPromotionalCodeFragmentArgs.getCode() == null : getCode().equals(detailPromotionalCodeFragmentArgs.getCode())) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int comesFromEnterCode;
        if (getComesFromEnterCode()) {
            comesFromEnterCode = 1;
        } else {
            comesFromEnterCode = 0;
        }
        // This is a 31-multiplier chain seeded with 1. With all flags false, result is (0 + 31) *
        // 31 = 961, and 961 * 31 = 29791 after the second flag.
        int result = (comesFromEnterCode + 31) * 31;
        int comesFromInviteFriends;
        if (getComesFromInviteFriends()) {
            comesFromInviteFriends = 1;
        } else {
            comesFromInviteFriends = 0;
        }
        result = (comesFromInviteFriends + result) * 31;
        int registerLoyalty;
        if (getRegisterLoyalty()) {
            registerLoyalty = 1;
        } else {
            registerLoyalty = 0;
        }
        result = ((registerLoyalty + result) * 31 + (getTypeCode() != null ? getTypeCode().hashCode() : 0)) * 31;
        // The code hash and the action id are passed to mixHash together with the running result
        // and 31.
        return CoordinateFormatter.mixHash(result, getCode() != null ? getCode().hashCode() : 0, 31, R.id.action_enterPromotionalCodeFragment_to_detailPromotionalCodeFragment);
    }

    @Override
    public final String toString() {
        // The printed actionId is a literal and is not read from getActionId.
        return "ActionEnterPromotionalCodeFragmentToDetailPromotionalCodeFragment(actionId=2131362013){comesFromEnterCode=" + getComesFromEnterCode() + ", comesFromInviteFriends=" + getComesFromInviteFriends() + ", registerLoyalty=" + getRegisterLoyalty() + ", typeCode=" + getTypeCode() + ", code=" + getCode() + "}";
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("comesFromEnterCode")) {
            // Unboxing requires that a present flag key hold a non-null Boolean.
            bundle.putBoolean("comesFromEnterCode", ((Boolean) this.arguments.get("comesFromEnterCode")).booleanValue());
        } else {
            // Absent flags are written as false, so the receiver always finds all three boolean
            // keys.
            bundle.putBoolean("comesFromEnterCode", false);
        }
        if (this.arguments.containsKey("comesFromInviteFriends")) {
            bundle.putBoolean("comesFromInviteFriends", ((Boolean) this.arguments.get("comesFromInviteFriends")).booleanValue());
        } else {
            bundle.putBoolean("comesFromInviteFriends", false);
        }
        if (this.arguments.containsKey("registerLoyalty")) {
            bundle.putBoolean("registerLoyalty", ((Boolean) this.arguments.get("registerLoyalty")).booleanValue());
        } else {
            bundle.putBoolean("registerLoyalty", false);
        }
        if (this.arguments.containsKey("typeCode")) {
            TypeCodes typeCode = (TypeCodes) this.arguments.get("typeCode");
            // The class checks run at runtime. A Parcelable type or a null value goes through
            // putParcelable, a Serializable type goes through putSerializable, and any other type
            // throws.
            if (Parcelable.class.isAssignableFrom(TypeCodes.class) || typeCode == null) {
                bundle.putParcelable("typeCode", Parcelable.class.cast(typeCode));
            } else if (Serializable.class.isAssignableFrom(TypeCodes.class)) {
                bundle.putSerializable("typeCode", Serializable.class.cast(typeCode));
            } else {
                throw new UnsupportedOperationException(TypeCodes.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        // The constructor always sets the code key, so a null code is put as a null string.
        if (this.arguments.containsKey("code")) {
            bundle.putString("code", (String) this.arguments.get("code"));
        }
        return bundle;
    }

    @Override
    public final int getActionId() {
        // The same action id is mixed into hashCode.
        return R.id.action_enterPromotionalCodeFragment_to_detailPromotionalCodeFragment;
    }
}
