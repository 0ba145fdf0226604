/*
 * A strict-mode violation that passes its fragment and message straight to Violation.
 */
package app.strictmode;

import androidx.fragment.app.Fragment;

public final class PenaltyViolation extends androidx.fragment.app.strictmode.Violation {
    public PenaltyViolation(Fragment fragment, String str) {
        super(fragment, str);
    }
}
