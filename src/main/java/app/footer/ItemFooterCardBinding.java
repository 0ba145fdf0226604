/*
 * Every route ends in the private constructor, which looks up the row's views once: inflate builds
 * a root from item_footer_card and passes it to bind, and bind wraps a view that already exists.
 */
package app.footer;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.welnevo.xmartplace.R;

/**
 * The footer row of the payment methods list (layout item_footer_card): the note about cards from
 * another country and its close button.
 */
public final class ItemFooterCardBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView tvInfotext;
    public final ImageView imgClose;

    /**
     * findViewById gives null if the layout lacks an id, so both fields depend on item_footer_card
     * keeping tvInfotext and imgClose.
     */
    private ItemFooterCardBinding(LinearLayout root) {
        this.root = root;
        this.tvInfotext = root.findViewById(R.id.tvInfotext);
        this.imgClose = root.findViewById(R.id.imgClose);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ItemFooterCardBinding bind(View view) {
        // The cast means the view must be the layout's LinearLayout root, or a ClassCastException
        // follows.
        return new ItemFooterCardBinding((LinearLayout) view);
    }

    public static ItemFooterCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemFooterCardBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static ItemFooterCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and added by hand. A non-null parent still supplies its
        // layout params, and attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_footer_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
