package app.pathing;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Each instance of this class equals only itself and has its own identity hash.
 */
public final class RouteStationViewHolder extends RecyclerView.ViewHolder {

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(this);
    }

    public RouteStationViewHolder(View view) {
        super(view);
    }
}
