package lottie.util;

import java.util.HashSet;

/**
 * The messages ErrorLogger has already written; the instance is its lock.
 */
public final class LoggedMessages {
    public static final HashSet<String> MESSAGES = new HashSet<>();
}
