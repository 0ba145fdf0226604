/*
 * Inflates the add-comment layout and keeps references to its toolbar include, the name and
 * comment inputs with their wrapping layouts, the rating bar and the send button.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.ui.binding.IncludeToolbarBinding;
import com.welnevo.xmartplace.R;

/** Binding of fragment_agregar_comentario (AgregarComentarioFragment): toolbar, the name and comment fields, the rating and the send button. */
public final class FragmentAgregarComentarioBinding implements ViewBinding {
    public final LinearLayout root;
    public final IncludeToolbarBinding include;
    public final TextView tvLabelName;
    /**
     * Each input is kept twice: the TextInputLayout shows hints and error text, while the inner
     * TextInputEditText holds what the user typed. Reading a value goes through the edit text, and
     * marking a field as wrong goes through the layout.
     */
    public final TextInputLayout tilName;
    public final TextInputEditText edtName;
    public final RatingBar rbValoracion;
    public final TextInputLayout tilComentario;
    public final TextInputEditText edtComentario;
    public final Button btnComentar;

    private FragmentAgregarComentarioBinding(LinearLayout root) {
        this.root = root;
        // The include's root is wrapped by IncludeToolbarBinding.bind, so toolbar views are
        // reached through include rather than through this binding's own fields.
        this.include = IncludeToolbarBinding.bind(root.requireViewById(R.id.include));
        this.tvLabelName = root.requireViewById(R.id.tvLabelName);
        this.tilName = root.requireViewById(R.id.tilName);
        this.edtName = root.requireViewById(R.id.edtName);
        this.rbValoracion = root.requireViewById(R.id.rbValoracion);
        this.tilComentario = root.requireViewById(R.id.tilComentario);
        this.edtComentario = root.requireViewById(R.id.edtComentario);
        this.btnComentar = root.requireViewById(R.id.btnComentar);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static FragmentAgregarComentarioBinding inflate(LayoutInflater inflater) {
        // The cast requires the layout's root to be a LinearLayout. Because the layout is inflated
        // with no parent, attaching getRoot() to a container is left to the caller.
        return new FragmentAgregarComentarioBinding((LinearLayout) inflater.inflate(R.layout.fragment_agregar_comentario, null, false));
    }
}
