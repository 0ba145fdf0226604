/*
 * Inflates soporte_enviar and finds the toolbar, the three input fields with their TextInputLayout
 * wrappers and the send button, all once in the constructor. Each edit text is kept next to its
 * layout, so text is read from one while errors or hints are set on the other.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import app.ui.binding.IncludeToolbarBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.welnevo.xmartplace.R;

/** Binding of soporte_enviar (SoporteEnviarFragment): toolbar, the e-mail, subject and message fields and the send button. */
public final class SoporteEnviarBinding implements ViewBinding {
    public final LinearLayout root;
    public final IncludeToolbarBinding bar;
    public final TextInputEditText edtEmail;
    public final TextInputLayout tilEmail;
    public final TextInputEditText edtAsunto;
    public final TextInputLayout tilAsunto;
    public final TextInputEditText edtMensaje;
    public final TextInputLayout tilMensaje;
    public final Button btnAction;

    private SoporteEnviarBinding(LinearLayout root) {
        this.root = root;
        this.bar = IncludeToolbarBinding.bind(root.requireViewById(R.id.bar));
        this.edtEmail = root.requireViewById(R.id.edtEmail);
        // The e-mail field's TextInputLayout is looked up by its own id, separately from the edit
        // text inside it.
        this.tilEmail = root.requireViewById(R.id.tilEmail);
        this.edtAsunto = root.requireViewById(R.id.edtAsunto);
        this.tilAsunto = root.requireViewById(R.id.tilAsunto);
        this.edtMensaje = root.requireViewById(R.id.edtMensaje);
        this.tilMensaje = root.requireViewById(R.id.tilMensaje);
        this.btnAction = root.requireViewById(R.id.btnAction);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static SoporteEnviarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SoporteEnviarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent only gives the root layout params. Attaching is the step below and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.soporte_enviar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The cast throws ClassCastException if the layout's root is not a LinearLayout.
        return new SoporteEnviarBinding((LinearLayout) root);
    }
}
