/*
 * Wraps a RelativeLayout with one image and one text, bound from either of two child sets. bind
 * needs nozzle_item_icon and image_two_text_second_label. bindSecondLayout needs btnActionBack,
 * relative_image_second and toolbarTitle, but keeps only the last two. Each factory records its
 * path in variant and, on the first absent child, throws NullPointerException naming that id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import app.ui2.ViewFinder;
import com.welnevo.xmartplace.R;

public final class RelativeImageBinding implements ViewBinding {
    // Which factory built this binding: 0 for bind, 1 for bindSecondLayout
    public final int variant;
    public final RelativeLayout root;
    public final ImageView imageView;
    public final TextView titleText;
    
    /**
     * variant comes from the caller; the factories pass 0 or 1.
     */
    public RelativeImageBinding(RelativeLayout root, ImageView imageView, TextView titleText, int variant) {
        this.variant = variant;
        this.root = root;
        this.imageView = imageView;
        this.titleText = titleText;
    }
    
    @Override
    public View getRoot() {
        // Both branches return root, so the variant does not change the result.
        switch (variant) {
            case 0:
                return root;
            default:
                return root;
        }
    }
    
    public static RelativeImageBinding bind(View view) {
        // id starts at the first child checked and moves to the title id only once the icon is
        // found.
        int id = R.id.nozzle_item_icon;
        ImageView imageView = (ImageView) ViewFinder.findChildViewById(view, R.id.nozzle_item_icon);
        if (imageView != null) {
            RelativeLayout root = (RelativeLayout) view;
            TextView titleText = (TextView) ViewFinder.findChildViewById(view, R.id.image_two_text_second_label);
            if (titleText != null) {
                return new RelativeImageBinding(root, imageView, titleText, 0);
            }
            // Example: the icon is found but the title is not, so the message names
            // image_two_text_second_label. With the icon absent, it names nozzle_item_icon.
            id = R.id.image_two_text_second_label;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
    
    public static RelativeImageBinding bindSecondLayout(View view) {
        // The cast runs before any child check, so a view that is not a RelativeLayout throws
        // ClassCastException even when children are also absent.
        RelativeLayout root = (RelativeLayout) view;
        int id = R.id.btnActionBack;
        // btnActionBack must exist, but it is not stored; the binding has no field for it.
        if ((ImageView) ViewFinder.findChildViewById(view, R.id.btnActionBack) != null) {
            id = R.id.relative_image_second;
            ImageView imageView = (ImageView) ViewFinder.findChildViewById(view, R.id.relative_image_second);
            if (imageView != null) {
                id = R.id.toolbarTitle;
                TextView titleText = (TextView) ViewFinder.findChildViewById(view, R.id.toolbarTitle);
                if (titleText != null) {
                    // relative_image_second becomes imageView and toolbarTitle becomes titleText.
                    return new RelativeImageBinding(root, imageView, titleText, 1);
                }
            }
        }
        // id names the first absent child among the three, in check order.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
