/*
 * Inflates the linear_title_item layout and wraps its LinearLayout root and one required title
 * TextView. An absent title stops creation with an exception that names the id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import app.ui2.ViewFinder;
import com.welnevo.xmartplace.R;

public final class LinearInflatedBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView titleText;
    
    public LinearInflatedBinding(LinearLayout root, TextView titleText) {
        this.root = root;
        this.titleText = titleText;
    }
    
    @Override
    public View getRoot() {
        return root;
    }
    
    public static LinearInflatedBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.linear_title_item, null, false);
        // The cast needs the layout's root to be a LinearLayout; otherwise it throws
        // ClassCastException.
        LinearLayout root = (LinearLayout) view;
        // ViewFinder.findChildViewById is checked for a null result, which is treated as the view
        // being absent.
        TextView titleText = (TextView) ViewFinder.findChildViewById(view, R.id.linear_title_text);
        if (titleText == null) {
            // The message names the id in package:type/name form, from getResourceName.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.linear_title_text)));
        }
        return new LinearInflatedBinding(root, titleText);
    }
}
