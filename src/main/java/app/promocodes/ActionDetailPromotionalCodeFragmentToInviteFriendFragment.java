/*
 * Describes one navigation action toward the invite-friend screen and carries four optional
 * boolean flags in a raw map: deep link, enter code, invite friends and register loyalty. Callers
 * put flags into arguments directly. getArguments copies each flag into a Bundle, writing false
 * for any flag never put, so the receiving screen always finds all four keys. equals checks both
 * presence and value of each flag, while hashCode and toString see only the values read through
 * the getters.
 */
package app.promocodes;

import android.os.Bundle;

import com.welnevo.xmartplace.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class ActionDetailPromotionalCodeFragmentToInviteFriendFragment implements NavDirections{
	/**
	 * Keyed by the flag names used as Bundle keys. A key that is present marks the flag as given,
	 * even when its value is false.
	 */
	public final HashMap arguments = new HashMap();

	public boolean isComesFromDeepLink(){
		// Each getter reads false while its flag is missing from arguments.
		return Boolean.TRUE.equals(arguments.get("comesFromDeepLink"));
	}

	public boolean isComesFromEnterCode(){
		return Boolean.TRUE.equals(arguments.get("comesFromEnterCode"));
	}

	public boolean isComesFromInviteFriends(){
		return Boolean.TRUE.equals(arguments.get("comesFromInviteFriends"));
	}

	public boolean isRegisterLoyalty(){
		return Boolean.TRUE.equals(arguments.get("registerLoyalty"));
	}

	@Override
	public boolean equals(Object object){
		if(this == object){
			return true;
		}
		if(object == null || getClass() != object.getClass()){
			return false;
		}
		ActionDetailPromotionalCodeFragmentToInviteFriendFragment that = (ActionDetailPromotionalCodeFragmentToInviteFriendFragment) object;
		// Each flag is compared twice, first by presence and then by value. An explicit false and
		// an absent key therefore make two otherwise equal instances unequal.
		if(arguments.containsKey("comesFromDeepLink") != that.arguments.containsKey("comesFromDeepLink")){
			return false;
		}
		if(isComesFromDeepLink() != that.isComesFromDeepLink()){
			return false;
		}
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
		return true;
	}

	@Override
	public int getActionId(){
		return R.id.action_detailIxleLiaFragment_to_inviteFriendFragment;
	}

	@Override
	public Bundle getArguments(){
		Bundle bundle = new Bundle();
		// Each block casts and unboxes the stored value, so a null or non-Boolean value put under
		// a flag key throws here rather than being sent.
		if(arguments.containsKey("comesFromDeepLink")){
			boolean IS_COMES_FROM_DEEP_LINK = (Boolean) arguments.get("comesFromDeepLink");
			bundle.putBoolean("comesFromDeepLink", IS_COMES_FROM_DEEP_LINK);
		}else{
			bundle.putBoolean("comesFromDeepLink", false);
		}
		if(arguments.containsKey("comesFromEnterCode")){
			boolean comesFromEnterCode = (Boolean) arguments.get("comesFromEnterCode");
			bundle.putBoolean("comesFromEnterCode", comesFromEnterCode);
		}else{
			bundle.putBoolean("comesFromEnterCode", false);
		}
		if(arguments.containsKey("comesFromInviteFriends")){
			boolean comesFromInviteFriends = (Boolean) arguments.get("comesFromInviteFriends");
			bundle.putBoolean("comesFromInviteFriends", comesFromInviteFriends);
		}else{
			bundle.putBoolean("comesFromInviteFriends", false);
		}
		if(arguments.containsKey("registerLoyalty")){
			boolean registerLoyalty = (Boolean) arguments.get("registerLoyalty");
			bundle.putBoolean("registerLoyalty", registerLoyalty);
		}else{
			bundle.putBoolean("registerLoyalty", false);
		}
		return bundle;
	}

	@Override
	public int hashCode(){
		int hash = 31;
		// Same scheme as 31 * result + bit, starting from 1. With all flags false the running
		// value goes 31, 961, 29791, 923521, and the result is 923521 * 31 + action id = 28629151
		// + action id, wrapping on int overflow.
		int num = 1 * hash + (isComesFromDeepLink() ? 1 : 0);
		num = num * hash + (isComesFromEnterCode() ? 1 : 0);
		num = num * hash + (isComesFromInviteFriends() ? 1 : 0);
		num = num * hash + (isRegisterLoyalty() ? 1 : 0);
		return num * hash + getActionId();
	}

	@Override
	public String toString(){
		return "ActionDetailPromotionalCodeFragmentToInviteFriendFragment(actionId=" + getActionId() + "){" + "comesFromDeepLink=" + isComesFromDeepLink() + ", comesFromEnterCode=" + isComesFromEnterCode() + ", comesFromInviteFriends=" + isComesFromInviteFriends() + ", registerLoyalty=" + isRegisterLoyalty() + "}";
	}
}
