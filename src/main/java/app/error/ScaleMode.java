package app.error;

/**
 * Fixed set of shared instances, so callers compare them by identity.
 */
public final class ScaleMode extends ApiError {

    public static final ScaleMode FIRST = new ScaleMode();
    public static final ScaleMode SECOND = new ScaleMode();
    public static final ScaleMode THIRD = new ScaleMode();
    public static final ScaleMode FOURTH = new ScaleMode();
    public static final ScaleMode FIFTH = new ScaleMode();
    public static final ScaleMode SIXTH = new ScaleMode();
}
