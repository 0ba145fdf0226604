package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binds a form whose body is drawn by two ComposeViews around an included toolbar binding, all
 * inside a LinearLayoutCompat root.
 */
public final class ComposeFormBinding implements ViewBinding {
    public final ComposeView composeBottom;
    public final ComposeView composeTop;
    public final LinearLayoutCompat contentContainer;
    public final CoordinatorLayout coordinatorLayout;
    public final LinearLayoutCompat root;
    public final IncludeToolbarBinding toolbarBinding;

    /**
     * The arguments are positional and two share the ComposeView type, so composeTop and
     * composeBottom can be swapped without a compile error.
     */
    public ComposeFormBinding(final LinearLayoutCompat root, final ComposeView composeTop, final ComposeView composeBottom, final IncludeToolbarBinding toolbarBinding, final LinearLayoutCompat contentContainer, final CoordinatorLayout coordinatorLayout) {
        this.root = root;
        this.composeTop = composeTop;
        this.composeBottom = composeBottom;
        this.toolbarBinding = toolbarBinding;
        this.contentContainer = contentContainer;
        this.coordinatorLayout = coordinatorLayout;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
