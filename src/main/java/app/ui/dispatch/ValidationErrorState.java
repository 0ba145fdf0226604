/*
 * Password check result carrying four failure flags, compared and hashed by value.
 */
package app.ui.dispatch;

public final class ValidationErrorState extends FieldError {
    public final boolean isTooShort;
    public final boolean missingUppercase;
    public final boolean missingLowercase;
    public final boolean missingNumber;

    public ValidationErrorState(boolean isTooShort, boolean missingUppercase, boolean missingLowercase, boolean missingNumber) {
        this.isTooShort = isTooShort;
        this.missingUppercase = missingUppercase;
        this.missingLowercase = missingLowercase;
        this.missingNumber = missingNumber;
    }

    /**
     * Two states are equal when all four flags match, whichever instances they are.
     */
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ValidationErrorState)) return false;
        ValidationErrorState other2 = (ValidationErrorState) other;
        return this.isTooShort == other2.isTooShort &&
                this.missingUppercase == other2.missingUppercase &&
                this.missingLowercase == other2.missingLowercase &&
                this.missingNumber == other2.missingNumber;
    }

    public final int hashCode() {
        // Each flag is a 0 or 1 digit in base 31, so the 16 combinations all hash apart; all four
        // true gives ((1*31+1)*31+1)*31+1 = 30784, and only isTooShort gives 29791.
        int result = this.isTooShort ? 1 : 0;
        result = result * 31 + (this.missingUppercase ? 1 : 0);
        result = result * 31 + (this.missingLowercase ? 1 : 0);
        result = result * 31 + (this.missingNumber ? 1 : 0);
        return result;
    }

    public final String toString() {
        // Printed under the name PasswordInvalid, not the class name, with the flags in field
        // order.
        return "PasswordInvalid(isTooShort=" + this.isTooShort +
                ", missingUppercase=" + this.missingUppercase +
                ", missingLowercase=" + this.missingLowercase +
                ", missingNumber=" + this.missingNumber + ")";
    }
}
