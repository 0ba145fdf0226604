package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.compose.ui.platform.ComposeView;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.camera.view.PreviewView;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.welnevo.xmartplace.R;

/**
 * The charger QR reader (layout fragment_electric_charge_qr_reader, ElectricChargeQRReaderFragment): the
 * included toolbar, the camera preview, the typed serial number field and the Compose content. The
 * screens read the preview, the serial field and its layout under two names each.
 */
public final class ElectricChargeQRReaderBinding implements ViewBinding {
    public final LinearLayout root;
    public final PreviewView previewView;
    public final EditText serialNumberInput;
    public final ComposeView composeView;
    public final PreviewView preview;
    public final EditText rcInitEditText;
    /** The serial field's layout, with its error and its end and error icons. */
    public final com.google.android.material.textfield.TextInputLayout rcInitInput;
    public final com.google.android.material.textfield.TextInputLayout serieNumber;
    public final IncludeToolbarBinding generic;

    private ElectricChargeQRReaderBinding(LinearLayout root) {
        this.root = root;
        this.previewView = root.findViewById(R.id.previewView);
        this.serialNumberInput = root.findViewById(R.id.serialNumberInput);
        this.composeView = root.findViewById(R.id.composeView);
        this.preview = previewView;
        this.rcInitEditText = serialNumberInput;
        this.rcInitInput = root.findViewById(R.id.rcInitInput);
        this.serieNumber = rcInitInput;
        this.generic = IncludeToolbarBinding.bind(root.findViewById(R.id.generic));
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ElectricChargeQRReaderBinding bind(View view) {
        return new ElectricChargeQRReaderBinding((LinearLayout) view);
    }

    public static ElectricChargeQRReaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ElectricChargeQRReaderBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static ElectricChargeQRReaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_electric_charge_qr_reader, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
