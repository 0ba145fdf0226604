/*
 * Holds references to every view of the charge assessment screen so the fragment and its summary
 * code can fill totals, discounts, points and rows directly. Every factory ends in the
 * three-argument inflate, which inflates detached, attaches only on request and passes the root to
 * bind. bind casts the root to LinearLayout, and the private constructor resolves each child once
 * with findViewById. The toolbar is bound as its own nested binding first, and backButton is then
 * copied out of it, so the nested binding must exist before that alias is set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.compose.ui.platform.ComposeView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.welnevo.xmartplace.R;

/**
 * The charge assessment screen (layout fragment_charge_assessment): the included toolbar, the loyalty
 * note or the saving block, and the register, comment and back buttons (Compose); the rating bar, and the charge
 * summary (ChargeAssessmentCallback): totals, discounts, points, the card row and the plug, price, alliance and voucher rows.
 */
public final class ChargeAssessmentBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView tvInfoLoyalty;
    public final LinearLayout llSaving;
    public final ComposeView btnRegister;
    public final ComposeView btnComment;
    public final ComposeView btnBack;
    public final IncludeToolbarBinding include;
    /** The toolbar's back button, under the name FragmentBackCallback kind 4 reads it by. */
    public final View backButton;
    public final RatingBar ratingBar;
    public final ScrollView svContent;
    public final TextView tvHeader;
    public final TextView tvTotalPaid;
    public final TextView tvDiscountLabel;
    public final TextView tvDiscount;
    public final TextView tvStateBonusLabel;
    public final TextView tvStateBonus;
    public final TextView tvPointsEarnedLabel;
    public final TextView tvPointsEarned;
    /**
     * Row containers such as this one are bound apart from the text views inside them, which gives
     * access to the whole row as well as to its value.
     */
    public final LinearLayout trUsedPoints;
    public final TextView tvUsedPoints;
    public final TextView tvCarrefour;
    public final TextView tvTotalCharge;
    public final LinearLayout rowTarjeta;
    public final TextView tvCardNumber;
    public final ImageView ivCardBrand;
    public final TextView tvPlugLabel;
    public final TextView tvPlugNumber;
    public final TextView tvConnectorLabel;
    public final TextView tvTipo;
    public final TextView tvPriceLabel;
    public final TextView tvPrice;
    public final LinearLayout trCemeTitle;
    public final LinearLayout llAllianceDiscount;
    public final TextView tvAllianceDiscount;
    public final LinearLayout llVoucherDiscount;
    public final TextView tvVoucherTitle;
    public final TextView tvVoucherDiscount;

    private ChargeAssessmentBinding(LinearLayout root) {
        this.root = root;
        // findViewById returns null for an id the layout lacks, so any field here can be null
        // after a layout change; nothing is checked at bind time.
        this.tvInfoLoyalty = root.findViewById(R.id.tvInfoLoyalty);
        this.llSaving = root.findViewById(R.id.llSaving);
        this.btnRegister = root.findViewById(R.id.btnRegister);
        this.btnComment = root.findViewById(R.id.btnComment);
        this.btnBack = root.findViewById(R.id.btnBack);
        // The include's view is looked up by the include tag's id and passed to
        // IncludeToolbarBinding.bind; if that id is missing, bind receives null.
        this.include = IncludeToolbarBinding.bind(root.findViewById(R.id.include));
        // This line must follow the one above, because it reads include.backButton from the
        // finished nested binding. The field is the same view object, not a copy.
        this.backButton = this.include.backButton;
        this.ratingBar = root.findViewById(R.id.ratingBar);
        this.svContent = root.findViewById(R.id.svContent);
        this.tvHeader = root.findViewById(R.id.tvHeader);
        this.tvTotalPaid = root.findViewById(R.id.tvTotalPaid);
        this.tvDiscountLabel = root.findViewById(R.id.tvDiscountLabel);
        this.tvDiscount = root.findViewById(R.id.tvDiscount);
        this.tvStateBonusLabel = root.findViewById(R.id.tvStateBonusLabel);
        this.tvStateBonus = root.findViewById(R.id.tvStateBonus);
        this.tvPointsEarnedLabel = root.findViewById(R.id.tvPointsEarnedLabel);
        this.tvPointsEarned = root.findViewById(R.id.tvPointsEarned);
        this.trUsedPoints = root.findViewById(R.id.trUsedPoints);
        this.tvUsedPoints = root.findViewById(R.id.tvUsedPoints);
        this.tvCarrefour = root.findViewById(R.id.tvCarrefour);
        this.tvTotalCharge = root.findViewById(R.id.tvTotalCharge);
        this.rowTarjeta = root.findViewById(R.id.rowTarjeta);
        this.tvCardNumber = root.findViewById(R.id.tvCardNumber);
        this.ivCardBrand = root.findViewById(R.id.ivCardBrand);
        this.tvPlugLabel = root.findViewById(R.id.tvPlugLabel);
        this.tvPlugNumber = root.findViewById(R.id.tvPlugNumber);
        this.tvConnectorLabel = root.findViewById(R.id.tvConnectorLabel);
        this.tvTipo = root.findViewById(R.id.tvTipo);
        this.tvPriceLabel = root.findViewById(R.id.tvPriceLabel);
        this.tvPrice = root.findViewById(R.id.tvPrice);
        this.trCemeTitle = root.findViewById(R.id.trCemeTitle);
        this.llAllianceDiscount = root.findViewById(R.id.llAllianceDiscount);
        this.tvAllianceDiscount = root.findViewById(R.id.tvAllianceDiscount);
        this.llVoucherDiscount = root.findViewById(R.id.llVoucherDiscount);
        this.tvVoucherTitle = root.findViewById(R.id.tvVoucherTitle);
        this.tvVoucherDiscount = root.findViewById(R.id.tvVoucherDiscount);
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * The view must be the layout's LinearLayout root; any other type throws ClassCastException
     * before any lookup happens.
     */
    public static ChargeAssessmentBinding bind(View view) {
        return new ChargeAssessmentBinding((LinearLayout) view);
    }

    public static ChargeAssessmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * This form never attaches, so the parent only supplies layout params for the inflated root.
     */
    public static ChargeAssessmentBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static ChargeAssessmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout's own root rather than the parent,
        // and that root is what bind casts. attachToParent true with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.fragment_charge_assessment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
