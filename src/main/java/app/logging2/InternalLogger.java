package app.logging2;

/**
 * Gives implementing classes access to the shared logger holder.
 */
public interface InternalLogger {

    /**
     * Every implementing class sees the same LoggerHolder singleton, not a copy of its own.
     */
    public static final LoggerHolder instance = LoggerHolder.instance;

}
