/*
 * Sheet view callbacks: onViewAttached is an optional no-op, while release and state-change
 * handling must be supplied.
 */
package app.sheet;

import android.view.View;

public abstract class SheetCallback {
    public void onViewAttached(View view) {
    }

    public abstract void onViewReleased(View view);

    public abstract void onViewStateChanged(View view, int newState);
}
