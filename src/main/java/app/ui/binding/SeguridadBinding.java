/*
 * Inflates the security screen and resolves its toolbar include, four labeled switches and five
 * text rows in one pass in the private constructor. Every lookup uses requireViewById, so the
 * layout must hold all ten ids or construction throws. Both inflate overloads lead to that
 * constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.welnevo.xmartplace.R;
import com.welnevo.xmartplace.ui.customs_views.labelswitch.LabeledSwitch;

/** Binding of seguridad (SeguridadFragment): toolbar, the fake point and option switches, the legal rows. */
public final class SeguridadBinding implements ViewBinding {
    public final LinearLayout root;
    public final IncludeToolbarBinding bar;
    public final LabeledSwitch switchFakePoint;
    public final LabeledSwitch switchOption1;
    public final LabeledSwitch switchOption2;
    public final LabeledSwitch switchOption3;
    public final TextView row0;
    public final TextView row1;
    public final TextView row2;
    public final TextView row3;
    public final TextView row4;

    private SeguridadBinding(LinearLayout root) {
        this.root = root;
        // The bar id names the root of the included toolbar. IncludeToolbarBinding.bind wraps that
        // root, and the result is kept as a nested binding rather than as separate child fields.
        this.bar = IncludeToolbarBinding.bind(root.requireViewById(R.id.bar));
        this.switchFakePoint = root.requireViewById(R.id.switchFakePoint);
        this.switchOption1 = root.requireViewById(R.id.switchOption1);
        this.switchOption2 = root.requireViewById(R.id.switchOption2);
        this.switchOption3 = root.requireViewById(R.id.switchOption3);
        this.row0 = root.requireViewById(R.id.row0);
        this.row1 = root.requireViewById(R.id.row1);
        this.row2 = root.requireViewById(R.id.row2);
        this.row3 = root.requireViewById(R.id.row3);
        this.row4 = root.requireViewById(R.id.row4);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static SeguridadBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SeguridadBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so the parent only lends layout params, while the flag alone decides
        // attachment; passing true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.seguridad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The cast throws ClassCastException if the layout's root is not a LinearLayout.
        return new SeguridadBinding((LinearLayout) root);
    }
}
