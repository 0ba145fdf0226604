/*
 * RecyclerView holder that only wraps the given view, adding no behaviour.
 */
package app.pathing;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageViewHolder extends RecyclerView.ViewHolder {

    public ImageViewHolder(View view) {
        super(view);
    }
}
