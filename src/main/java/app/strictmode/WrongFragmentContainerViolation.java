/*
 * Extends FragmentViolationBase, forwarding the fragment and message unchanged, without adding
 * anything.
 */
package app.strictmode;

import androidx.fragment.app.Fragment;

public final class WrongFragmentContainerViolation extends FragmentViolationBase {
    public WrongFragmentContainerViolation(Fragment fragment, String str) {
        super(fragment, str);
    }
}
