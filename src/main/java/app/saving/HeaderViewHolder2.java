/*
 * Bare RecyclerView view holder that only stores the item view passed in.
 */
package app.saving;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class HeaderViewHolder2 extends RecyclerView.ViewHolder {
    public HeaderViewHolder2(View view) {
        super(view);
    }
}
