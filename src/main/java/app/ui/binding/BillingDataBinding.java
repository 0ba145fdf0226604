/*
 * Binds the billing data layout to typed fields through inflate, which inflates without a parent
 * and passes the ScrollView root to the private constructor. The constructor looks up each child
 * once with requireViewById, which throws on a missing id. It then sets each alias to a view it
 * has just found, so every name of one input, such as edtDireccion, addressEdit and etAddress,
 * points at the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.welnevo.xmartplace.R;

/**
 * The billing data screen (DatosFacturaFragment, layout billing_data). Its save action and the
 * places handlers read the fields under other names too; both names hold the same view.
 */
public final class BillingDataBinding implements ViewBinding {
    public final ScrollView root;
    public final InvoiceBinding.Header headerBilling;
    public final TextView textInfoBilling;
    public final TextInputLayout tilName;
    public final TextInputEditText edtName;
    public final TextInputEditText nameEdit;
    public final TextInputLayout tilNifCif;
    public final TextInputEditText edtNifCif;
    public final TextInputEditText nifEdit;
    public final TextInputLayout tilDireccion;
    public final MaterialAutoCompleteTextView edtDireccion;
    public final MaterialAutoCompleteTextView addressEdit;
    public final MaterialAutoCompleteTextView etAddress;
    public final TextInputLayout tilCodigo;
    public final TextInputEditText edtCodigo;
    public final TextInputEditText codeEdit;
    public final TextInputEditText etPostalCode;
    public final TextInputLayout tilCiudad;
    public final TextInputEditText edtCiudad;
    public final TextInputEditText cityEdit;
    public final TextInputEditText etTown;
    public final CountryCodePicker ccp;
    public final CountryCodePicker countryPicker;
    public final ComposeView btnAddPayment;
    public final ComposeView btnConfirm;

    private BillingDataBinding(ScrollView root) {
        this.root = root;
        // The header view is found by id and handed to InvoiceBinding.Header, through which its
        // parts are reached.
        this.headerBilling = new InvoiceBinding.Header(root.requireViewById(R.id.headerBilling));
        this.textInfoBilling = root.requireViewById(R.id.textInfoBilling);
        this.tilName = root.requireViewById(R.id.tilName);
        this.edtName = root.requireViewById(R.id.edtName);
        // The alias is set right after its source field, because Java would refuse to read the
        // final edtName before that assignment.
        this.nameEdit = edtName;
        this.tilNifCif = root.requireViewById(R.id.tilNifCif);
        this.edtNifCif = root.requireViewById(R.id.edtNifCif);
        this.nifEdit = edtNifCif;
        this.tilDireccion = root.requireViewById(R.id.tilDireccion);
        this.edtDireccion = root.requireViewById(R.id.edtDireccion);
        this.addressEdit = edtDireccion;
        this.etAddress = edtDireccion;
        this.tilCodigo = root.requireViewById(R.id.tilCodigo);
        this.edtCodigo = root.requireViewById(R.id.edtCodigo);
        this.codeEdit = edtCodigo;
        this.etPostalCode = edtCodigo;
        this.tilCiudad = root.requireViewById(R.id.tilCiudad);
        this.edtCiudad = root.requireViewById(R.id.edtCiudad);
        this.cityEdit = edtCiudad;
        this.etTown = edtCiudad;
        this.ccp = root.requireViewById(R.id.ccp);
        // countryPicker is the same picker as ccp, so a country chosen through one is read back
        // through the other.
        this.countryPicker = ccp;
        this.btnAddPayment = root.requireViewById(R.id.btnAddPayment);
        // btnConfirm is the same ComposeView as btnAddPayment, with no view of its own id behind
        // it, so content set through either name fills that one view.
        this.btnConfirm = btnAddPayment;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static BillingDataBinding inflate(LayoutInflater inflater) {
        // With a null parent the inflater builds no parent layout params, and the root comes back
        // unattached. The cast throws ClassCastException unless that root is a ScrollView.
        return new BillingDataBinding((ScrollView) inflater.inflate(R.layout.billing_data, null, false));
    }
}
