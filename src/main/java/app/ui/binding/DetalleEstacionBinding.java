/*
 * Binds the station detail screen: a nested station toolbar binding, the station's text fields,
 * the services and pumps lists, and two buttons. inflate delegates to its three-argument form,
 * which inflates detached, attaches on request and passes the root to bind. bind casts the root to
 * LinearLayout, and the private constructor finds each child with findViewById, so missing ids
 * leave null fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.welnevo.xmartplace.R;

/**
 * The diesel station detail screen (layout fragment_detalle_estacion): toolbar, name, address, distance, rating, schedule, services and pumps, and the navigate and full-detail buttons.
 */
public final class DetalleEstacionBinding implements ViewBinding {
    public final LinearLayout root;
    public final StationToolbarBinding toolbar;
    public final TextView txtNameStation;
    public final TextView txtAddress;
    public final TextView txtDistance;
    public final TextView txtRating;
    public final TextView txtSchedule;
    public final LinearLayout llServices;
    public final RecyclerView rvServices;
    public final RecyclerView recyclerPumps;
    public final Button btnNavigate;
    public final Button btnFullDetail;

    private DetalleEstacionBinding(LinearLayout root) {
        this.root = root;
        // The toolbar's include view is bound as its own StationToolbarBinding; if the id is
        // absent, bind receives null.
        this.toolbar = StationToolbarBinding.bind(root.findViewById(R.id.toolbar));
        this.txtNameStation = root.findViewById(R.id.txtNameStation);
        this.txtAddress = root.findViewById(R.id.txtAddress);
        this.txtDistance = root.findViewById(R.id.txtDistance);
        this.txtRating = root.findViewById(R.id.txtRating);
        this.txtSchedule = root.findViewById(R.id.txtSchedule);
        this.llServices = root.findViewById(R.id.llServices);
        this.rvServices = root.findViewById(R.id.rvServices);
        this.recyclerPumps = root.findViewById(R.id.recyclerPumps);
        this.btnNavigate = root.findViewById(R.id.btnNavigate);
        this.btnFullDetail = root.findViewById(R.id.btnFullDetail);
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * The view must be the layout's LinearLayout root, or the cast throws ClassCastException.
     */
    public static DetalleEstacionBinding bind(View view) {
        return new DetalleEstacionBinding((LinearLayout) view);
    }

    public static DetalleEstacionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DetalleEstacionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent true requires a non-null parent, since addView is called on it.
        View root = inflater.inflate(R.layout.fragment_detalle_estacion, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
