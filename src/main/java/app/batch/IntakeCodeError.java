/*
 * Batch error that carries a numeric intake code and prints it as intake-code- followed by the
 * number, e.g. intake-code-42.
 */
package app.batch;

import app.ui2.BatchErrorBase;

public final class IntakeCodeError extends BatchErrorBase {
    public final int code;

    public IntakeCodeError(int code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "intake-code-" + this.code;
    }
}
