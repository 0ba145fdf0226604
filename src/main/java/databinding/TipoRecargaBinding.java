/*
 * Inflates tipo_recarga and looks up the toolbar, the picture, three text views and two buttons
 * once, in the constructor. Nothing here sets their content or click handling.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.ui.binding.IncludeToolbarBinding;
import com.welnevo.xmartplace.R;

/** Binding of tipo_recarga (TipoRecargaFragment): toolbar, the station's picture, name and description, and the two service buttons. */
public final class TipoRecargaBinding implements ViewBinding {
    public final LinearLayout root;
    public final IncludeToolbarBinding bar;
    public final ImageView ivInfo;
    public final TextView tvStationName;
    public final TextView tvDescriptionTitle;
    public final TextView tvInfo;
    public final Button btnRechargePrincipal;
    public final Button btnRechargeSecondary;

    private TipoRecargaBinding(LinearLayout root) {
        this.root = root;
        // The toolbar include is found by id bar and wrapped in IncludeToolbarBinding.
        this.bar = IncludeToolbarBinding.bind(root.requireViewById(R.id.bar));
        // A missing id throws IllegalArgumentException here, at inflate time.
        this.ivInfo = root.requireViewById(R.id.ivInfo);
        this.tvStationName = root.requireViewById(R.id.tvStationName);
        this.tvDescriptionTitle = root.requireViewById(R.id.tvDescriptionTitle);
        this.tvInfo = root.requireViewById(R.id.tvInfo);
        this.btnRechargePrincipal = root.requireViewById(R.id.btnRechargePrincipal);
        this.btnRechargeSecondary = root.requireViewById(R.id.btnRechargeSecondary);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static TipoRecargaBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent, so the root's layout_ attributes are ignored until a
        // container adds it; the root must be a LinearLayout.
        return new TipoRecargaBinding((LinearLayout) inflater.inflate(R.layout.tipo_recarga, null, false));
    }
}
