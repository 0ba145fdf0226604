/*
 * A fragment strict-mode violation that passes its fragment and message straight to Violation.
 */
package app.strictmode;

import androidx.fragment.app.Fragment;

public final class FragmentTagViolation extends androidx.fragment.app.strictmode.Violation {
    public FragmentTagViolation(Fragment fragment, String str) {
        super(fragment, str);
    }
}
