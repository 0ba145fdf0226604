package app.logs;

import android.view.View;
import android.widget.CheckBox;
import androidx.viewbinding.ViewBinding;
import com.welnevo.xmartplace.R;

/**
 * One row of the voucher picker (layout item_voucher_select): the voucher card and the box that
 * marks it chosen.
 */
public final class CardDialogComposeBinding implements ViewBinding {
    public final View root;
    public final View voucherItem;
    public final CheckBox checkBox;

    private CardDialogComposeBinding(View root) {
        this.root = root;
        this.voucherItem = root.findViewById(R.id.voucherItem);
        this.checkBox = root.findViewById(R.id.checkBox);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static CardDialogComposeBinding bind(View view) {
        return new CardDialogComposeBinding(view);
    }
}
