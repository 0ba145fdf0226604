/*
 * Wraps an already inflated card row, resolving its child views once so that list code can set the
 * title, texts, toggle icon and switch directly.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welnevo.xmartplace.R;

/**
 * The expandable card row (layout card_layout) of the cookie and consent lists and the favourite
 * routes: its container, title, subtitle, more-info and extra texts, toggle icon and switch.
 */
public final class CardLayoutBinding implements ViewBinding {
    public final LinearLayout root;
    public final LinearLayout itemContainer;
    public final ConstraintLayout container;
    public final TextView tvTitle;
    public final TextView tvSubTitle;
    public final TextView tvMoreInfo;
    public final TextView tvExtra;
    public final ImageView toggleIcon;
    public final SwitchCompat switchCookie;

    private CardLayoutBinding(LinearLayout root) {
        this.root = root;
        // itemContainer and root are the same view object, so either name reaches the row's outer
        // LinearLayout.
        this.itemContainer = root;
        this.container = root.requireViewById(R.id.container);
        this.tvTitle = root.requireViewById(R.id.tvTitle);
        this.tvSubTitle = root.requireViewById(R.id.tvSubTitle);
        this.tvMoreInfo = root.requireViewById(R.id.tvMoreInfo);
        this.tvExtra = root.requireViewById(R.id.tvExtra);
        this.toggleIcon = root.requireViewById(R.id.toggleIcon);
        this.switchCookie = root.requireViewById(R.id.switchCookie);
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * bind takes a view inflated elsewhere, such as by an adapter. The cast throws unless that
     * view is a LinearLayout, and each requireViewById throws when one of the ids is missing, so a
     * successfully built binding has every field non-null.
     */
    public static CardLayoutBinding bind(View view) {
        return new CardLayoutBinding((LinearLayout) view);
    }
}
