/*
 * Parses and holds the card id argument for the club group QR screen. fromBundle requires both the
 * cardId key and a non-null string, and throws IllegalArgumentException otherwise. An instance it
 * returns therefore always has a non-null id. equals, hashCode and toString all read the id
 * through getCardId.
 */
package loyalty.qr.cashier;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

import util.EventModelFactory;

public final class ClubGroupScreenQrFragmentArgs implements NavArgs {
   public final HashMap arguments = new HashMap();

   @NonNull
   public static ClubGroupScreenQrFragmentArgs fromBundle(@NonNull Bundle bundle) {
      ClubGroupScreenQrFragmentArgs args = new ClubGroupScreenQrFragmentArgs();
      // The missing-key case and the null-value case throw with different messages, so the
      // exception text tells which rule failed.
      if (EventModelFactory.hasArgument(bundle, "cardId", ClubGroupScreenQrFragmentArgs.class)) {
         String cardId = bundle.getString("cardId");
         if (cardId != null) {
            args.arguments.put("cardId", cardId);
         } else {
            throw new IllegalArgumentException("Argument \"cardId\" is marked as non-null but was passed a null value.");
         }
      } else {
         throw new IllegalArgumentException("Required argument \"cardId\" is missing and does not have an android:defaultValue");
      }
      return args;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && this.getClass() == other.getClass()) {
         ClubGroupScreenQrFragmentArgs that = (ClubGroupScreenQrFragmentArgs)other;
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

   @NonNull
   public String getCardId() {
      return (String)this.arguments.get("cardId");
   }

   public int hashCode() {
      int cardIdHash;
      if (this.getCardId() != null) {
         cardIdHash = this.getCardId().hashCode();
      } else {
         cardIdHash = 0;
      }

      // Example: card id "A" has String hash 65, giving 31 + 65 = 96.
      return 31 + cardIdHash;
   }

   @NonNull
   public String toString() {
      return "ClubGroupScreenQrFragmentArgs{cardId=" + this.getCardId() + "}";
   }
}
