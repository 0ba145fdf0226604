/*
 * Stateless FieldError exposed as a shared INSTANCE; equality is identity, since equals is not
 * overridden.
 */
package app.ui.dispatch;

public final class NoError extends FieldError {

    public static final NoError INSTANCE = new NoError();
}
