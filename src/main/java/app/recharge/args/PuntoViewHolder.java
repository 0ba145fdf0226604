/*
 * RecyclerView view holder that only wraps the given item view, adding no binding logic.
 */
package app.recharge.args;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class PuntoViewHolder extends RecyclerView.ViewHolder {

    public PuntoViewHolder(@NonNull View superview) {
        super(superview);
    }
}
