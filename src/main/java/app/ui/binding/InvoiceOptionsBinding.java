/*
 * Binds the invoice options sheet. Each inflate overload ends in the three-argument one, which
 * inflates detached, optionally adds the root to parent and then calls bind. bind casts to
 * LinearLayout, and the private constructor finds the close button, the divider and the two
 * Compose hosts by id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.compose.ui.platform.ComposeView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.welnevo.xmartplace.R;

/**
 * The invoice options bottom sheet (layout dialog_invoice_options, app.invoice.InvoiceDialogFragment): a
 * close button and divider that dismiss it, and the download and refund menu items (Compose). A role
 * of the merged app.state.IncludedBinding.
 */
public final class InvoiceOptionsBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView button;
    public final View divider;
    public final ComposeView composeFirst;
    public final ComposeView composeSecond;

    /**
     * findViewById leaves a field null when its id is absent, and no check follows, so a missing
     * view surfaces only where a caller uses it.
     */
    private InvoiceOptionsBinding(LinearLayout root) {
        this.root = root;
        this.button = root.findViewById(R.id.button);
        this.divider = root.findViewById(R.id.divider);
        this.composeFirst = root.findViewById(R.id.composeFirst);
        this.composeSecond = root.findViewById(R.id.composeSecond);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static InvoiceOptionsBinding bind(View view) {
        return new InvoiceOptionsBinding((LinearLayout) view);
    }

    public static InvoiceOptionsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static InvoiceOptionsBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static InvoiceOptionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_invoice_options, parent, false);
        // Attaching after inflating with attachToRoot false keeps inflate returning the sheet's
        // own root rather than the parent. A null parent with attachToParent true throws
        // NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
