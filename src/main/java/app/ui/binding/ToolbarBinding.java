/*
 * Binds the compose toolbar layout: a LinearLayoutCompat root, a compose view and an included
 * binding. The included binding's title and close action, and a description text from the root,
 * are also exposed as their own fields.
 */
package app.ui.binding;

import app.state.IncludedBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.welnevo.xmartplace.R;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ToolbarBinding implements ViewBinding {
    public final androidx.appcompat.widget.LinearLayoutCompat root;
    public final androidx.compose.ui.platform.ComposeView composeView;
    public final IncludedBinding innerBinding;
    /** The reminder dialog's text under the toolbar. */
    public final android.widget.TextView tvDescription;
    // The same views under the names the member-get-member reminder dialog reads them by
    public final android.widget.TextView tvTitle;
    public final android.view.View btnClose;
    public final androidx.compose.ui.platform.ComposeView composeAction;

    /**
     * Unlike the other constructors here, this one searches the root itself: requireViewById
     * throws if tvDescription is absent. innerBinding must be non-null because its title and close
     * action are read here. composeView is kept as both composeView and composeAction.
     */
    public ToolbarBinding(androidx.appcompat.widget.LinearLayoutCompat root, androidx.compose.ui.platform.ComposeView composeView, IncludedBinding innerBinding) {
        this.root = root;
        this.composeView = composeView;
        this.innerBinding = innerBinding;
        this.tvDescription = root.requireViewById(R.id.tvDescription);
        this.tvTitle = innerBinding.getTitle();
        this.btnClose = innerBinding.getBtnActionClose();
        this.composeAction = composeView;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ToolbarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is added by hand, so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.binding_toolbar_compose, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ToolbarBinding bind(View root) {
        // Both ids must be present, and the constructor then also requires tvDescription.
        return new ToolbarBinding((androidx.appcompat.widget.LinearLayoutCompat) root, root.requireViewById(R.id.composeView), IncludedBinding.bind(root.requireViewById(R.id.innerBinding)));
    }
}
