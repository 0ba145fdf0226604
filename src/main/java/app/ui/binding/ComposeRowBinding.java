package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a root layout with a single compose view. getRoot returns the LinearLayoutCompat root.
 */
public final class ComposeRowBinding implements ViewBinding {
    public final androidx.compose.ui.platform.ComposeView composeView;
    public final LinearLayoutCompat root;

    public ComposeRowBinding(LinearLayoutCompat root, androidx.compose.ui.platform.ComposeView composeView2) {
        this.root = root;
        this.composeView = composeView2;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
