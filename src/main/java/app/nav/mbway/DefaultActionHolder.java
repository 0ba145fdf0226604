/*
 * Provides a single shared instance of a ResultStatus subclass that adds no members.
 */
package app.nav.mbway;

public final class DefaultActionHolder extends ResultStatus {
    public static final DefaultActionHolder INSTANCE = new DefaultActionHolder();
}
