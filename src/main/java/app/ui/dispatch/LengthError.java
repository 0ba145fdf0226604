/*
 * Length-limit field error fixed at 20 characters.
 */
package app.ui.dispatch;

public final class LengthError extends FieldError {
    public final int maxLength = 20;

    /**
     * Every LengthError equals every other, matching the constant hashCode of 20.
     */
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LengthError)) return false;
        return true;
    }

    public final int hashCode() {
        return Integer.hashCode(20);
    }

    public final String toString() {
        return "CharLimitExceeded(limit=20)";
    }
}
