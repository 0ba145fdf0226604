/*
 * An abstract Violation base that five violation classes in this package extend, passing fragment
 * and message through.
 */
package app.strictmode;

import androidx.fragment.app.Fragment;

public abstract class FragmentViolationBase extends androidx.fragment.app.strictmode.Violation {
    public FragmentViolationBase(Fragment fragment, String str) {
        super(fragment, str);
    }
}
