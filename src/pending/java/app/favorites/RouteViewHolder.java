package app.favorites;

import android.view.View;

import androidx.recyclerview.widget.w0_2;

/**
 * Row holder that only passes its view to the superclass constructor.
 */
public final class RouteViewHolder extends w0_2 {
    public RouteViewHolder(View v) {
        super(v);
    }
}
