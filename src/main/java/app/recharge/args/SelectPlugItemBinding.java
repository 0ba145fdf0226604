package app.recharge.args;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.welnevo.xmartplace.R;

/**
 * One plug of the charge point's plug picker (layout item_select_plug): connector icon, name,
 * price, status dot and word, and the CEME title.
 */
public final class SelectPlugItemBinding implements ViewBinding {
    public final ConstraintLayout clRoot;
    public final ImageView ivChargePointSelectPlugItem;
    public final TextView tvName;
    public final TextView tvPrice;
    public final TextView tvStatus;
    public final ImageView ivStatusIcon;
    public final TextView tvCemeTitle;

    private SelectPlugItemBinding(ConstraintLayout root) {
        this.clRoot = root;
        this.ivChargePointSelectPlugItem = root.findViewById(R.id.ivChargePointSelectPlugItem);
        this.tvName = root.findViewById(R.id.tvName);
        this.tvPrice = root.findViewById(R.id.tvPrice);
        this.tvStatus = root.findViewById(R.id.tvStatus);
        this.ivStatusIcon = root.findViewById(R.id.ivStatusIcon);
        this.tvCemeTitle = root.findViewById(R.id.tvCemeTitle);
    }

    @Override
    public View getRoot() {
        return clRoot;
    }

    public static SelectPlugItemBinding bind(View view) {
        return new SelectPlugItemBinding((ConstraintLayout) view);
    }
}
