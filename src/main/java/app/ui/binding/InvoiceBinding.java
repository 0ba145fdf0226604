/*
 * Looks up the rating and invoice summary views once, in the private constructor, so a fragment
 * can read them as plain fields afterwards. The header is wrapped in the nested Header class,
 * which searches only inside the included header. inflate detaches the root and passes it to bind,
 * which casts it to LinearLayout before the constructor runs. Every lookup is findViewById, so a
 * view missing from the layout leaves its field null rather than failing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.welnevo.xmartplace.R;

/**
 * The charge/refuel rating screen with its invoice summary (layout fragment_invoice): the header
 * (headerInclude), the rating bar, the Compose buttons (e, f, g), the loyalty notice and register
 * text, and the invoice rows: totals, discounts, points, voucher, subscription,
 * alliance, card and fuel lines.
 */
public final class InvoiceBinding implements ViewBinding {
    public final LinearLayout root;
    public final Header headerInclude;
    public final TextView tvAllianceAmount;
    public final TextView tvCarrefour;
    public final TextView tvDeco;
    public final TextView tvDecoTitle;
    public final TextView tvDiscount;
    public final TextView tvDiscountTitle;
    public final TextView tvHeaderSaving;
    public final TextView tvLabelLiters;
    public final TextView tvLabelNumber;
    public final TextView tvLabelPrice;
    public final TextView tvNumber;
    public final TextView tvOthers;
    public final TextView tvPaymentDetails;
    public final TextView tvPoints;
    public final TextView tvPointsTitle;
    public final TextView tvPrice;
    public final TextView tvStateBonus;
    public final TextView tvStateBonusTitle;
    public final TextView tvSubscriptionDiscountNumber;
    public final TextView tvSubscriptionDiscountTitle;
    public final TextView tvSubscriptionTitle;
    public final TextView tvSubtitle;
    public final TextView tvTipo;
    public final TextView tvTotal;
    public final TextView tvTotalSaving;
    public final TextView tvUsedPoints;
    public final TextView tvVoucherTitle;
    public final TextView tvVoucherValue;
    public final LinearLayout llAllianceDiscount;
    public final LinearLayout llSaving;
    public final LinearLayout llVoucherDiscount;
    public final LinearLayout rowTarjeta;
    public final LinearLayout trCashPayment;
    public final LinearLayout trNumero;
    public final LinearLayout trOthers;
    public final LinearLayout trPrecio;
    public final LinearLayout trSubscription;
    public final LinearLayout trTipo;
    public final LinearLayout trUsedPoints;
    public final LinearLayout trCemeTitle;
    public final ImageView ivCardBrand;
    /**
     * These fields are typed ComposeView, so the views at their ids must be ComposeViews or the
     * constructor's assignment throws ClassCastException.
     */
    public final ComposeView e;
    public final ComposeView f;
    public final ComposeView g;
    public final LinearLayout llLoyaltyInfo;
    public final TextView tvRegisterInfo;
    public final RatingBar ratingBar;

