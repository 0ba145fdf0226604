/*
 * Subclass of SavingMovementViewHolder that adds nothing beyond its parent's constructor.
 */
package app.saving;

import android.view.View;

public final class CarrefourViewHolder extends SavingMovementViewHolder {
    public CarrefourViewHolder(View parent) {
        super(parent);
    }
}
