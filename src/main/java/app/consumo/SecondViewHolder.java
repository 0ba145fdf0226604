/*
 * Concrete holder that only passes its item view to BaseViewHolder.
 */
package app.consumo;

import android.view.View;

public final class SecondViewHolder extends BaseViewHolder {
    public SecondViewHolder(View itemView) {
        super(itemView);
    }
}
