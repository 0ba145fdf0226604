/*
 * Binds the charging notice screen's Compose host, its check box and its included toolbar. Every
 * inflate overload ends in the three-argument one, which inflates detached, attaches only on
 * request and passes the root to bind. bind casts the root to LinearLayout, and the private
 * constructor finds the children with findViewById and wraps the toolbar include in its own
 * IncludeToolbarBinding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckBox;
import androidx.compose.ui.platform.ComposeView;
import android.widget.LinearLayout;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.welnevo.xmartplace.R;

/**
 * The high-speed charging notice shown before the QR reader (layout fragment_electric_charge_qr_alert,
 * ElectricChargeQRAlertFragment): the included toolbar, the notice and its buttons (Compose) and the
 * "don't show again" check box.
 */
public final class ElectricChargeQRAlertBinding implements ViewBinding {
    public final LinearLayout root;
    public final ComposeView composeView;
    public final CheckBox checkBox;
    public final IncludeToolbarBinding generic;

    private ElectricChargeQRAlertBinding(LinearLayout root) {
        this.root = root;
        this.composeView = root.findViewById(R.id.composeView);
        this.checkBox = root.findViewById(R.id.checkBox);
        // The include is found by its id and bound as a nested toolbar binding; an absent id
        // passes null to IncludeToolbarBinding.bind.
        this.generic = IncludeToolbarBinding.bind(root.findViewById(R.id.generic));
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ElectricChargeQRAlertBinding bind(View view) {
        return new ElectricChargeQRAlertBinding((LinearLayout) view);
    }

    public static ElectricChargeQRAlertBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ElectricChargeQRAlertBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static ElectricChargeQRAlertBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_electric_charge_qr_alert, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
