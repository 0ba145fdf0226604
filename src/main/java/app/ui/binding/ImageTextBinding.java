/*
 * Holds a row's root, one icon and one text label, built by one of two lookup paths. inflate
 * creates the img_text_item row and hands it to bind, which looks up one icon id and one label id;
 * bindAlternate looks up a different set of three ids. Each path tries its ids in order, stops at
 * the first miss and throws with that id's resource name. kind records which path built the
 * instance.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui2.ViewFinder;
import androidx.viewbinding.ViewBinding;
import com.welnevo.xmartplace.R;

public final class ImageTextBinding implements ViewBinding {
    public final LinearLayout root;
    /**
     * Set to 0 by bind and to 1 by bindAlternate; getRoot returns root for either value.
     */
    public final int kind;
    public final ImageView icon;
    public final TextView label;

    public ImageTextBinding(LinearLayout root, ImageView icon, TextView label, int kind) {
        this.kind = kind;
        this.root = root;
        this.icon = icon;
        this.label = label;
    }

    @Override
    public final View getRoot() {
        switch (kind) {
            case 0: return root;
            default: return root;
        }
    }

    /** The route's station row (app.pathing.RouteStationAdapter) names its icon and label so. */
    public ImageView getIcDelete() { return icon; }

    /**
     * Returns the same label that either bind path found.
     */
    public TextView getTvName() { return label; }

    public static ImageTextBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so parent only supplies layout parameters; the addView below
        // does any attaching, so a true attachToParent needs a non-null parent.
        View root = inflater.inflate(com.welnevo.xmartplace.R.layout.img_text_item, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ImageTextBinding bind(View rootView) {
        // id holds the view being looked up so a missing one can be reported.
        int id = R.id.info_item_icon;
        ImageView icon = (ImageView) ViewFinder.findChildViewById(rootView, id);
        if (icon != null) {
            LinearLayout root = (LinearLayout) rootView;
            id = R.id.image_two_text_second_label;
            TextView label = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (label != null) {
                return new ImageTextBinding(root, icon, label, 0);
            }
        }

        // id still holds the last id tried, so if the icon lookup fails the message names
        // R.id.info_item_icon; getResourceName turns the int into its package:type/name form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ImageTextBinding bindAlternate(View rootView) {
        int id = R.id.divider;
        // The divider must be present for this path to succeed, but no field keeps a reference to
        // it.
        if (ViewFinder.findChildViewById(rootView, id) != null) {
            id = R.id.handle;
            ImageView icon = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (icon != null) {
                id = R.id.tv_station_name;
                TextView label = (TextView) ViewFinder.findChildViewById(rootView, id);
                if (label != null) {
                    return new ImageTextBinding((LinearLayout) rootView, icon, label, 1);
                }
            }
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
