/*
 * Describes one navigation action toward the home screen and carries one optional boolean flag,
 * comesFromDeepLink, in a raw map. Callers put the flag into arguments themselves. getArguments
 * turns the map into the Bundle handed to navigation, always writing the key and using false when
 * it was never put. equals, hashCode and toString all read the flag through isComesFromDeepLink.
 */
package app.promocodes;

import android.os.Bundle;

import com.welnevo.xmartplace.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class ActionDetailPromotionalCodeFragmentToHomeFragment implements NavDirections{
    /**
     * Keyed by argument name. Holding the key counts as the argument being given, which equals
     * checks as well as the value.
     */
    public final HashMap arguments = new HashMap();

    public boolean isComesFromDeepLink(){
        // Reads false until comesFromDeepLink is put into arguments, as getArguments sends it.
        return Boolean.TRUE.equals(arguments.get("comesFromDeepLink"));
    }

    @Override
    public boolean equals(Object object){
        if(this == object){
            return true;
        }
        if(object == null || getClass() != object.getClass()){
            return false;
        }
        ActionDetailPromotionalCodeFragmentToHomeFragment that = (ActionDetailPromotionalCodeFragmentToHomeFragment) object;
        // An instance with the flag put as false and one without the key both read false, yet they
        // compare unequal here.
        if(arguments.containsKey("comesFromDeepLink") != that.arguments.containsKey("comesFromDeepLink")){
            return false;
        }
        if(isComesFromDeepLink() != that.isComesFromDeepLink()){
            return false;
        }
        return true;
    }

    @Override
    public int getActionId(){
        return R.id.action_detailIxleLiaFragment_to_homeFragment;
    }

    @Override
    public Bundle getArguments(){
        Bundle __result = new Bundle();
        // A null stored under the key would throw NullPointerException when it is unboxed to
        // boolean.
        if(arguments.containsKey("comesFromDeepLink")){
            boolean comesFromDeepLink = (Boolean) arguments.get("comesFromDeepLink");
            __result.putBoolean("comesFromDeepLink", comesFromDeepLink);
        }else{
            __result.putBoolean("comesFromDeepLink", false);
        }
        return __result;
    }

    @Override
    public int hashCode(){
        int result = 1;
        // With the flag true: 31 * 1 + 1 = 32, then 31 * 32 + action id = 992 + action id. A
        // missing key and false hash alike, which fits because equals is the stricter test.
        result = 31 * result + (isComesFromDeepLink() ? 1 : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString(){
        return "ActionDetailPromotionalCodeFragmentToHomeFragment(actionId=" + getActionId() + "){" + "comesFromDeepLink=" + isComesFromDeepLink() + "}";
    }

}
