/*
 * RecyclerView holder that just wraps the given item view, adding nothing else.
 */
package app.pathing;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class DieselStationViewHolder extends RecyclerView.ViewHolder {
    public DieselStationViewHolder(View view) {
        super(view);
    }
}
