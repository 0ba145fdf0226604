/*
 * Navigation arguments for the loyalty screen. fromBundle reads five boolean flags from a Bundle
 * into a HashMap, using false for any flag that is absent, and the typed getters read them back.
 * equals, hashCode and toString all work from those five values.
 */
package app.loyalty;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

import app.engine.StringFormatter;
import util.EventModelFactory;
import androidx.navigation.NavArgs;

public final class LoyaltyNewFragmentArgs implements NavArgs {
   /**
    * Filled only by fromBundle. The getters unbox the stored Boolean, so they expect each of the
    * five keys to be present.
    */
   public final HashMap arguments = new HashMap();

   @NonNull
   public static LoyaltyNewFragmentArgs fromBundle(@NonNull Bundle bundle) {
      LoyaltyNewFragmentArgs args = new LoyaltyNewFragmentArgs();
      // comesFromDeepLink is checked through EventModelFactory.hasArgument with this class, while
      // the other four flags use Bundle.containsKey directly.
      if (EventModelFactory.hasArgument(bundle, "comesFromDeepLink", LoyaltyNewFragmentArgs.class)) {
         // copyFromBundle receives the bundle key and the map key, and both use the same name.
         StringFormatter.copyFromBundle(bundle, "comesFromDeepLink", args.arguments, "comesFromDeepLink");
      } else {
         // Absent flags default to false, so an empty bundle still yields five false values.
         args.arguments.put("comesFromDeepLink", false);
      }

      if (bundle.containsKey("comesFromEnterCode")) {
         StringFormatter.copyFromBundle(bundle, "comesFromEnterCode", args.arguments, "comesFromEnterCode");
      } else {
         args.arguments.put("comesFromEnterCode", false);
      }

      if (bundle.containsKey("comesFromInviteFriends")) {
         StringFormatter.copyFromBundle(bundle, "comesFromInviteFriends", args.arguments, "comesFromInviteFriends");
      } else {
         args.arguments.put("comesFromInviteFriends", false);
      }

      if (bundle.containsKey("isOpenInHome")) {
         StringFormatter.copyFromBundle(bundle, "isOpenInHome", args.arguments, "isOpenInHome");
      } else {
         args.arguments.put("isOpenInHome", false);
      }

      if (bundle.containsKey("isSignUp")) {
         StringFormatter.copyFromBundle(bundle, "isSignUp", args.arguments, "isSignUp");
      } else {
         args.arguments.put("isSignUp", false);
      }

      return args;
   }

   public boolean comesFromDeepLink() {
      return (Boolean)this.arguments.get("comesFromDeepLink");
   }

   public boolean comesFromEnterCode() {
      return (Boolean)this.arguments.get("comesFromEnterCode");
   }

   public boolean comesFromInviteFriends() {
      return (Boolean)this.arguments.get("comesFromInviteFriends");
   }

   @Override
   public boolean equals(Object other) {
      boolean result;
      label72: {
         if (this == other) {
            result = true;
         } else {
            if (other != null) {
               Class thisClass = this.getClass();
               Class otherClass = other.getClass();
               if (thisClass == otherClass) {
                  LoyaltyNewFragmentArgs that = (LoyaltyNewFragmentArgs)other;
                  // Every flag must match in both key presence and value; a single mismatch makes
                  // the whole test false.
                  if (this.arguments.containsKey("comesFromDeepLink") == that.arguments.containsKey("comesFromDeepLink") && this.comesFromDeepLink() == that.comesFromDeepLink() && this.arguments.containsKey("comesFromEnterCode") == that.arguments.containsKey("comesFromEnterCode") && this.comesFromEnterCode() == that.comesFromEnterCode() && this.arguments.containsKey("comesFromInviteFriends") == that.arguments.containsKey("comesFromInviteFriends") && this.comesFromInviteFriends() == that.comesFromInviteFriends() && this.arguments.containsKey("isOpenInHome") == that.arguments.containsKey("isOpenInHome") && this.isOpenInHome() == that.isOpenInHome() && this.arguments.containsKey("isSignUp") == that.arguments.containsKey("isSignUp") && this.isSignUp() == that.isSignUp()) {
                     result = true;
                     break label72;
                  }

                  result = false;
                  break label72;
               }
            }

            result = false;
         }
      }

      return result;
   }

   public boolean isOpenInHome() {
      return (Boolean)this.arguments.get("isOpenInHome");
   }

   public boolean isSignUp() {
      return (Boolean)this.arguments.get("isSignUp");
   }

   @Override
   public int hashCode() {
      // 31-based fold over the five flags, where each true flag adds 1 before the next multiply.
      // All false gives 31^5 = 28629151; all true gives 29583456.
      return (((((this.comesFromDeepLink() ? 1 : 0) + 31) * 31 + (this.comesFromEnterCode() ? 1 : 0)) * 31 + (this.comesFromInviteFriends() ? 1 : 0)) * 31 + (this.isOpenInHome() ? 1 : 0)) * 31 + (this.isSignUp() ? 1 : 0);
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("LoyaltyNewFragmentArgs{comesFromDeepLink=");
      builder.append(this.comesFromDeepLink());
      builder.append(", comesFromEnterCode=");
      builder.append(this.comesFromEnterCode());
      builder.append(", comesFromInviteFriends=");
      builder.append(this.comesFromInviteFriends());
      builder.append(", isOpenInHome=");
      builder.append(this.isOpenInHome());
      builder.append(", isSignUp=");
      builder.append(this.isSignUp());
      builder.append("}");
      return builder.toString();
   }
}
