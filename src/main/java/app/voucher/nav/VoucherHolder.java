/*
 * Plain RecyclerView holder that keeps only the item view it wraps, with no state of its own.
 */
package app.voucher.nav;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class VoucherHolder extends RecyclerView.ViewHolder {
    public VoucherHolder(View itemView) {
        super(itemView);
    }
}
