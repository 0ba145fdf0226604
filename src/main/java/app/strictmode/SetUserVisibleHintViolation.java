/*
 * Extends FragmentViolationBase, forwarding the fragment and message without adding anything.
 */
package app.strictmode;

import androidx.fragment.app.Fragment;

public final class SetUserVisibleHintViolation extends FragmentViolationBase {
    public SetUserVisibleHintViolation(Fragment fragment, String str) {
        super(fragment, str);
    }
}
