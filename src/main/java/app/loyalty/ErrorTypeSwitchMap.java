/*
 * Lookup table from ErrorType ordinals to switch case numbers, built at class load. Only CRM_ERROR
 * (1) and GENERIC (2) are mapped; EMAIL_ALREADY_REGISTERED and USER_ALREADY_REGISTERED stay 0.
 */
package app.loyalty;

public abstract class ErrorTypeSwitchMap {
   public static final int[] $SwitchMap$app$loyalty$ErrorType;

   static {
      int[] mapping = new int[ErrorType.values().length];

      try {
         mapping[ErrorType.CRM_ERROR.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         mapping[ErrorType.GENERIC.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$app$loyalty$ErrorType = mapping;
   }
}
