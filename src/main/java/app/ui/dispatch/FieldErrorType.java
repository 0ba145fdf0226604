/*
 * Holds the field error kinds as constants, each its own stateless instance of one FieldError
 * subclass. There is no equals override, so two kinds match only when they are the same object.
 * Callers get identity whether they compare with == or equals, and the constants work as identity
 * keys in hash maps.
 */
package app.ui.dispatch;

/**
 * Kinds differ only by which constant they are; an instance made with new matches none of them.
 */
public final class FieldErrorType extends FieldError {
    /**
     * Valid is a FieldErrorType and a different object from NoError.INSTANCE, so the two never
     * compare equal.
     */
    public static final FieldErrorType Valid = new FieldErrorType();
    public static final FieldErrorType Empty = new FieldErrorType();
    public static final FieldErrorType InvalidFormat = new FieldErrorType();
    /**
     * InvalidEmail and INVALID_EMAIL below are separate objects, so a check against one never
     * matches the other.
     */
    public static final FieldErrorType InvalidEmail = new FieldErrorType();
    public static final FieldErrorType EmailMismatch = new FieldErrorType();
    /**
     * Likewise InvalidPassword, INVALID_PASSWORD and WEAK_PASSWORD are three distinct values.
     */
    public static final FieldErrorType InvalidPassword = new FieldErrorType();
    public static final FieldErrorType PasswordMismatch = new FieldErrorType();
    public static final FieldErrorType InvalidName = new FieldErrorType();
    public static final FieldErrorType InvalidSurname = new FieldErrorType();
    public static final FieldErrorType InvalidPhone = new FieldErrorType();
    public static final FieldErrorType InvalidDocument = new FieldErrorType();
    public static final FieldErrorType InvalidDate = new FieldErrorType();
    /**
     * Underage and UNDERAGE are distinct too, despite names differing only in case.
     */
    public static final FieldErrorType Underage = new FieldErrorType();
    public static final FieldErrorType InvalidPostalCode = new FieldErrorType();
    public static final FieldErrorType InvalidReferralCode = new FieldErrorType();
    public static final FieldErrorType TermsNotAccepted = new FieldErrorType();
    public static final FieldErrorType AlreadyRegistered = new FieldErrorType();
    public static final FieldErrorType TooShort = new FieldErrorType();
    public static final FieldErrorType InvalidCharacters = new FieldErrorType();
    /**
     * Required is distinct from every kind below ending in _REQUIRED, such as EMAIL_REQUIRED.
     */
    public static final FieldErrorType Required = new FieldErrorType();
    // The register screen's kinds (its messages tell them apart)
    public static final FieldErrorType NAME_REQUIRED = new FieldErrorType();
    public static final FieldErrorType INVALID_NAME = new FieldErrorType();
    public static final FieldErrorType LAST_NAME_REQUIRED = new FieldErrorType();
    public static final FieldErrorType EMAIL_REQUIRED = new FieldErrorType();
    public static final FieldErrorType INVALID_PHONE_NUMBER = new FieldErrorType();
    public static final FieldErrorType INVALID_LAST_NAME = new FieldErrorType();
    public static final FieldErrorType INVALID_DOCUMENT_NUMBER = new FieldErrorType();
    public static final FieldErrorType BIRTH_DATE_REQUIRED = new FieldErrorType();
    public static final FieldErrorType DOCUMENT_TYPE_REQUIRED = new FieldErrorType();
    public static final FieldErrorType INVALID_BIRTH_DATE = new FieldErrorType();
    public static final FieldErrorType INVALID_PASSWORD = new FieldErrorType();
    public static final FieldErrorType WEAK_PASSWORD = new FieldErrorType();
    public static final FieldErrorType UNDERAGE = new FieldErrorType();
    public static final FieldErrorType PASSWORD_REQUIRED = new FieldErrorType();
    public static final FieldErrorType PHONE_NUMBER_REQUIRED = new FieldErrorType();
    /**
     * EMAIL_ALREADY_REGISTERED is not AlreadyRegistered; matching one misses the other.
     */
    public static final FieldErrorType EMAIL_ALREADY_REGISTERED = new FieldErrorType();
    public static final FieldErrorType INVALID_EMAIL = new FieldErrorType();
    public static final FieldErrorType DOCUMENT_NUMBER_REQUIRED = new FieldErrorType();
    public static final FieldErrorType INVALID_DOCUMENT_LETTER = new FieldErrorType();
    public static final FieldErrorType INVALID_DOCUMENT_TYPE = new FieldErrorType();
}
