/*
 * Navigation action to the terms screen. A HashMap holds a required title, a url that is always
 * null, and optional HTML content. getArguments copies each present entry into the Bundle as a
 * String. equals, hashCode and toString all read through the title, url and htmlContent accessors,
 * and equals also compares key presence.
 */
package app.loyalty;

import android.os.Bundle;

import java.util.HashMap;

import checksum.CoordinateFormatter;
import androidx.navigation.NavDirections;
import com.welnevo.xmartplace.R;

public final class ActionLoyaltyToTermsLegals implements NavDirections {
   public final HashMap arguments;

   /**
    * title must be non-null, or IllegalArgumentException is thrown before any argument is stored;
    * htmlContent may be null.
    */
   public ActionLoyaltyToTermsLegals(String title, String htmlContent) {
      this.arguments = new HashMap();
      if (title != null) {
         this.arguments.put("title", title);
         // The url key is stored with a null value, so its presence is still recorded and
         // getArguments writes it.
         this.arguments.put("url", (Object)null);
         this.arguments.put("htmlContent", htmlContent);
      } else {
         throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
   }

   @Override
   public boolean equals(Object other) {
      boolean result;
      label70: {
         if (this == other) {
            result = true;
         } else {
            if (other != null) {
               Class thisClass = this.getClass();
               Class otherClass = other.getClass();
               if (thisClass == otherClass) {
                  ActionLoyaltyToTermsLegals that = (ActionLoyaltyToTermsLegals)other;
                  // Key presence is compared first, then the value with null-aware equals. The
                  // same pattern repeats below for url and for htmlContent.
                  if (this.arguments.containsKey("title") != that.arguments.containsKey("title")) {
                     result = false;
                     break label70;
                  }

                  if (this.title() != null) {
                     if (!this.title().equals(that.title())) {
                        result = false;
                        break label70;
                     }
                  } else if (that.title() != null) {
                     result = false;
                     break label70;
                  }

                  if (this.arguments.containsKey("url") != that.arguments.containsKey("url")) {
                     result = false;
                     break label70;
                  }

                  if (this.url() != null) {
                     if (!this.url().equals(that.url())) {
                        result = false;
                        break label70;
                     }
                  } else if (that.url() != null) {
                     result = false;
                     break label70;
                  }

                  if (this.arguments.containsKey("htmlContent") != that.arguments.containsKey("htmlContent")) {
                     result = false;
                     break label70;
                  }

                  if (this.htmlContent() != null) {
                     if (!this.htmlContent().equals(that.htmlContent())) {
                        result = false;
                        break label70;
                     }
                  } else if (that.htmlContent() != null) {
                     result = false;
                     break label70;
                  }

                  result = true;
                  break label70;
               }
            }

            result = false;
         }
      }

      return result;
   }

   @Override
   public int getActionId() {
      return R.id.action_loyaltyNewFragment_to_termsLegalsNewFragment;
   }

   @Override
   public Bundle getArguments() {
      Bundle bundle = new Bundle();
      // The constructor puts all three keys, so all three strings are written, with url as null
      // and htmlContent possibly null.
      if (this.arguments.containsKey("title")) {
         String title = (String)this.arguments.get("title");
         bundle.putString("title", title);
      }

      if (this.arguments.containsKey("url")) {
         String url = (String)this.arguments.get("url");
         bundle.putString("url", url);
      }

      if (this.arguments.containsKey("htmlContent")) {
         String htmlContent = (String)this.arguments.get("htmlContent");
         bundle.putString("htmlContent", htmlContent);
      }

      return bundle;
   }

   @Override
   public int hashCode() {
      int titleHash;
      if (this.title() != null) {
         titleHash = this.title().hashCode();
      } else {
         titleHash = 0;
      }

      int urlHash;
      if (this.url() != null) {
         urlHash = this.url().hashCode();
      } else {
         urlHash = 0;
      }

      int htmlContentHash;
      if (this.htmlContent() != null) {
         htmlContentHash = this.htmlContent().hashCode();
      } else {
         htmlContentHash = 0;
      }

      // Example: a title of "a" (hash 97) with a null url gives a first argument of ((97 + 31) *
      // 31 + 0) * 31 = 123008, because null fields hash to 0. The content hash, 31 and the action
      // id are then passed to CoordinateFormatter.combineHash.
      return CoordinateFormatter.combineHash(((titleHash + 31) * 31 + urlHash) * 31, htmlContentHash, 31, R.id.action_loyaltyNewFragment_to_termsLegalsNewFragment);
   }

   public String htmlContent() {
      return (String)this.arguments.get("htmlContent");
   }

   public String title() {
      return (String)this.arguments.get("title");
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("ActionLoyaltyNewFragmentToTermsLegalsNewFragment(actionId=2131362074){title=");
      builder.append(this.title());
      builder.append(", url=");
      builder.append(this.url());
      builder.append(", htmlContent=");
      builder.append(this.htmlContent());
      builder.append("}");
      return builder.toString();
   }

   public String url() {
      return (String)this.arguments.get("url");
   }
}
