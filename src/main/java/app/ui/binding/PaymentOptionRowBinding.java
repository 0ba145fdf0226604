/*
 * Maps one payment row's inflated views to fields in a single pass. Every inflate overload goes to
 * the three-argument form, which inflates view_payment_method and adds it to the parent only when
 * asked. It then hands the root to bind, which casts it to LinearLayout, and the constructor does
 * the four lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.welnevo.xmartplace.R;

/**
 * A non-card row of the payment methods list (layout view_payment_method, app.payment.PaymentOptionViewHolder):
 * icon, title, description and the expand arrow. A role of the merged app.state.IncludedBinding.
 */
public final class PaymentOptionRowBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView ivIcon;
    public final TextView tvTitle;
    public final TextView tvDescription;
    public final ImageView ivArrowDown;

    private PaymentOptionRowBinding(LinearLayout root) {
        this.root = root;
        // These lookups use findViewById, so a field is null when its id is absent from the row.
        this.ivIcon = root.findViewById(R.id.ivIcon);
        this.tvTitle = root.findViewById(R.id.tvTitle);
        this.tvDescription = root.findViewById(R.id.tvDescription);
        this.ivArrowDown = root.findViewById(R.id.ivArrowDown);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static PaymentOptionRowBinding bind(View view) {
        return new PaymentOptionRowBinding((LinearLayout) view);
    }

    public static PaymentOptionRowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Same as the three-argument form with attachToParent false: the row gets the parent's layout
     * params but is not added, so adding it is left to the caller.
     */
    public static PaymentOptionRowBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static PaymentOptionRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_payment_method, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
