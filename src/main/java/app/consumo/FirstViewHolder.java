/*
 * Concrete holder that only passes its item view to BaseViewHolder.
 */
package app.consumo;

import android.view.View;

public final class FirstViewHolder extends BaseViewHolder {
    public FirstViewHolder(View itemView) {
        super(itemView);
    }
}
