/*
 * Inflates or wraps the floating info bubble and resolves its five child views once, failing at
 * bind time if any is absent, so callers use the fields without null checks. inflate builds the
 * view and hands it to bind, and bind can also wrap a view inflated elsewhere.
 */
package app.state;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.welnevo.xmartplace.R;

import app.ui2.ViewFinder;

/**
 * View binding of res/layout/dialog_floating_info.xml (the floating info bubble).
 */
public final class DialogFloatingInfoBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView acceptImage;
    public final ImageView ivIcon;
    public final TextView tvTitleDialog;
    public final TextView tvDescription;
    public final ComposeView composeView;

    private DialogFloatingInfoBinding(LinearLayout root, ImageView acceptImage, ImageView ivIcon, TextView tvTitleDialog,
            TextView tvDescription, ComposeView composeView) {
        this.root = root;
        this.acceptImage = acceptImage;
        this.ivIcon = ivIcon;
        this.tvTitleDialog = tvTitleDialog;
        this.tvDescription = tvDescription;
        this.composeView = composeView;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static DialogFloatingInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that attachToParent alone decides whether it is added; parent
        // must be non-null when it is true.
        View root = inflater.inflate(R.layout.dialog_floating_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogFloatingInfoBinding bind(View rootView) {
        // ids and views share one order, acceptImage at 0 through composeView at 4, and the
        // constructor call below reads them by index, so a new view needs both updated.
        int[] ids = {R.id.acceptImage, R.id.ivIcon, R.id.tvTitleDialog, R.id.tvDescription, R.id.composeView};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewFinder.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                // The message uses the id's resource name, so a layout that lacks one view fails
                // here rather than at a later field use.
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
            }
        }
        // A view of another type, or a root that is not a LinearLayout, throws ClassCastException
        // here.
        return new DialogFloatingInfoBinding((LinearLayout) rootView, (ImageView) views[0], (ImageView) views[1],
                (TextView) views[2], (TextView) views[3], (ComposeView) views[4]);
    }
}
