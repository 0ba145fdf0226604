/*
 * Holds one row view for a RecyclerView adapter, adding nothing to the base holder.
 */
package ui.detallepunto;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PlugViewHolder extends RecyclerView.ViewHolder {
  public PlugViewHolder(final View itemView) {
    super(itemView);
  }
}
