/*
 * Holds a card item's views: a CardView root, a content layout, an icon, a compose view and a
 * label. bind looks each child up through ViewFinder in a fixed order and stops at the first one
 * missing, so a binding is only built when all four are present.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui2.ViewFinder;
import androidx.viewbinding.ViewBinding;
import com.welnevo.xmartplace.R;

public final class ItemCardBinding implements ViewBinding {
    public final CardView cardView;
    public final ConstraintLayout contentLayout;
    public final AppCompatImageView iconView;
    public final androidx.compose.ui.platform.ComposeView composeView;
    public final TextView labelView;

    public ItemCardBinding(CardView cardView, ConstraintLayout contentLayout, AppCompatImageView iconView, androidx.compose.ui.platform.ComposeView composeView, TextView labelView) {
        this.cardView = cardView;
        this.contentLayout = contentLayout;
        this.iconView = iconView;
        this.composeView = composeView;
        this.labelView = labelView;
    }

    @Override
    public View getRoot() {
        return cardView;
    }

    public static ItemCardBinding bind(View view) {
        // viewId always names the view being looked up, so when the search fails the exception
        // names the first missing one. For example, a layout without the icon fails with viewId
        // still set to item_card_icon.
        int viewId = R.id.item_card_content_layout;
        // A view found under an id but of another type fails its cast with a ClassCastException
        // instead of the missing-view exception.
        ConstraintLayout contentLayout = (ConstraintLayout) ViewFinder.findChildViewById(view, R.id.item_card_content_layout);
        if (contentLayout != null) {
            viewId = R.id.item_card_icon;
            AppCompatImageView iconView = (AppCompatImageView) ViewFinder.findChildViewById(view, R.id.item_card_icon);
            if (iconView != null) {
                viewId = R.id.item_card_compose;
                androidx.compose.ui.platform.ComposeView composeView = (androidx.compose.ui.platform.ComposeView) ViewFinder.findChildViewById(view, R.id.item_card_compose);
                if (composeView != null) {
                    viewId = R.id.item_card_label;
                    TextView labelView = (TextView) ViewFinder.findChildViewById(view, R.id.item_card_label);
                    if (labelView != null) {
                        // The view passed in must itself be a CardView, and it becomes what
                        // getRoot returns.
                        return new ItemCardBinding((CardView) view, contentLayout, iconView, composeView, labelView);
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the id into its full
        // resource name for the message.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
