/*
 * Abstract parent for the screen's RecyclerView holders; it only passes the item view upward.
 */
package app.consumo;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
