/*
 * Wraps the select_ev_brand_bottom layout, a ConstraintLayout root holding one tagName text. The
 * public constructor accepts ready views. inflate instead goes through bind, which casts the root
 * and requires the tagName id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.welnevo.xmartplace.R;

import android.widget.*;
import androidx.viewbinding.ViewBinding;

/** View binding of layout select_ev_brand_bottom. */
public final class SelectEvBrandBottomBinding implements ViewBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    public final android.widget.TextView tagName;

    public SelectEvBrandBottomBinding(androidx.constraintlayout.widget.ConstraintLayout root, android.widget.TextView tagName) {
        this.root = root;
        this.tagName = tagName;
    }

    @Override
    public android.view.View getRoot() {
        return root;
    }

    public static SelectEvBrandBottomBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SelectEvBrandBottomBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.select_ev_brand_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SelectEvBrandBottomBinding bind(View root) {
        // requireViewById throws when tagName is absent, and the cast throws when the root is not
        // a ConstraintLayout, so bind accepts only views of this layout.
        return new SelectEvBrandBottomBinding((androidx.constraintlayout.widget.ConstraintLayout) root, root.requireViewById(R.id.tagName));
    }
}
