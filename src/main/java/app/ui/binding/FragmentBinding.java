/*
 * Holds a ConstraintLayout root with a compose view and a fragment container. It has no inflate or
 * bind, so whoever creates it must look the views up and pass them to the constructor, which
 * checks none of them.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class FragmentBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final androidx.compose.ui.platform.ComposeView composeView;
    public final androidx.fragment.app.FragmentContainerView fragmentContainer;

    public FragmentBinding(ConstraintLayout root, androidx.compose.ui.platform.ComposeView composeView, androidx.fragment.app.FragmentContainerView fragmentContainer) {
        this.root = root;
        this.composeView = composeView;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
