/*
 * Binds the pay method row's card container and consumption labels. The layout merges its children
 * straight into the parent, so inflate attaches them to the given parent and then binds the parent
 * itself; root is therefore that parent, not a view of its own.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.welnevo.xmartplace.R;

/**
 * The pay method row (layout card_bank_old_payment, a merge into its parent view): the month's
 * consumption title and amount and the card container.
 */
public final class CardBankOldPaymentBinding implements ViewBinding {
    public final View root;
    public final LinearLayout cardContainer;
    public final TextView tvConsumo;
    public final TextView tvMesTitle;

    private CardBankOldPaymentBinding(View root) {
        this.root = root;
        this.cardContainer = root.findViewById(R.id.cardContainer);
        this.tvConsumo = root.findViewById(R.id.tvConsumo);
        this.tvMesTitle = root.findViewById(R.id.tvMesTitle);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static CardBankOldPaymentBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // A merge layout can only be inflated into a real parent with attaching on, so a null
        // parent makes this call throw.
        inflater.inflate(R.layout.card_bank_old_payment, parent);
        return bind(parent);
    }

    /**
     * Any view is accepted, and the three children are looked up beneath it; absent ids leave the
     * fields null.
     */
    public static CardBankOldPaymentBinding bind(View view) {
        return new CardBankOldPaymentBinding(view);
    }
}
