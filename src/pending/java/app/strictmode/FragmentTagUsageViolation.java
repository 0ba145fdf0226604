package app.strictmode;

import androidx.fragment.app.Fragment;

/**
 * Carries the fragment and message to FragmentViolation unchanged; it adds no state.
 */
public final class FragmentTagUsageViolation extends FragmentViolation {
    public FragmentTagUsageViolation(Fragment fragment, String str) {
        super(fragment, str);
    }
}
