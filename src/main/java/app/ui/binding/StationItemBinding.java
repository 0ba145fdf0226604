/*
 * Binds one station row. The three-argument inflate inflates item_station without attaching and
 * adds it to the parent only when asked. It then passes the root to bind, which casts it and looks
 * up the twelve child views once. Lookups use findViewById, so a view whose layout lacks an id
 * yields null for that field, and code reading optional views such as the tags or the divider
 * should allow for that.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.welnevo.xmartplace.R;

/**
 * One station of the route and nearby lists (layout item_station): name, address, rating, hours, the route and mobile-pay tags, the action button and the divider.
 */
public final class StationItemBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView tvName;
    public final TextView tvAddress;
    public final TextView tvRating;
    public final TextView tvServiceHours;
    public final HorizontalScrollView hsViewType;
    public final LinearLayout lyConector;
    public final TextView tvRutaPrincipal;
    public final TextView tvRutaDesvio;
    public final TextView tvPagoMovil;
    public final ImageView ivAction;
    public final TextView tvAction;
    public final View viewDivider;

    private StationItemBinding(LinearLayout root) {
        this.root = root;
        this.tvName = root.findViewById(R.id.tvName);
        this.tvAddress = root.findViewById(R.id.tvAddress);
        this.tvRating = root.findViewById(R.id.tvRating);
        this.tvServiceHours = root.findViewById(R.id.tvServiceHours);
        this.hsViewType = root.findViewById(R.id.hsViewType);
        this.lyConector = root.findViewById(R.id.lyConector);
        this.tvRutaPrincipal = root.findViewById(R.id.tvRutaPrincipal);
        this.tvRutaDesvio = root.findViewById(R.id.tvRutaDesvio);
        this.tvPagoMovil = root.findViewById(R.id.tvPagoMovil);
        this.ivAction = root.findViewById(R.id.ivAction);
        this.tvAction = root.findViewById(R.id.tvAction);
        this.viewDivider = root.findViewById(R.id.viewDivider);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static StationItemBinding bind(View view) {
        // The cast throws ClassCastException unless the row's root is a LinearLayout.
        return new StationItemBinding((LinearLayout) view);
    }

    public static StationItemBinding inflate(LayoutInflater inflater) {
        // With a null parent the inflater drops the layout params declared on the root, so a row
        // meant for a list should come from the overload that takes the parent.
        return inflate(inflater, null, false);
    }

    public static StationItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_station, parent, false);
        // With true the row is added to parent at once; a container that adds its children itself
        // would then receive a view that already has a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
