/*
 * Binds the personal data layout to fields, and every lookup goes through requireViewById, so a
 * missing id fails at construction with an exception instead of leaving a null field. Callers
 * reach the constructor only through inflate, which inflates perfil_n, adds it to the parent only
 * when asked, and casts the root to ScrollView. The toolbar include is wrapped in its own binding.
 * Two pairs of fields are aliases set by assignment, not by a second lookup.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.welnevo.xmartplace.R;

/**
 * The personal data screen (PerfilNFragment, layout perfil_n): the read-only block, the edit form
 * and the links below it. The document and phone fields are read under two names each; both names
 * hold the same view.
 */
public final class PerfilNBinding implements ViewBinding {
    /**
     * inflate's cast throws ClassCastException if the top view of perfil_n is not a ScrollView.
     */
    public final ScrollView root;
    public final IncludeToolbarBinding bar;
    public final ImageView btnEditar;
    public final TextView tvGuardar;
    public final LinearLayout llMostar;
    public final TextView tvNameLecture;
    public final TextView tvLastNameLecture;
    public final TextView tvEmailLecture;
    public final TextView tvPhoneLecture;
    public final TextView tvDniLecture;
    public final TextView tvBirthDateLecture;
    public final LinearLayout llEditar;
    public final TextInputLayout tilName;
    public final TextInputEditText edName;
    public final TextInputLayout tilLastName;
    public final TextInputEditText edLastName;
    public final Spinner spDocument;
    public final TextInputLayout tilDni;
    public final TextInputEditText edtDni;
    public final TextInputEditText etDni;
    public final TextView tvErrorDni;
    public final CountryCodePicker ccp;
    public final TextInputLayout tilPhone;
    public final TextInputEditText phoneEdit;
    public final TextInputEditText etPhone;
    public final TextView tvErrorMovil;
    public final TextView tvBirthDate;
    public final TextInputLayout tilAddress;
    public final TextInputEditText addressEdit;
    public final TextView tvCambiarContrasena;
    public final TextView tvEliminarCuenta;

    /**
     * Private, and there is no bind(View) entry point, so an already inflated view cannot be
     * wrapped; inflate is the only way in.
     */
    private PerfilNBinding(ScrollView root) {
        this.root = root;
        // The include is found by its id, and its view is passed to IncludeToolbarBinding.bind, so
        // bar is a nested binding, not a plain view.
        this.bar = IncludeToolbarBinding.bind(root.requireViewById(R.id.bar));
        // requireViewById throws IllegalArgumentException when the id is not under root, so each
        // field is non-null once construction returns.
        this.btnEditar = root.requireViewById(R.id.btnEditar);
        this.tvGuardar = root.requireViewById(R.id.tvGuardar);
        this.llMostar = root.requireViewById(R.id.llMostar);
        this.tvNameLecture = root.requireViewById(R.id.tvNameLecture);
        this.tvLastNameLecture = root.requireViewById(R.id.tvLastNameLecture);
        this.tvEmailLecture = root.requireViewById(R.id.tvEmailLecture);
        this.tvPhoneLecture = root.requireViewById(R.id.tvPhoneLecture);
        this.tvDniLecture = root.requireViewById(R.id.tvDniLecture);
        this.tvBirthDateLecture = root.requireViewById(R.id.tvBirthDateLecture);
        this.llEditar = root.requireViewById(R.id.llEditar);
        this.tilName = root.requireViewById(R.id.tilName);
        this.edName = root.requireViewById(R.id.edName);
        this.tilLastName = root.requireViewById(R.id.tilLastName);
        this.edLastName = root.requireViewById(R.id.edLastName);
        this.spDocument = root.requireViewById(R.id.spDocument);
        this.tilDni = root.requireViewById(R.id.tilDni);
        this.edtDni = root.requireViewById(R.id.edtDni);
        // Assigning the field already found keeps the two names from ever diverging, and edtDni is
        // not looked up twice.
        this.etDni = this.edtDni;
        this.tvErrorDni = root.requireViewById(R.id.tvErrorDni);
        this.ccp = root.requireViewById(R.id.ccp);
        this.tilPhone = root.requireViewById(R.id.tilPhone);
        this.phoneEdit = root.requireViewById(R.id.phoneEdit);
        // The phone field is aliased the same way: etPhone and phoneEdit are one object.
        this.etPhone = this.phoneEdit;
        this.tvErrorMovil = root.requireViewById(R.id.tvErrorMovil);
        this.tvBirthDate = root.requireViewById(R.id.tvBirthDate);
        this.tilAddress = root.requireViewById(R.id.tilAddress);
        this.addressEdit = root.requireViewById(R.id.addressEdit);
        this.tvCambiarContrasena = root.requireViewById(R.id.tvCambiarContrasena);
        this.tvEliminarCuenta = root.requireViewById(R.id.tvEliminarCuenta);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static PerfilNBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null. The root is inflated with attach false
     * and added afterwards, so the parent still supplies its layout params and inflate returns the
     * ScrollView itself for the cast.
     */
    public static PerfilNBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.perfil_n, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new PerfilNBinding((ScrollView) view);
    }
}
