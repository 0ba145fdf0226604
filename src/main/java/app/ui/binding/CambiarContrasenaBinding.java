/*
 * Binds the change-password layout to typed fields. inflate inflates it without a parent, and the
 * constructor finds each child once with requireViewById, which throws when an id is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.welnevo.xmartplace.R;

/** The change-password screen (layout fragment_cambiar_contrasena): toolbar, current and new password, save. */
public final class CambiarContrasenaBinding implements ViewBinding {
    public final LinearLayout root;
    public final IncludeToolbarBinding bar;
    public final EditText edtPassword;
    public final EditText edtNewPassword;
    public final TextView btnGuardar;

    private CambiarContrasenaBinding(LinearLayout root) {
        this.root = root;
        // The bar view is the included toolbar, wrapped by IncludeToolbarBinding so its children
        // are reached through bar.
        this.bar = IncludeToolbarBinding.bind(root.requireViewById(R.id.bar));
        this.edtPassword = root.requireViewById(R.id.edtPassword);
        this.edtNewPassword = root.requireViewById(R.id.edtNewPassword);
        this.btnGuardar = root.requireViewById(R.id.btnGuardar);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static CambiarContrasenaBinding inflate(LayoutInflater inflater) {
        // The root must be a LinearLayout, or the cast throws ClassCastException.
        return new CambiarContrasenaBinding((LinearLayout) inflater.inflate(R.layout.fragment_cambiar_contrasena, null, false));
    }
}
