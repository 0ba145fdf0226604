package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.airbnb.lottie.LottieAnimationView;
import com.welnevo.xmartplace.ui.components.GowTextField;

import androidx.viewbinding.ViewBinding;

/**
 * Form screen binding with a text field, a Lottie animation and a scroll view around the content.
 */
public final class FormBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final androidx.compose.ui.platform.ComposeView composeView;
    public final FrameLayout frameLayout;
    public final GowTextField inputField;
    public final LottieAnimationView animationView;
    public final ConstraintLayout contentLayout;
    public final NestedScrollView scrollView;
    public final IncludeToolbarBinding innerBinding;
    public final TextView titleView;

    /**
     * Fields are stored in argument order with no checks; swapping the two ConstraintLayout
     * arguments would compile but bind the wrong views.
     */
    public FormBinding(ConstraintLayout root, androidx.compose.ui.platform.ComposeView composeView, FrameLayout frameLayout, GowTextField inputField, LottieAnimationView animationView, ConstraintLayout contentLayout, NestedScrollView scrollView, IncludeToolbarBinding innerBinding, TextView titleView) {
        this.root = root;
        this.composeView = composeView;
        this.frameLayout = frameLayout;
        this.inputField = inputField;
        this.animationView = animationView;
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
        this.innerBinding = innerBinding;
        this.titleView = titleView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
