/*
 * Row holder for a recycler list whose title, subtitle and container views start null; the
 * constructor only passes the item view to the base holder.
 */
package app.card.options;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class PaymentMethodViewHolder extends RecyclerView.ViewHolder {

    public TextView titleView;
    public TextView subtitleView;
    public LinearLayout container;

    public PaymentMethodViewHolder(View itemView) {
        super(itemView);
    }
}
