/*
 * Subclass of SavingMovementViewHolder that adds nothing beyond the parent constructor.
 */
package app.saving;

import android.view.View;

public final class HeaderViewHolder extends SavingMovementViewHolder {
    public HeaderViewHolder(View parent) {
        super(parent);
    }
}
