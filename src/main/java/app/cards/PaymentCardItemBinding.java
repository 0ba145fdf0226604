/*
 * View binding for the item_payment_card layout. Every view a card row needs is looked up once in
 * the constructor and kept in public fields, so an adapter can fill a row without searching again.
 * Each inflate overload ends in the three-argument one, which ends in bind.
 */
package app.cards;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatImageButton;
import com.google.android.material.chip.Chip;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.ImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import android.widget.TextView;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.welnevo.xmartplace.R;

/**
 * One card row of the payment methods list (layout item_payment_card): brand, title and subtitle, the
 * options and favourite buttons, the status chip and the disabled overlay with its enable button.
 */
public final class PaymentCardItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView ivBrand;
    public final TextView tvTitle;
    public final TextView tvSubtitle;
    public final AppCompatImageButton btnOptionsMenu;
    public final LinearLayoutCompat llFavorite;
    public final AppCompatImageButton btnFavorite;
    public final Chip cPaymentMethodStatus;
    public final ConstraintLayout llDisabled;
    public final ComposeView btnEnable;
    public final TextView tvMandate;

    /**
     * The lookups use findViewById, so a field is null when the inflated tree has no view with
     * that id. Nothing here checks for that.
     */
    private PaymentCardItemBinding(ConstraintLayout root) {
        this.root = root;
        this.ivBrand = root.findViewById(R.id.ivBrand);
        this.tvTitle = root.findViewById(R.id.tvTitle);
        this.tvSubtitle = root.findViewById(R.id.tvSubtitle);
        this.btnOptionsMenu = root.findViewById(R.id.btnOptionsMenu);
        this.llFavorite = root.findViewById(R.id.llFavorite);
        this.btnFavorite = root.findViewById(R.id.btnFavorite);
        this.cPaymentMethodStatus = root.findViewById(R.id.cPaymentMethodStatus);
        this.llDisabled = root.findViewById(R.id.llDisabled);
        this.btnEnable = root.findViewById(R.id.btnEnable);
        this.tvMandate = root.findViewById(R.id.tvMandate);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static PaymentCardItemBinding bind(View view) {
        // The view passed in must be the layout's ConstraintLayout root; any other view type
        // throws ClassCastException here.
        return new PaymentCardItemBinding((ConstraintLayout) view);
    }

    /**
     * With no parent, the root's layout_width and layout_height have no container to build layout
     * params from.
     */
    public static PaymentCardItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PaymentCardItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static PaymentCardItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets a non-null parent build the root's layout
        // params. The view is then added by hand, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_payment_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
