/*
 * A RecyclerView view holder that only wraps the given item view, with no fields or binding logic.
 */
package com.welnevo.xmartplace.ui.screen.mgm;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PromotionalCodeViewHolder extends RecyclerView.ViewHolder {
    public PromotionalCodeViewHolder(View itemView) {
        super(itemView);
    }
}
