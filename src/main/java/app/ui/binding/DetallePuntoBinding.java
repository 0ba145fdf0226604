/*
 * Binds the charge point detail screen: a station toolbar, a Compose header and buttons, the
 * point's text fields, the services, connectors and points lists, the action buttons and the
 * prices disclaimer. inflate delegates to the three-argument form, which inflates detached,
 * attaches on request and passes the root to bind. bind casts the root to LinearLayout, and the
 * private constructor resolves each child once with findViewById, leaving missing ones null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.welnevo.xmartplace.R;

/**
 * The charge point detail screen (layout fragment_detalle_punto): toolbar (the header), Compose header and buttons, name, address, distance, rating, services, connectors and points, the navigate, full-detail and open-charge buttons, and the prices disclaimer; contentLayout is the root.
 */
public final class DetallePuntoBinding implements ViewBinding {
    public final LinearLayout root;
    public final StationToolbarBinding toolbar;
    public final StationToolbarBinding header;
    public final ComposeView composeViewHeader;
    public final TextView txtNameStation;
    public final TextView txtAddress;
    public final TextView txtDistance;
    public final TextView txtRating;
    public final LinearLayout llServices;
    public final RecyclerView rvServices;
    public final RecyclerView rvConectores;
    public final RecyclerView rvPoints;
    public final ComposeView stationButtons;
    public final Button btnNavigate;
    public final Button btnFullDetail;
    /**
     * Unlike the two plain Button fields beside it, this is a Compose host.
     */
    public final ComposeView btnOpenCharge;
    public final LinearLayout contentLayout;
    public final LinearLayout clPointDetailsDisclaimer;

    private DetallePuntoBinding(LinearLayout root) {
        this.root = root;
        this.toolbar = StationToolbarBinding.bind(root.findViewById(R.id.toolbar));
        // header is built from the same toolbar view as toolbar but as a separate binding object,
        // so the two fields are never the same instance.
        this.header = StationToolbarBinding.bind(root.findViewById(R.id.toolbar));
        this.composeViewHeader = root.findViewById(R.id.composeViewHeader);
        this.txtNameStation = root.findViewById(R.id.txtNameStation);
        this.txtAddress = root.findViewById(R.id.txtAddress);
        this.txtDistance = root.findViewById(R.id.txtDistance);
        this.txtRating = root.findViewById(R.id.txtRating);
        this.llServices = root.findViewById(R.id.llServices);
        this.rvServices = root.findViewById(R.id.rvServices);
        this.rvConectores = root.findViewById(R.id.rvConectores);
        this.rvPoints = root.findViewById(R.id.rvPoints);
        this.stationButtons = root.findViewById(R.id.stationButtons);
        this.btnNavigate = root.findViewById(R.id.btnNavigate);
        this.btnFullDetail = root.findViewById(R.id.btnFullDetail);
        this.btnOpenCharge = root.findViewById(R.id.btnOpenCharge);
        // contentLayout is the root itself, not a child, so hiding it or changing its padding
        // affects the whole screen.
        this.contentLayout = root;
        this.clPointDetailsDisclaimer = root.findViewById(R.id.clPointDetailsDisclaimer);
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * The view must be the LinearLayout root; any other type throws ClassCastException.
     */
    public static DetallePuntoBinding bind(View view) {
        return new DetallePuntoBinding((LinearLayout) view);
    }

    public static DetallePuntoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DetallePuntoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent true needs a non-null parent, because addView is called on it.
        View root = inflater.inflate(R.layout.fragment_detalle_punto, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
