/*
 * RecyclerView holder that only wraps its view, with no extra fields or behaviour.
 */
package app.pathing;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class RechargeViewHolder extends RecyclerView.ViewHolder {

    public RechargeViewHolder(View view) {
        super(view);
    }
}
