package app.pathing;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Every instance of this class equals every other and shares one hash, whatever view it holds.
 */
public final class RouteStationViewHolder extends RecyclerView.ViewHolder {

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        final Class<?> clazz = obj != null ? obj.getClass() : null;
        return !RouteStationViewHolder.class.equals(clazz) ? false : true;
    }

    @Override
    public int hashCode() {
        return RouteStationViewHolder.class.hashCode();
    }

    public RouteStationViewHolder(View view) {
        super(view);
    }
}
