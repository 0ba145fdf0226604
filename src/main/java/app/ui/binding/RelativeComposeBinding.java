package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of a layout with a RelativeLayout root, paired top and bottom compose views,
 * fragment containers and labels.
 */
public final class RelativeComposeBinding implements ViewBinding {
    public final RelativeLayout root;
    public final IncludeToolbarBinding includedBinding;
    public final ComposeView composeTop;
    public final ComposeView composeBottom;
    public final FragmentContainerView fragmentTop;
    public final FragmentContainerView fragmentBottom;
    public final TextView labelTop;
    public final TextView labelBottom;
    
    /**
     * Top and bottom arguments share a type, so swapping them still compiles; keep the argument
     * order.
     */
    public RelativeComposeBinding(RelativeLayout root, IncludeToolbarBinding includedBinding, ComposeView composeTop, ComposeView composeBottom, FragmentContainerView fragmentTop, FragmentContainerView fragmentBottom, TextView labelTop, TextView labelBottom) {
        this.root = root;
        this.includedBinding = includedBinding;
        this.composeTop = composeTop;
        this.composeBottom = composeBottom;
        this.fragmentTop = fragmentTop;
        this.fragmentBottom = fragmentBottom;
        this.labelTop = labelTop;
        this.labelBottom = labelBottom;
    }
    
    /**
     * Returns the RelativeLayout root.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
