/*
 * RecyclerView holder that only wraps its item view, with no extra state.
 */
package app.pathing;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class DieselViewHolder extends RecyclerView.ViewHolder {

    public DieselViewHolder(View view) {
        super(view);
    }
}
