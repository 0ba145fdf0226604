package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of one layout whose root is a LinearLayoutCompat; every field is final and set
 * once by the constructor.
 */
public final class LinearLayoutCompatBinding implements ViewBinding {
    public final LinearLayoutCompat root;
    public final IncludeToolbarBinding includedBinding;
    public final ItemCardBinding leftView;
    public final ItemCardBinding rightView;
    
    /**
     * Stores the given views as they are, with no null checks.
     */
    public LinearLayoutCompatBinding(LinearLayoutCompat root, IncludeToolbarBinding includedBinding, ItemCardBinding leftView, ItemCardBinding rightView) {
        this.root = root;
        this.includedBinding = includedBinding;
        this.leftView = leftView;
        this.rightView = rightView;
    }
    
    /**
     * Returns the LinearLayoutCompat passed to the constructor.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
