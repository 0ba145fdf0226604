/*
 * Wraps the fragment_voucher layout: a LinearLayout root with an inner LinearLayout and a
 * VoucherRechargeView, found by id in inflate.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.welnevo.xmartplace.ui.customs_views.cardbank.VoucherRechargeView;

import androidx.viewbinding.ViewBinding;

import com.welnevo.xmartplace.R;

public final class VoucherLinearBinding implements ViewBinding {
    public final LinearLayout root;
    public final LinearLayout innerLayout;
    public final VoucherRechargeView voucherView;
    
    /**
     * root and innerLayout share a type, so swapping them at a call site compiles.
     */
    public VoucherLinearBinding(LinearLayout root, LinearLayout innerLayout, VoucherRechargeView voucherView) {
        this.root = root;
        this.innerLayout = innerLayout;
        this.voucherView = voucherView;
    }
    
    /** The cashier's vouchers for store orders (VoucherFragment). */
    public static VoucherLinearBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.fragment_voucher, null, false);
        // requireViewById throws IllegalArgumentException for an absent id. The root cast needs a
        // LinearLayout, and a null parent leaves the root's layout_ attributes unapplied.
        return new VoucherLinearBinding((LinearLayout) root, root.requireViewById(R.id.innerLayout), root.requireViewById(R.id.voucherView));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
