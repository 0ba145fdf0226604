/*
 * Inflates the support layout and looks up the toolbar and the three rows in the constructor. Both
 * inflate forms end there, so all fields are set once inflate returns.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.ui.binding.IncludeToolbarBinding;
import com.welnevo.xmartplace.R;

/** Binding of soporte (SoporteFragment): toolbar and the e-mail, call and FAQ rows. */
public final class SoporteBinding implements ViewBinding {
    public final LinearLayout root;
    public final IncludeToolbarBinding bar;
    public final TextView itemEmail;
    public final TextView itemLlamada;
    public final TextView itemPreguntas;

    private SoporteBinding(LinearLayout root) {
        this.root = root;
        // The toolbar include is found by id bar and wrapped in IncludeToolbarBinding.
        this.bar = IncludeToolbarBinding.bind(root.requireViewById(R.id.bar));
        this.itemEmail = root.requireViewById(R.id.itemEmail);
        this.itemLlamada = root.requireViewById(R.id.itemLlamada);
        this.itemPreguntas = root.requireViewById(R.id.itemPreguntas);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static SoporteBinding inflate(LayoutInflater inflater) {
        // No parent and no attach.
        return inflate(inflater, null, false);
    }

    public static SoporteBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent only gives the root its layout params; adding the root to it is the step below.
        View root = inflater.inflate(R.layout.soporte, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent.
            parent.addView(root);
        }
        return new SoporteBinding((LinearLayout) root);
    }
}
