package app.loyalty;

/**
 * Order matters only through ErrorTypeSwitchMap, which maps by name, so reordering is harmless.
 */
public enum ErrorType {
   CRM_ERROR,
   GENERIC,
   // The sign-up's refusals that LoyaltyNewObserver shows
   EMAIL_ALREADY_REGISTERED,
   USER_ALREADY_REGISTERED;
}
