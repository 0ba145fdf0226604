/*
 * Holds the views of one payment_methods_item row, the root LinearLayout with its icon, title and
 * subtitle, each looked up once by id so callers reach them as fields. Both inflate methods build
 * the row and getRoot hands that root back for the ViewBinding contract.
 */
package itembinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.welnevo.xmartplace.R;

/** The payment method selector's row for a method that is not a stored card (payment_methods_item). */
public final class PaymentMethodsItemBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView imagePaymentTitle;
    public final TextView textTitle;
    public final TextView pagoNfcSubtitle;

    public PaymentMethodsItemBinding(LinearLayout root, ImageView imagePaymentTitle, TextView textTitle, TextView pagoNfcSubtitle) {
        this.root = root;
        this.imagePaymentTitle = imagePaymentTitle;
        this.textTitle = textTitle;
        this.pagoNfcSubtitle = pagoNfcSubtitle;
    }

    public static PaymentMethodsItemBinding inflate(LayoutInflater inflater) {
        // With no parent, the row is inflated unattached and gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    public static PaymentMethodsItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps the returned view the row's own root, so the cast
        // below holds. Passing true for attachToParent needs a non-null parent, which then gets
        // the root added.
        View root = inflater.inflate(R.layout.payment_methods_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new PaymentMethodsItemBinding((LinearLayout) root, root.findViewById(R.id.imagePaymentTitle),
                root.findViewById(R.id.textTitle), root.findViewById(R.id.pagoNfcSubtitle));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
