/*
 * Concrete holder whose thumbView feeds the lazily built scroll animator.
 */
package fastscroll;

import android.view.View;

public final class RecyclerHolder extends FastScrollerHolder {
    public View thumbView;
    public View trackView;
}
