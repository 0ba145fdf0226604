package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds only a RelativeLayout root and its included layout.
 */
public final class HeaderCardBinding implements ViewBinding {
    public final RelativeLayout root;
    public final IncludeToolbarBinding innerBinding;

    public HeaderCardBinding(RelativeLayout root, IncludeToolbarBinding innerBinding) {
        this.root = root;
        this.innerBinding = innerBinding;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
