/*
 * Holds the views of the promotion_detail layout as typed fields, so the screen never looks them
 * up itself. bind finds each child by id once, casts the root to LinearLayout and wraps the
 * included toolbar in its own binding; inflate builds the layout detached and hands it to bind.
 * requireViewById throws when an id is absent, so a layout that lacks one of these views fails at
 * bind rather than when the screen first touches it.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import app.ui.binding.IncludeToolbarBinding;
import com.welnevo.xmartplace.R;

/** View binding of promotion_detail (PromotionDetailFragment): the views the screen fills. */
public final class PromotionDetailBinding implements ViewBinding {
    public final LinearLayout root;
    public final IncludeToolbarBinding header;
    public final TextView promoTitle;
    public final ImageView promoImage;
    public final View rlPromoDate;
    public final TextView promoDateIntoRange;
    public final TextView promoDateExpiresIn15Days;
    public final TextView promoDateExpiresInLessThan15Days;
    public final TextView promoDateExpiresToday;
    public final WebView webViewPromoDetail;
    public final ComposeView composeView;

    public PromotionDetailBinding(LinearLayout root, IncludeToolbarBinding header, TextView promoTitle, ImageView promoImage, View rlPromoDate, TextView promoDateIntoRange, TextView promoDateExpiresIn15Days, TextView promoDateExpiresInLessThan15Days, TextView promoDateExpiresToday, WebView webViewPromoDetail, ComposeView composeView) {
        this.root = root;
        this.header = header;
        this.promoTitle = promoTitle;
        this.promoImage = promoImage;
        this.rlPromoDate = rlPromoDate;
        this.promoDateIntoRange = promoDateIntoRange;
        this.promoDateExpiresIn15Days = promoDateExpiresIn15Days;
        this.promoDateExpiresInLessThan15Days = promoDateExpiresInLessThan15Days;
        this.promoDateExpiresToday = promoDateExpiresToday;
        this.webViewPromoDetail = webViewPromoDetail;
        this.composeView = composeView;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * With a null parent the layout is neither attached nor given a container's layout params; the
     * caller adds the root where it belongs.
     */
    public static PromotionDetailBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.promotion_detail, null, false));
    }

    public static PromotionDetailBinding bind(View root) {
        // The header id marks the included toolbar, whose root IncludeToolbarBinding binds; the
        // other ids map one to one, in order, onto the constructor's parameters.
        return new PromotionDetailBinding((LinearLayout) root, IncludeToolbarBinding.bind(root.requireViewById(R.id.header)), root.requireViewById(R.id.promoTitle), root.requireViewById(R.id.promoImage), root.requireViewById(R.id.rlPromoDate), root.requireViewById(R.id.promoDateIntoRange), root.requireViewById(R.id.promoDateExpiresIn15Days), root.requireViewById(R.id.promoDateExpiresInLessThan15Days), root.requireViewById(R.id.promoDateExpiresToday), root.requireViewById(R.id.webViewPromoDetail), root.requireViewById(R.id.composeView));
    }
}
