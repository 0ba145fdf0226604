/*
 * Holds the card's views, each looked up by id once, when the binding is made, so callers read
 * fields instead of searching the tree again. bind casts the given view to LinearLayout, so any
 * other root type throws ClassCastException. findViewById returns null for an id the inflated
 * layout lacks, so any field but root can be null.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import com.welnevo.xmartplace.R;

/**
 * One promo card of the grid (layout component_todo_grid_always_layout): image, title,
 * description, the date row with its expiry labels, and the action button.
 */
public final class ComponentTodoGridAlwaysLayoutBinding implements ViewBinding {
    public final LinearLayout root;
    public final FrameLayout frameLayoutPromo;
    public final ImageView promoImage;
    public final TextView promoTitle;
    public final TextView promoDescription;
    public final RelativeLayout rlPromoDate;
    public final TextView promoDateIntoRange;
    public final TextView promoDateExpiresIn15Days;
    public final TextView promoDateExpiresInLessThan15Days;
    public final TextView promoDateExpiresToday;
    public final ComposeView promoEnergyActionButtonView;

    /**
     * Each lookup searches the root's whole subtree, so views nested inside the frame or the date
     * row are found too.
     */
    private ComponentTodoGridAlwaysLayoutBinding(LinearLayout root) {
        this.root = root;
        this.frameLayoutPromo = root.findViewById(R.id.frameLayoutPromo);
        this.promoImage = root.findViewById(R.id.promoImage);
        this.promoTitle = root.findViewById(R.id.promoTitle);
        this.promoDescription = root.findViewById(R.id.promoDescription);
        this.rlPromoDate = root.findViewById(R.id.rlPromoDate);
        this.promoDateIntoRange = root.findViewById(R.id.promoDateIntoRange);
        this.promoDateExpiresIn15Days = root.findViewById(R.id.promoDateExpiresIn15Days);
        this.promoDateExpiresInLessThan15Days = root.findViewById(R.id.promoDateExpiresInLessThan15Days);
        this.promoDateExpiresToday = root.findViewById(R.id.promoDateExpiresToday);
        this.promoEnergyActionButtonView = root.findViewById(R.id.promoEnergyActionButtonView);
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Expects the already inflated card root; nothing is inflated or attached here.
     */
    public static ComponentTodoGridAlwaysLayoutBinding bind(View view) {
        return new ComponentTodoGridAlwaysLayoutBinding((LinearLayout) view);
    }
}
