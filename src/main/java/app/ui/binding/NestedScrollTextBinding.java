package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds one text view inside a NestedScrollView root.
 */
public final class NestedScrollTextBinding implements ViewBinding {
    public final NestedScrollView root;
    public final TextView textView;
    
    public NestedScrollTextBinding(NestedScrollView root, TextView textView) {
        this.root = root;
        this.textView = textView;
    }
    
    /**
     * Returns the scroll view itself.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
