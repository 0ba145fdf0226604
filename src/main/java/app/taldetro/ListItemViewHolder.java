/*
 * Bare RecyclerView holder that only keeps the item view it is given.
 */
package app.taldetro;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ListItemViewHolder extends RecyclerView.ViewHolder {
    public ListItemViewHolder(View view) {
        super(view);
    }
}
