/*
 * Holds one row view for a RecyclerView adapter, adding nothing beyond the base holder.
 */
package app.collaborator;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ChargePointViewHolder extends RecyclerView.ViewHolder {
  public ChargePointViewHolder(final View itemView) {
    super(itemView);
  }
}
