package app.refuel;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * @Role A footer ViewHolder for a RecyclerView.
 */
public final class ListFooterViewHolder extends RecyclerView.ViewHolder {
    /**
     * Holds the footer view only; binding is left to the adapter.
     */
    public ListFooterViewHolder(View view) {
        super(view);
    }
}
