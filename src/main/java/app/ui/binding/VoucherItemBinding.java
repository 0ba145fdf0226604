package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.welnevo.xmartplace.R;

/**
 * One voucher card (layout voucher_item): icon, title, description, validity or expiry alert, and the amount left with its progress bar.
 */
public final class VoucherItemBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView icon;
    public final TextView tvTitle;
    public final TextView tvDescription;
    public final TextView tvValidDate;
    public final LinearLayout cvAlertExpiration;
    public final TextView tvAlertExpirationDate;
    public final LinearLayout llPendingCharge;
    public final TextView tvAmountLeft;
    public final ProgressBar pbAmountLeft;
    // The title and the expiry text under the names the recharge voucher item reads them by
    public final TextView title;
    public final TextView titleExpiryText;
    // The icon and the progress bar under the names the voucher list's card reads them by
    public final ImageView transitiveImage;
    public final ProgressBar progressBar;

    private VoucherItemBinding(LinearLayout root) {
        this.root = root;
        this.icon = root.findViewById(R.id.icon);
        this.tvTitle = root.findViewById(R.id.tvTitle);
        this.tvDescription = root.findViewById(R.id.tvDescription);
        this.tvValidDate = root.findViewById(R.id.tvValidDate);
        this.cvAlertExpiration = root.findViewById(R.id.cvAlertExpiration);
        this.tvAlertExpirationDate = root.findViewById(R.id.tvAlertExpirationDate);
        this.llPendingCharge = root.findViewById(R.id.llPendingCharge);
        this.tvAmountLeft = root.findViewById(R.id.tvAmountLeft);
        this.pbAmountLeft = root.findViewById(R.id.pbAmountLeft);
        this.title = tvTitle;
        this.titleExpiryText = tvAlertExpirationDate;
        this.transitiveImage = icon;
        this.progressBar = pbAmountLeft;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static VoucherItemBinding bind(View view) {
        return new VoucherItemBinding((LinearLayout) view);
    }

    public static VoucherItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VoucherItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.voucher_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
