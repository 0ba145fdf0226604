/*
 * Binds the card options screen. inflate inflates detached, optionally attaches, and hands the
 * root to bind, which casts it to LinearLayout; the private constructor finds every view and then
 * fills the alias fields. Each alias is assigned from a field already set, so it holds the very
 * same view object, not a copy. For example, an error or text set through postalCodeField,
 * firstInput or postalCode is visible through the other two.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import com.welnevo.xmartplace.R;
import com.welnevo.xmartplace.ui.components.GowTextField;

/**
 * The card options screen (layout fragment_opciones_tarjeta): the toolbar, the card alias and the invoice data fields (name, NIF, address, postal code, city, country), and the save, confirm and cancel buttons.
 */
public final class OpcionesTarjetaBinding implements ViewBinding {
    public final LinearLayout root;
    public final IncludeToolbarBinding include;
    public final TextView label;
    public final GowTextField alias;
    public final GowTextField name;
    public final GowTextField cifnif;
    public final GowTextField address;
    public final GowTextField postalCode;
    public final GowTextField city;
    public final GowTextField ccpPais;
    public final Button btnSave;
    public final ComposeView btnConfirm;
    public final ComposeView btnCancel;
    // The invoice fields under the names the save action validates them by
    public final GowTextField nameField;
    public final GowTextField nifField;
    public final GowTextField addressField;
    public final GowTextField postalCodeField;
    public final GowTextField cityField;
    // The postal code and city under the names their text watchers clear the errors by
    public final GowTextField firstInput;
    public final GowTextField secondInput;

    private OpcionesTarjetaBinding(LinearLayout root) {
        this.root = root;
        // The toolbar is bound through IncludeToolbarBinding.bind, which throws
        // NullPointerException naming the first of its back, close and title views that it cannot
        // find.
        this.include = IncludeToolbarBinding.bind(root.findViewById(R.id.include));
        // The remaining lookups use findViewById, so unlike the toolbar, a missing field or button
        // leaves null instead of failing.
        this.label = root.findViewById(R.id.label);
        this.alias = root.findViewById(R.id.alias);
        this.name = root.findViewById(R.id.name);
        this.cifnif = root.findViewById(R.id.cifnif);
        this.address = root.findViewById(R.id.address);
        this.postalCode = root.findViewById(R.id.postalCode);
        this.city = root.findViewById(R.id.city);
        this.ccpPais = root.findViewById(R.id.ccpPais);
        this.btnSave = root.findViewById(R.id.btnSave);
        this.btnConfirm = root.findViewById(R.id.btnConfirm);
        this.btnCancel = root.findViewById(R.id.btnCancel);
        // The aliases read fields assigned above, so they have to stay after those lookups;
        // reading a final field before its assignment does not compile.
        this.nameField = name;
        this.nifField = cifnif;
        this.addressField = address;
        this.postalCodeField = postalCode;
        this.cityField = city;
        this.firstInput = postalCode;
        this.secondInput = city;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static OpcionesTarjetaBinding bind(View view) {
        return new OpcionesTarjetaBinding((LinearLayout) view);
    }

    public static OpcionesTarjetaBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, since addView is called on it.
     */
    public static OpcionesTarjetaBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_opciones_tarjeta, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
