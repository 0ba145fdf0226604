package app.strictmode;

import androidx.fragment.app.Fragment;

/**
 * Carries the fragment and message to FragmentViolation unchanged; it adds no state.
 */
public final class FragmentReuseViolation extends FragmentViolation {
    public FragmentReuseViolation(Fragment fragment, String str) {
        super(fragment, str);
    }
}
