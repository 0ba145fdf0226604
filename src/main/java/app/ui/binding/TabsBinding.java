package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.tabs.TabLayout;

import app.milestones.detail.CookiesBottomSheetBinding;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of a tabbed screen; stateHolder is itself a binding type, kept alongside the
 * included layout in innerBinding.
 */
public final class TabsBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final IncludeToolbarBinding innerBinding;
    public final androidx.compose.ui.platform.ComposeView composeView;
    public final ConstraintLayout contentLayout;
    public final androidx.compose.ui.platform.ComposeView actionComposeView;
    public final CookiesBottomSheetBinding stateHolder;
    public final TabLayout tabLayout;

    /**
     * Arguments are stored in the order given with no null checks, so callers must pass every view
     * already found.
     */
    public TabsBinding(ConstraintLayout root, IncludeToolbarBinding innerBinding, androidx.compose.ui.platform.ComposeView composeView, ConstraintLayout contentLayout, androidx.compose.ui.platform.ComposeView actionComposeView, CookiesBottomSheetBinding stateHolder, TabLayout tabLayout) {
        this.root = root;
        this.innerBinding = innerBinding;
        this.composeView = composeView;
        this.contentLayout = contentLayout;
        this.actionComposeView = actionComposeView;
        this.stateHolder = stateHolder;
        this.tabLayout = tabLayout;
    }

    /**
     * Returns the ConstraintLayout root, not contentLayout.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
