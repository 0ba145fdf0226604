/*
 * Describes the navigation action from the enter-code screen to the BecomeToGow screen. It carries
 * two optional boolean flags and an openSource value in a raw map. Flags are put into arguments
 * directly, while openSource goes through setOpenSource, which refuses null. getArguments builds
 * the Bundle with false for missing flags and OPENED_FROM_HOME for a missing openSource, so the
 * receiver always gets all three keys. equals and hashCode work on what was actually stored, not
 * on those defaults.
 */
package app.promocodes;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.welnevo.xmartplace.R;
import com.welnevo.xmartplace.ui.screen.registrogow.BecomeToGowFragment;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class ActionEnterPromotionalCodeFragmentToBecomeToGowFragment implements NavDirections{
    /**
     * Keyed by Bundle key name. Presence of a key is part of equality.
     */
    public final HashMap arguments = new HashMap();

    /**
     * Both flag getters read false until the flag is put into arguments.
     */
    public boolean isComesFromEnterCode(){
        return Boolean.TRUE.equals(arguments.get("comesFromEnterCode"));
    }

    public boolean isComesFromInviteFriends(){
        return Boolean.TRUE.equals(arguments.get("comesFromInviteFriends"));
    }

    /**
     * Returns null until openSource is stored. The OPENED_FROM_HOME default is applied only in
     * getArguments, not here.
     */
    public BecomeToGowFragment.OpenSource getOpenSource(){
        return (BecomeToGowFragment.OpenSource) arguments.get("openSource");
    }

    /**
     * Rejects null with IllegalArgumentException, so through this path the map only ever holds a
     * non-null openSource.
     */
    public void setOpenSource(
            @NonNull BecomeToGowFragment.OpenSource openSource){
        if(openSource == null){
            throw new IllegalArgumentException("Argument \"openSource\" is marked as non-null but was passed a null value.");
        }
        arguments.put("openSource", openSource);
    }

    @Override
    public boolean equals(Object object){
        if(this == object){
            return true;
        }
        if(object == null || getClass() != object.getClass()){
            return false;
        }
        ActionEnterPromotionalCodeFragmentToBecomeToGowFragment that = (ActionEnterPromotionalCodeFragmentToBecomeToGowFragment) object;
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
        if(arguments.containsKey("openSource") != that.arguments.containsKey("openSource")){
            return false;
        }
        // Null-safe comparison. It compares the stored values only, so an unset openSource and one
        // set to OPENED_FROM_HOME are unequal, even though both produce the same Bundle value.
        if(getOpenSource() != null ? !getOpenSource()
                .equals(that.getOpenSource()) : that.getOpenSource() != null){
            return false;
        }
        return true;
    }

    @Override
    public int getActionId(){
        return R.id.action_enterIxleLia_to_becomeToGowFragment;
    }

    @Override
    public Bundle getArguments(){
        Bundle result = new Bundle();
        if(arguments.containsKey("comesFromEnterCode")){
            boolean comesFromEnterCode = (Boolean) arguments.get("comesFromEnterCode");
            result.putBoolean("comesFromEnterCode", comesFromEnterCode);
        }else{
            result.putBoolean("comesFromEnterCode", false);
        }
        if(arguments.containsKey("comesFromInviteFriends")){
            boolean comesFromInviteFriends = (Boolean) arguments.get("comesFromInviteFriends");
            result.putBoolean("comesFromInviteFriends", comesFromInviteFriends);
        }else{
            result.putBoolean("comesFromInviteFriends", false);
        }
        if(arguments.containsKey("openSource")){
            BecomeToGowFragment.OpenSource openSource = (BecomeToGowFragment.OpenSource) arguments.get("openSource");
            // The class tests give the same answer for every call. A null value takes the
            // Parcelable branch because casting null always succeeds, and a null is stored under
            // the key.
            if(Parcelable.class.isAssignableFrom(BecomeToGowFragment.OpenSource.class) || openSource == null){
                result.putParcelable("openSource", Parcelable.class.cast(openSource));
            }else if(Serializable.class.isAssignableFrom(BecomeToGowFragment.OpenSource.class)){
                result.putSerializable("openSource", Serializable.class.cast(openSource));
            }else{
                throw new UnsupportedOperationException(BecomeToGowFragment.OpenSource.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }else{
            // Default used when no openSource was stored.
            result.putSerializable("openSource", BecomeToGowFragment.OpenSource.OPENED_FROM_HOME);
        }
        return result;
    }

    @Override
    public int hashCode(){
        int result = 1;
        result = 31 * result + (isComesFromEnterCode() ? 1 : 0);
        result = 31 * result + (isComesFromInviteFriends() ? 1 : 0);
        // An unset openSource contributes 0 rather than the default's hash.
        result = 31 * result + (getOpenSource() != null ? getOpenSource().hashCode() : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString(){
        return "ActionEnterPromotionalCodeFragmentToBecomeToGowFragment(actionId=" + getActionId() + "){" + "comesFromEnterCode=" + isComesFromEnterCode() + ", comesFromInviteFriends=" + isComesFromInviteFriends() + ", openSource=" + getOpenSource() + "}";
    }

}
