package app.milestones.detail;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.welnevo.xmartplace.R;

/**
 * A binding that stands in two roles: the toolbar included in the register and loyalty forms
 * (bind: back button and title of include_toolbar) and the cobrand card dialog (inflate: layout
 * dialog_compose_content, one compose view). Views the role's layout lacks are null.
 */
public final class ContentBinding implements ViewBinding {
    public final View root;
    public final ImageView btnActionBack;
    public final TextView titleView;
    public final ComposeView composeView;

    private ContentBinding(View root) {
        this.root = root;
        this.btnActionBack = root.findViewById(R.id.btnActionBack);
        this.titleView = root.findViewById(R.id.toolbarTitle);
        this.composeView = root.findViewById(R.id.composeView);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ContentBinding bind(View view) {
        return new ContentBinding(view);
    }

    public static ContentBinding inflate(LayoutInflater inflater) {
        return new ContentBinding(inflater.inflate(R.layout.dialog_compose_content, null, false));
    }
}
