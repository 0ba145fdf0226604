/*
 * Lookup table from OpenSource ordinals to case numbers 1 to 8, built once at class load for
 * switch statements over OpenSource. The array is sized to the current number of constants, and
 * any constant not listed keeps the value 0.
 */
package app.loyalty;

import com.welnevo.xmartplace.ui.screen.registrogow.BecomeToGowFragment;

public abstract class BecomeToGowSwitchMap {
   public static final int[] $SwitchMap$com$welnevo$xmartplace$ui$screen$registrogow$BecomeToGowFragment$OpenSource;

   static {
      // Each entry sits in its own try block. A constant missing at runtime raises
      // NoSuchFieldError, which is swallowed, so its slot stays 0 while the remaining entries
      // still fill.
      int[] mapping = new int[BecomeToGowFragment.OpenSource.values().length];
      try {
         mapping[BecomeToGowFragment.OpenSource.OPENED_FROM_HOME.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         mapping[BecomeToGowFragment.OpenSource.OPENED_FROM_RFID.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         mapping[BecomeToGowFragment.OpenSource.OPENED_FROM_COOL_TABS.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      try {
         mapping[BecomeToGowFragment.OpenSource.OPENED_FROM_INVITE_FRIENDS.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }
      try {
         mapping[BecomeToGowFragment.OpenSource.OPENED_FROM_ENTER_CODE_MGM.ordinal()] = 5;
      } catch (NoSuchFieldError e) {
      }
      try {
         mapping[BecomeToGowFragment.OpenSource.OPENED_FROM_ENTER_CODE_CUP.ordinal()] = 6;
      } catch (NoSuchFieldError e) {
      }
      try {
         mapping[BecomeToGowFragment.OpenSource.OPENED_FROM_ENTER_CODE.ordinal()] = 7;
      } catch (NoSuchFieldError e) {
      }
      try {
         mapping[BecomeToGowFragment.OpenSource.OPENED_FROM_SUBSCRIPTIONS.ordinal()] = 8;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$com$welnevo$xmartplace$ui$screen$registrogow$BecomeToGowFragment$OpenSource = mapping;
   }
}
