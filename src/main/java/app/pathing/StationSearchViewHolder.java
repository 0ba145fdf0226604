/*
 * RecyclerView holder that just wraps its item view, adding nothing else.
 */
package app.pathing;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class StationSearchViewHolder extends RecyclerView.ViewHolder {
    public StationSearchViewHolder(View view) {
        super(view);
    }
}
