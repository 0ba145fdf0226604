package app.recharge.args;

import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

/** One row of the voucher picker; the adapter binds it. */
public final class VoucherViewHolder extends RecyclerView.ViewHolder {
    public VoucherViewHolder(LinearLayout view) {
        super(view);
    }
}
