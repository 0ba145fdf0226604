/*
 * Navigation action to the congratulations screen. It keeps three boolean flags and a required
 * OpenSource in a HashMap, and getArguments turns that map into the Bundle that navigation
 * delivers to the destination. equals and hashCode compare the four values, so two actions built
 * from the same OpenSource are equal. No setter is shown, so only openSource can differ between
 * instances.
 */
package app.loyalty;

import android.os.Bundle;
import android.os.Parcelable;

import com.welnevo.xmartplace.R;
import com.welnevo.xmartplace.ui.screen.registrogow.BecomeToGowFragment;

import java.io.Serializable;
import java.util.HashMap;

import checksum.CoordinateFormatter;
import androidx.navigation.NavDirections;

public final class ActionLoyaltyToCongratulations implements NavDirections {
   /**
    * Keys are the argument names used in the Bundle; values are Boolean for the flags and
    * OpenSource for openSource.
    */
   public final HashMap arguments;

   /**
    * openSource is required; the three flags start as false, matching the defaults written by
    * getArguments.
    */
   public ActionLoyaltyToCongratulations(BecomeToGowFragment.OpenSource openSource) {
      this.arguments = new HashMap();
      this.arguments.put("comesFromEnterCode", false);
      this.arguments.put("comesFromInviteFriends", false);
      this.arguments.put("registerLoyalty", false);
      // A null openSource is refused here, so every instance holds a non-null source.
      if (openSource != null) {
         this.arguments.put("openSource", openSource);
      } else {
         throw new IllegalArgumentException("Argument \"openSource\" is marked as non-null but was passed a null value.");
      }
   }

   /**
    * Unboxes the stored Boolean. The constructor always puts this key, so it never reads a missing
    * value.
    */
   public boolean comesFromEnterCode() {
      return (Boolean)this.arguments.get("comesFromEnterCode");
   }

   public boolean comesFromInviteFriends() {
      return (Boolean)this.arguments.get("comesFromInviteFriends");
   }

   @Override
   public boolean equals(Object other) {
      boolean result;
      label66: {
         if (this == other) {
            result = true;
         } else {
            if (other != null) {
               Class thisClass = this.getClass();
               Class otherClass = other.getClass();
               if (thisClass == otherClass) {
                  ActionLoyaltyToCongratulations that = (ActionLoyaltyToCongratulations)other;
                  // Each flag is compared both for key presence and for value. For openSource only
                  // presence is checked here; its value is checked below.
                  if (this.arguments.containsKey("comesFromEnterCode") != that.arguments.containsKey("comesFromEnterCode") || this.comesFromEnterCode() != that.comesFromEnterCode() || this.arguments.containsKey("comesFromInviteFriends") != that.arguments.containsKey("comesFromInviteFriends") || this.comesFromInviteFriends() != that.comesFromInviteFriends() || this.arguments.containsKey("registerLoyalty") != that.arguments.containsKey("registerLoyalty") || this.registerLoyalty() != that.registerLoyalty() || this.arguments.containsKey("openSource") != that.arguments.containsKey("openSource")) {
                     result = false;
                     break label66;
                  }

                  // Null-aware comparison: two null sources count as equal, while a null and a
                  // non-null source do not.
                  if (this.openSource() != null) {
                     if (!this.openSource().equals(that.openSource())) {
                        result = false;
                        break label66;
                     }
                  } else if (that.openSource() != null) {
                     result = false;
                     break label66;
                  }

                  result = true;
                  break label66;
               }
            }

            result = false;
         }
      }

      return result;
   }

   @Override
   public int getActionId() {
      return R.id.action_loyaltyNewFragment_to_congratulationsGowFragment;
   }

   @Override
   public Bundle getArguments() {
      Bundle bundle = new Bundle();
      // A missing flag is written as false, so the destination always receives all three booleans.
      if (this.arguments.containsKey("comesFromEnterCode")) {
         boolean comesFromEnterCode = (Boolean)this.arguments.get("comesFromEnterCode");
         bundle.putBoolean("comesFromEnterCode", comesFromEnterCode);
      } else {
         bundle.putBoolean("comesFromEnterCode", false);
      }

      if (this.arguments.containsKey("comesFromInviteFriends")) {
         boolean comesFromInviteFriends = (Boolean)this.arguments.get("comesFromInviteFriends");
         bundle.putBoolean("comesFromInviteFriends", comesFromInviteFriends);
      } else {
         bundle.putBoolean("comesFromInviteFriends", false);
      }

      if (this.arguments.containsKey("registerLoyalty")) {
         boolean registerLoyalty = (Boolean)this.arguments.get("registerLoyalty");
         bundle.putBoolean("registerLoyalty", registerLoyalty);
      } else {
         bundle.putBoolean("registerLoyalty", false);
      }

      if (this.arguments.containsKey("openSource")) {
         BecomeToGowFragment.OpenSource openSource = (BecomeToGowFragment.OpenSource)this.arguments.get("openSource");
         // openSource goes in as Parcelable when its type is Parcelable or the value is null, and
         // otherwise as Serializable. A type that is neither throws UnsupportedOperationException.
         if (!Parcelable.class.isAssignableFrom(BecomeToGowFragment.OpenSource.class) && openSource != null) {
            if (!Serializable.class.isAssignableFrom(BecomeToGowFragment.OpenSource.class)) {
               String className = BecomeToGowFragment.OpenSource.class.getName();
               StringBuilder message = new StringBuilder();
               message.append(className);
               message.append(" must implement Parcelable or Serializable or must be an Enum.");
               throw new UnsupportedOperationException(message.toString());
            }

            // OpenSource is an enum, since values() and ordinal() are used on it in
            // BecomeToGowSwitchMap. Java enums are Serializable, so a non-Parcelable source takes
            // this path.
            bundle.putSerializable("openSource", Serializable.class.cast(openSource));
         } else {
            bundle.putParcelable("openSource", Parcelable.class.cast(openSource));
         }
      }

      return bundle;
   }

   @Override
   public int hashCode() {
      int openSourceHash;
      if (this.openSource() != null) {
         openSourceHash = this.openSource().hashCode();
      } else {
         openSourceHash = 0;
      }

      // The flags are folded 31-based. With all three false the first argument is 31*31*31*31 =
      // 923521; with only comesFromEnterCode true it is 32*31*31*31 = 953312. That product, the
      // openSource hash (0 when null), 31 and the action id are passed to
      // CoordinateFormatter.combineHash.
      return CoordinateFormatter.combineHash(((((this.comesFromEnterCode() ? 1 : 0) + 31) * 31 + (this.comesFromInviteFriends() ? 1 : 0)) * 31 + (this.registerLoyalty() ? 1 : 0)) * 31, openSourceHash, 31, R.id.action_loyaltyNewFragment_to_congratulationsGowFragment);
   }

   public boolean registerLoyalty() {
      return (Boolean)this.arguments.get("registerLoyalty");
   }

   public BecomeToGowFragment.OpenSource openSource() {
      return (BecomeToGowFragment.OpenSource)this.arguments.get("openSource");
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      // The action id inside this text is a fixed literal and is not read from getActionId.
      builder.append("ActionLoyaltyNewFragmentToCongratulationsGowFragment(actionId=2131362070){comesFromEnterCode=");
      builder.append(this.comesFromEnterCode());
      builder.append(", comesFromInviteFriends=");
      builder.append(this.comesFromInviteFriends());
      builder.append(", registerLoyalty=");
      builder.append(this.registerLoyalty());
      builder.append(", openSource=");
      builder.append(this.openSource());
      builder.append("}");
      return builder.toString();
   }
}
