/*
 * A plain holder of a scrolling form: a ConstraintLayout root with a ComposeView, a FrameLayout,
 * one GowTextField, an inner ConstraintLayout, a NestedScrollView, an included part and a title.
 * It has no factory, so the caller finds the views.
 */
package app.ui.binding;

import app.state.IncludedBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.welnevo.xmartplace.ui.components.GowTextField;

import androidx.viewbinding.ViewBinding;

public final class NestedScrollFormBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ComposeView composeView;
    public final FrameLayout frameLayout;
    public final GowTextField emailField;
    /**
     * Same type as root, so the two can be swapped at a call site without a compile error.
     */
    public final ConstraintLayout contentLayout;
    /**
     * A NestedScrollView holds at most one direct child.
     */
    public final NestedScrollView scrollView;
    public final IncludedBinding includedBinding;
    public final TextView titleText;
    
    /**
     * Stores each argument as given, nulls included.
     */
    public NestedScrollFormBinding(ConstraintLayout root, ComposeView composeView, FrameLayout frameLayout, GowTextField emailField, ConstraintLayout contentLayout, NestedScrollView scrollView, IncludedBinding includedBinding, TextView titleText) {
        this.root = root;
        this.composeView = composeView;
        this.frameLayout = frameLayout;
        this.emailField = emailField;
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
        this.includedBinding = includedBinding;
        this.titleText = titleText;
    }
    
    @Override
    public View getRoot() {
        // Returns the outer root, not contentLayout.
        return root;
    }
}
