/*
 * Describes the navigation action identified by
 * R.id.action_loyaltyQrFragment_to_clubGroupQrFragment, which carries one card id. The constructor
 * stores the id in a map. getArguments copies it into the Bundle that the navigation library hands
 * to the destination, where ClubGroupScreenQrFragmentArgs.fromBundle reads it back. equals,
 * hashCode and toString read the id through getCardId, so two directions with the same id compare
 * equal.
 */
package loyalty.qr.cashier;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.welnevo.xmartplace.R;

import java.util.HashMap;

import checksum.CoordinateFormatter;

public final class ActionLoyaltyQrFragmentToClubGroupQrFragment implements NavDirections {
   public final HashMap arguments;

   public ActionLoyaltyQrFragmentToClubGroupQrFragment(String cardId) {
      HashMap map = new HashMap();
      this.arguments = map;
      // The key is present after construction even when cardId is null. getArguments then puts a
      // null string into the Bundle, and fromBundle throws IllegalArgumentException for it.
      map.put("cardId", cardId);
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && this.getClass() == other.getClass()) {
         ActionLoyaltyQrFragmentToClubGroupQrFragment that = (ActionLoyaltyQrFragmentToClubGroupQrFragment)other;
         // Key presence is compared first. The action id is not compared because every instance of
         // this class shares it.
         if (this.arguments.containsKey("cardId") != that.arguments.containsKey("cardId")) {
            return false;
         } else {
            if (this.getCardId() != null) {
               if (!this.getCardId().equals(that.getCardId())) {
                  return false;
               }
            } else if (that.getCardId() != null) {
               return false;
            }

            return true;
         }
      } else {
         return false;
      }
   }

   public String getCardId() {
      return (String)this.arguments.get("cardId");
   }

   @Override
   public int getActionId() {
      return R.id.action_loyaltyQrFragment_to_clubGroupQrFragment;
   }

   @Override
   public Bundle getArguments() {
      Bundle bundle = new Bundle();
      if (this.arguments.containsKey("cardId")) {
         bundle.putString("cardId", (String)this.arguments.get("cardId"));
      }

      return bundle;
   }

   public int hashCode() {
      int cardIdHash;
      if (this.getCardId() != null) {
         cardIdHash = this.getCardId().hashCode();
      } else {
         cardIdHash = 0;
      }

      // Mixes the card id hash (0 for null) with the fixed action id through
      // CoordinateFormatter.combineHash, so equal ids give equal hashes, as equals requires.
      return CoordinateFormatter.combineHash(31, cardIdHash, 31, R.id.action_loyaltyQrFragment_to_clubGroupQrFragment);
   }

   public String toString() {
      return "ActionLoyaltyQrFragmentToClubGroupQrFragment(actionId=" + R.id.action_loyaltyQrFragment_to_clubGroupQrFragment + "){cardId=" + this.getCardId() + "}";
   }
}