    /**
     * Each lookup only reads the view tree, so the order of the assignments below has no effect on
     * the result.
     */
    private InvoiceBinding(LinearLayout root) {
        this.root = root;
        // The findViewById result is typed by Header's RelativeLayout parameter, so the included
        // header's root must be a RelativeLayout. If the id is absent, null reaches Header, whose
        // constructor then throws NullPointerException on its first lookup.
        this.headerInclude = new Header(root.findViewById(R.id.headerInclude));
        this.tvAllianceAmount = root.findViewById(R.id.tvAllianceAmount);
        this.tvCarrefour = root.findViewById(R.id.tvCarrefour);
        this.tvDeco = root.findViewById(R.id.tvDeco);
        this.tvDecoTitle = root.findViewById(R.id.tvDecoTitle);
        this.tvDiscount = root.findViewById(R.id.tvDiscount);
        this.tvDiscountTitle = root.findViewById(R.id.tvDiscountTitle);
        this.tvHeaderSaving = root.findViewById(R.id.tvHeaderSaving);
        this.tvLabelLiters = root.findViewById(R.id.tvLabelLiters);
        this.tvLabelNumber = root.findViewById(R.id.tvLabelNumber);
        this.tvLabelPrice = root.findViewById(R.id.tvLabelPrice);
        this.tvNumber = root.findViewById(R.id.tvNumber);
        this.tvOthers = root.findViewById(R.id.tvOthers);
        this.tvPaymentDetails = root.findViewById(R.id.tvPaymentDetails);
        this.tvPoints = root.findViewById(R.id.tvPoints);
        this.tvPointsTitle = root.findViewById(R.id.tvPointsTitle);
        this.tvPrice = root.findViewById(R.id.tvPrice);
        this.tvStateBonus = root.findViewById(R.id.tvStateBonus);
        this.tvStateBonusTitle = root.findViewById(R.id.tvStateBonusTitle);
        this.tvSubscriptionDiscountNumber = root.findViewById(R.id.tvSubscriptionDiscountNumber);
        this.tvSubscriptionDiscountTitle = root.findViewById(R.id.tvSubscriptionDiscountTitle);
        this.tvSubscriptionTitle = root.findViewById(R.id.tvSubscriptionTitle);
        this.tvSubtitle = root.findViewById(R.id.tvSubtitle);
        this.tvTipo = root.findViewById(R.id.tvTipo);
        this.tvTotal = root.findViewById(R.id.tvTotal);
        this.tvTotalSaving = root.findViewById(R.id.tvTotalSaving);
        this.tvUsedPoints = root.findViewById(R.id.tvUsedPoints);
        this.tvVoucherTitle = root.findViewById(R.id.tvVoucherTitle);
        this.tvVoucherValue = root.findViewById(R.id.tvVoucherValue);
        // Rows and texts are each looked up from root on their own. The binding records no link
        // between a row and the texts shown in it.
        this.llAllianceDiscount = root.findViewById(R.id.llAllianceDiscount);
        this.llSaving = root.findViewById(R.id.llSaving);
        this.llVoucherDiscount = root.findViewById(R.id.llVoucherDiscount);
        this.rowTarjeta = root.findViewById(R.id.rowTarjeta);
        this.trCashPayment = root.findViewById(R.id.trCashPayment);
        this.trNumero = root.findViewById(R.id.trNumero);
        this.trOthers = root.findViewById(R.id.trOthers);
        this.trPrecio = root.findViewById(R.id.trPrecio);
        this.trSubscription = root.findViewById(R.id.trSubscription);
        this.trTipo = root.findViewById(R.id.trTipo);
        this.trUsedPoints = root.findViewById(R.id.trUsedPoints);
        this.trCemeTitle = root.findViewById(R.id.trCemeTitle);
        this.ivCardBrand = root.findViewById(R.id.ivCardBrand);
        // The three Compose button hosts are stored in the fields e, f and g, which hold the views
        // with ids btnRegister, btnComment and btnBack in that order. The field names do not match
        // the ids, so check here before changing either.
        this.e = root.findViewById(R.id.btnRegister);
        this.f = root.findViewById(R.id.btnComment);
        // btnBack is a different id from the header's headerBack, so this button and
        // Header.headerBack are two distinct views.
        this.g = root.findViewById(R.id.btnBack);
        this.llLoyaltyInfo = root.findViewById(R.id.llLoyaltyInfo);
        this.tvRegisterInfo = root.findViewById(R.id.tvRegisterInfo);
        this.ratingBar = root.findViewById(R.id.ratingBar);
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * bind only does the cast and the constructor performs all lookups, so binding an already
     * inflated fragment_invoice root gives the same fields as inflate.
     */
    public static InvoiceBinding bind(View view) {
        return new InvoiceBinding((LinearLayout) view);
    }

    /**
     * The layout is inflated with no parent, so the root's own layout_ attributes are not applied
     * until a container adds it.
     */
    public static InvoiceBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment_invoice, null, false));
    }

    /** The header: the back and close buttons and the title. */
    public static final class Header {
        public final RelativeLayout root;
        public final ImageView headerBack;
        public final ImageView headerClose;
        public final TextView headerTitle;

        /**
         * Package-private, so only code in this package creates a Header. The lookups search from
         * the header's root down, so these ids resolve inside the included header even if the
         * outer layout uses the same ids elsewhere.
         */
        Header(RelativeLayout root) {
            this.root = root;
            this.headerBack = root.findViewById(R.id.headerBack);
            this.headerClose = root.findViewById(R.id.headerClose);
            this.headerTitle = root.findViewById(R.id.headerTitle);
        }
    }
}
