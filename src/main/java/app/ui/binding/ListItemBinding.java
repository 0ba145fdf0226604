/*
 * Holds the views of the list_item dialog layout and exposes them under a second set of names.
 * titleView is also tvTitle, subtitleView is tvDescription, secondaryComposeView is btnConfirm and
 * composeView is btnCancel. inflate builds it with type 0 from required views; the close icon is
 * looked up separately and may be absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.welnevo.xmartplace.R;

public final class ListItemBinding implements ViewBinding {
    // Layout variant this binding was created for.
    public final int type;
    public final RelativeLayout root;
    public final androidx.compose.ui.platform.ComposeView composeView;
    public final androidx.compose.ui.platform.ComposeView secondaryComposeView;
    public final LinearLayout listLayout;
    public final TextView titleView;
    public final TextView subtitleView;
    // The same views under the names the action and confirmation dialogs read them by, and their
    // close icon
    public final TextView tvTitle;
    public final TextView tvDescription;
    public final androidx.compose.ui.platform.ComposeView btnConfirm;
    public final androidx.compose.ui.platform.ComposeView btnCancel;
    public final ImageView ivClose;

    public ListItemBinding(RelativeLayout root, androidx.compose.ui.platform.ComposeView composeView, androidx.compose.ui.platform.ComposeView secondaryComposeView, LinearLayout listLayout, TextView titleView, TextView subtitleView, int type) {
        this.type = type;
        this.root = root;
        this.composeView = composeView;
        this.secondaryComposeView = secondaryComposeView;
        this.listLayout = listLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.tvTitle = titleView;
        this.tvDescription = subtitleView;
        this.btnConfirm = secondaryComposeView;
        this.btnCancel = composeView;
        // Unlike the requireViewById lookups in inflate, findViewById returns null when the layout
        // has no ivClose, so ivClose may be null.
        this.ivClose = root.findViewById(R.id.ivClose);
    }

    /** The dialog variant (type 0): res/layout/list_item.xml. */
    public static ListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root must be a RelativeLayout. parent supplies layout params only; attaching is done
        // by hand below.
        RelativeLayout root = (RelativeLayout) inflater.inflate(R.layout.list_item, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return new ListItemBinding(root, root.requireViewById(R.id.composeView), root.requireViewById(R.id.secondaryComposeView),
                root.requireViewById(R.id.listLayout), root.requireViewById(R.id.titleView), root.requireViewById(R.id.subtitleView), 0);
    }

    @Override
    public View getRoot() {
        // Every branch returns root, so the result is the same for type 0, 1 or any other value.
        switch (this.type) {
            case 0: return this.root;
            case 1: return this.root;
            default: return this.root;
        }
    }
}
