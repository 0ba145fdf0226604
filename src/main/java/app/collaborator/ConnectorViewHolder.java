/*
 * Holds one row view for a RecyclerView adapter, adding nothing beyond the base holder.
 */
package app.collaborator;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ConnectorViewHolder extends RecyclerView.ViewHolder {
  public ConnectorViewHolder(final View itemView) {
    super(itemView);
  }
}
