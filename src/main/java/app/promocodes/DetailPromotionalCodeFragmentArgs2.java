/*
 * Reads the arguments of the promotional-code detail screen out of a navigation Bundle into a raw
 * map. fromBundle fills three boolean flags, using false when a flag is absent, and requires both
 * typeCode and code. A missing typeCode or code, or a null typeCode, throws
 * IllegalArgumentException. The getters cast straight from the map, so they rely on fromBundle
 * having run. equals, hashCode and toString build on those getters.
 */
package app.promocodes;

import util.EventModelFactory;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.welnevo.xmartplace.new_architecture.features.promotional_codes.presentation.model.TypeCodes;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;
import app.engine.StringFormatter;

public final class DetailPromotionalCodeFragmentArgs2 implements NavArgs{
    public final HashMap arguments = new HashMap();

    @NonNull
    public static DetailPromotionalCodeFragmentArgs2 fromBundle(@NonNull Bundle bundle){
        DetailPromotionalCodeFragmentArgs2 __result = new DetailPromotionalCodeFragmentArgs2();
        // Presence of this flag is decided by EventModelFactory.hasArgument rather than
        // bundle.containsKey, unlike the two flags that follow.
        if(EventModelFactory.hasArgument(bundle, "comesFromEnterCode", DetailPromotionalCodeFragmentArgs2.class)){
            StringFormatter.putBooleanFromBundle(bundle, "comesFromEnterCode", __result.arguments, "comesFromEnterCode");
        }else{
            __result.arguments.put("comesFromEnterCode", false);
        }
        if(bundle.containsKey("comesFromInviteFriends")){
            StringFormatter.putBooleanFromBundle(bundle, "comesFromInviteFriends", __result.arguments, "comesFromInviteFriends");
        }else{
            __result.arguments.put("comesFromInviteFriends", false);
        }
        if(bundle.containsKey("registerLoyalty")){
            StringFormatter.putBooleanFromBundle(bundle, "registerLoyalty", __result.arguments, "registerLoyalty");
        }else{
            __result.arguments.put("registerLoyalty", false);
        }
        // typeCode is checked before code, so when both are missing the typeCode error is the one
        // thrown.
        if(bundle.containsKey("typeCode")){
            // The class test gives the same answer on every call. A stored value of another type
            // fails the cast below with ClassCastException.
            if(Parcelable.class.isAssignableFrom(TypeCodes.class) || Serializable.class.isAssignableFrom(TypeCodes.class)){
                TypeCodes typeCode = (TypeCodes) bundle.get("typeCode");
                if(typeCode == null){
                    throw new IllegalArgumentException("Argument \"typeCode\" is marked as non-null but was passed a null value.");
                }
                __result.arguments.put("typeCode", typeCode);
            }else{
                throw new UnsupportedOperationException(TypeCodes.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }else{
            throw new IllegalArgumentException("Required argument \"typeCode\" is missing and does not have an android:defaultValue");
        }
        // Only presence is required here. The value read by getString may be null, which getCode,
        // equals and hashCode accept.
        if(bundle.containsKey("code")){
            __result.arguments.put("code", bundle.getString("code"));
        }else{
            throw new IllegalArgumentException("Required argument \"code\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    /**
     * The boolean getters unbox the map value, so on an instance made with new and never filled,
     * get returns null and the unboxing throws NullPointerException.
     */
    public boolean isComesFromEnterCode(){
        return (Boolean) arguments.get("comesFromEnterCode");
    }

    public boolean isComesFromInviteFriends(){
        return (Boolean) arguments.get("comesFromInviteFriends");
    }

    public boolean isRegisterLoyalty(){
        return (Boolean) arguments.get("registerLoyalty");
    }

    public TypeCodes getTypeCode(){
        return (TypeCodes) arguments.get("typeCode");
    }

    public String getCode(){
        return (String) arguments.get("code");
    }

    @Override
    public boolean equals(Object object){
        if(this == object){
            return true;
        }
        if(object == null || getClass() != object.getClass()){
            return false;
        }
        DetailPromotionalCodeFragmentArgs2 that = (DetailPromotionalCodeFragmentArgs2) object;
        if(arguments.containsKey("comesFromEnterCode") != that.arguments.containsKey("comesFromEnterCode")){
            return false;
        }
        if(isComesFromEnterCode() != that.isComesFromEnterCode()){
            return false;
        }
        if(arguments.containsKey("comesFromInviteFriends") != that.arguments.containsKey("comesFromInviteFriends")){
            return false;
        }
        if(isComesFromInviteFriends() != that.isComesFromInviteFriends()){
            return false;
        }
        if(arguments.containsKey("registerLoyalty") != that.arguments.containsKey("registerLoyalty")){
            return false;
        }
        if(isRegisterLoyalty() != that.isRegisterLoyalty()){
            return false;
        }
        if(arguments.containsKey("typeCode") != that.arguments.containsKey("typeCode")){
            return false;
        }
        if(getTypeCode() != null ? !getTypeCode().equals(that.getTypeCode()) : that.getTypeCode() != null){
            return false;
        }
        if(arguments.containsKey("code") != that.arguments.containsKey("code")){
            return false;
        }
        if(getCode() != null ? !getCode().equals(that.getCode()) : that.getCode() != null){
            return false;
        }
        return true;
    }

    @Override
    public int hashCode(){
        int result = 1;
        result = 31 * result + (isComesFromEnterCode() ? 1 : 0);
        result = 31 * result + (isComesFromInviteFriends() ? 1 : 0);
        result = 31 * result + (isRegisterLoyalty() ? 1 : 0);
        // A null typeCode or code contributes 0.
        result = 31 * result + (getTypeCode() != null ? getTypeCode().hashCode() : 0);
        result = 31 * result + (getCode() != null ? getCode().hashCode() : 0);
        return result;
    }

    @Override
    public String toString(){
        // The printed label is DetailPromotionalCodeFragmentArgs, without the class name's
        // trailing 2.
        return "DetailPromotionalCodeFragmentArgs{" + "comesFromEnterCode=" + isComesFromEnterCode() + ", comesFromInviteFriends=" + isComesFromInviteFriends() + ", registerLoyalty=" + isRegisterLoyalty() + ", typeCode=" + getTypeCode() + ", code=" + getCode() + "}";
    }

}
