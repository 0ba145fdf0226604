/*
 * Fixed set of ApiError instances, each a separate object created once when the class loads.
 * Callers tell them apart by reference, since the class adds no fields or behaviour of its own to
 * ApiError.
 */
package app.error;

public final class ScaleMode extends ApiError {

    public static final ScaleMode FIRST = new ScaleMode();
    public static final ScaleMode SECOND = new ScaleMode();
    public static final ScaleMode THIRD = new ScaleMode();
    public static final ScaleMode FOURTH = new ScaleMode();
    public static final ScaleMode FIFTH = new ScaleMode();
    public static final ScaleMode SIXTH = new ScaleMode();
    /** The named errors that the loyalty, cashier, consent and comment blocks return. */
    public static final ScaleMode EMPTY_RESPONSE = new ScaleMode();
    public static final ScaleMode FALLBACK = new ScaleMode();
    public static final ScaleMode INVALID_RESPONSE = new ScaleMode();
    public static final ScaleMode MISSING_DATA = new ScaleMode();
    public static final ScaleMode MISSING_USER = new ScaleMode();
    public static final ScaleMode NO_LOYALTY = new ScaleMode();
    public static final ScaleMode REQUEST_FAILED = new ScaleMode();
}
