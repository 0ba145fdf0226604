package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.welnevo.xmartplace.ui.customs_views.cardbank.VoucherRechargeView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a LinearLayout root, an inner layout and one voucher view.
 */
public final class VoucherLinearBinding implements ViewBinding {
    public final LinearLayout root;
    public final LinearLayout innerLayout;
    public final VoucherRechargeView voucherView;
    
    /**
     * Both layouts share a type, so the order of the first two arguments matters.
     */
    public VoucherLinearBinding(LinearLayout root, LinearLayout innerLayout, VoucherRechargeView voucherView) {
        this.root = root;
        this.innerLayout = innerLayout;
        this.voucherView = voucherView;
    }
    
    @Override
    public View getRoot() {
        return root;
    }
}
