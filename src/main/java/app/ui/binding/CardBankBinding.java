/*
 * Holds direct references to the views of a bank card preview so callers can fill its front and
 * back without repeated lookups. bind is the only way in: it casts the given view to FrameLayout,
 * and the private constructor resolves each child once by id with findViewById, so a missing id
 * leaves that field null rather than failing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.welnevo.xmartplace.R;

/**
 * The card preview (layout card_bank): the front with the number in four groups, the expiry date and
 * the holder's name, and the back with the CVV.
 */
public final class CardBankBinding implements ViewBinding {
    public final FrameLayout root;
    public final LinearLayout frontLayout;
    public final LinearLayout backLayout;
    /**
     * The card number is split over four text views, one per group, ordered by their index.
     */
    public final TextView cardNumberView1;
    public final TextView cardNumberView2;
    public final TextView cardNumberView3;
    public final TextView cardNumberView4;
    public final TextView expirationDateView;
    public final TextView holderNameView;
    public final TextView cvvView;

    private CardBankBinding(FrameLayout root) {
        this.root = root;
        this.frontLayout = root.findViewById(R.id.frontLayout);
        this.backLayout = root.findViewById(R.id.backLayout);
        this.cardNumberView1 = root.findViewById(R.id.cardNumberView1);
        this.cardNumberView2 = root.findViewById(R.id.cardNumberView2);
        this.cardNumberView3 = root.findViewById(R.id.cardNumberView3);
        this.cardNumberView4 = root.findViewById(R.id.cardNumberView4);
        this.expirationDateView = root.findViewById(R.id.expirationDateView);
        this.holderNameView = root.findViewById(R.id.holderNameView);
        this.cvvView = root.findViewById(R.id.cvvView);
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * The view must be the layout's FrameLayout root, or the cast throws ClassCastException. No
     * inflating happens here, so the caller supplies an already inflated view.
     */
    public static CardBankBinding bind(View view) {
        return new CardBankBinding((FrameLayout) view);
    }
}
