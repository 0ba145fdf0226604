/*
 * Extends FragmentViolationBase, forwarding the fragment and message unchanged, without adding
 * anything.
 */
package app.strictmode;

import androidx.fragment.app.Fragment;

public final class WrongNestedHierarchyViolation extends FragmentViolationBase {
    public WrongNestedHierarchyViolation(Fragment fragment, String str) {
        super(fragment, str);
    }
}
