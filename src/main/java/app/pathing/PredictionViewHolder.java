/*
 * RecyclerView holder that just wraps its item view, with nothing added.
 */
package app.pathing;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PredictionViewHolder extends RecyclerView.ViewHolder {
    public PredictionViewHolder(View view) {
        super(view);
    }
}
