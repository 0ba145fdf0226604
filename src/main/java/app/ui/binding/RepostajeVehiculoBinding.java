package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * The refuel screen (layout fragment_repostaje_vehiculo): the waiting block while the pump opens,
 * the ready block once it is open, and the pump's number.
 */
public final class RepostajeVehiculoBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final LinearLayout llEspera;
    public final LinearLayout llListo;
    public final TextView tvSupplier;

    public RepostajeVehiculoBinding(RelativeLayout rootView, LinearLayout llEspera, LinearLayout llListo, TextView tvSupplier) {
        this.rootView = rootView;
        this.llEspera = llEspera;
        this.llListo = llListo;
        this.tvSupplier = tvSupplier;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
