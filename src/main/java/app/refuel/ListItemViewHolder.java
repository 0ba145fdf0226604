package app.refuel;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * @Role An item ViewHolder for a RecyclerView.
 */
public final class ListItemViewHolder extends RecyclerView.ViewHolder {
    /**
     * Holds the row view only; binding is left to the adapter.
     */
    public ListItemViewHolder(View view) {
        super(view);
    }
}
