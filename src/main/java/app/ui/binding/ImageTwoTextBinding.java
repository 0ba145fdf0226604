/*
 * Binds a row with an icon and two text labels, either by inflating item_image_two_text through
 * inflate or by wrapping an existing view with bind. bind looks up the icon, the first label and
 * the second label in that order, stops at the first one missing and throws naming it. Only when
 * all three are found does it return an instance, with kind set to 1.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui2.ViewFinder;
import androidx.viewbinding.ViewBinding;
import com.welnevo.xmartplace.R;

public final class ImageTwoTextBinding implements ViewBinding {
    public final LinearLayout root;
    public final int kind;
    public final ImageView icon;
    public final TextView label;

    public final TextView secondLabel;

    public ImageTwoTextBinding(LinearLayout root, ImageView icon, TextView label, TextView secondLabel, int kind) {
        this.kind = kind;
        this.root = root;
        this.icon = icon;
        this.label = label;
        this.secondLabel = secondLabel;
    }

    @Override
    public final View getRoot() {
        switch (kind) {
            case 0: return root;
            default: return root;
        }
    }

    public static ImageTwoTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach the row; the optional addView below does, so a true
        // attachToParent needs a non-null parent.
        View rowView = inflater.inflate(R.layout.item_image_two_text, parent, false);
        if (attachToParent) {
            parent.addView(rowView);
        }
        return bind(rowView);
    }

    public static ImageTwoTextBinding bind(View rootView) {
        // id holds the view being looked up so a missing one can be reported.
        int id = R.id.image_two_text_icon;
        ImageView icon = (ImageView) ViewFinder.findChildViewById(rootView, id);
        if (icon != null) {
            // The cast assumes the row's root is a LinearLayout; any other root type fails here
            // with ClassCastException.
            LinearLayout root = (LinearLayout) rootView;
            id = R.id.image_two_text_label;
            TextView label = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (label != null) {
                id = R.id.image_two_text_second_label;
                TextView secondLabel = (TextView) ViewFinder.findChildViewById(rootView, id);
                if (secondLabel != null) {
                    return new ImageTwoTextBinding(root, icon, label, secondLabel, 1);
                }
            }
        }

        // id holds the id of the failed lookup. For example, a missing second label reports
        // R.id.image_two_text_second_label.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
