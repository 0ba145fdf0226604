/*
 * RecyclerView holder that only wraps the given item view, adding no other state.
 */
package app.pathing;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class RechargeStationViewHolder extends RecyclerView.ViewHolder {
    public RechargeStationViewHolder(View view) {
        super(view);
    }
}
