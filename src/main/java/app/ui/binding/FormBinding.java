/*
 * Holds the views of the promotional-code entry layout: a compose view, a frame, the code text
 * field, an animation view, content and scroll containers, an included toolbar binding, a title
 * and an info layout. Only inflate builds it from the layout. Because inflate looks up every view
 * with requireViewById, the layout must contain all nine ids and have a ConstraintLayout root.
 */
package app.ui.binding;

import app.state.IncludedBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.airbnb.lottie.LottieAnimationView;
import com.welnevo.xmartplace.ui.components.GowTextField;

import androidx.viewbinding.ViewBinding;

public final class FormBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final androidx.compose.ui.platform.ComposeView composeView;
    public final FrameLayout frameLayout;
    public final GowTextField edtCode;
    public final LottieAnimationView animationView;
    public final ConstraintLayout contentLayout;
    public final NestedScrollView scrollView;
    public final IncludedBinding toolbar;
    public final TextView titleView;
    public final android.widget.LinearLayout lyInfoMGM;

    /**
     * Stores the views as given, with no null checks.
     */
    public FormBinding(ConstraintLayout root, androidx.compose.ui.platform.ComposeView composeView, FrameLayout frameLayout, GowTextField edtCode, LottieAnimationView animationView, ConstraintLayout contentLayout, NestedScrollView scrollView, IncludedBinding toolbar, TextView titleView, android.widget.LinearLayout lyInfoMGM) {
        this.root = root;
        this.composeView = composeView;
        this.frameLayout = frameLayout;
        this.edtCode = edtCode;
        this.animationView = animationView;
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.titleView = titleView;
        this.lyInfoMGM = lyInfoMGM;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /** The enter-code screen's layout (fragment_enter_promotional_code), as EnterIxleLiaFragment inflates it. */
    public static FormBinding inflate(android.view.LayoutInflater inflater) {
        // No parent is given, so the root has no layout params until the screen adds it to a
        // container. The cast requires a ConstraintLayout root.
        View root = inflater.inflate(com.welnevo.xmartplace.R.layout.fragment_enter_promotional_code, null, false);
        // Arguments follow the constructor's order. The toolbar id is wrapped by
        // IncludedBinding.bind instead of being kept as a plain view, and a missing id makes
        // requireViewById throw before anything is built.
        return new FormBinding((ConstraintLayout) root, root.requireViewById(com.welnevo.xmartplace.R.id.composeView), root.requireViewById(com.welnevo.xmartplace.R.id.frameLayout),
                root.requireViewById(com.welnevo.xmartplace.R.id.edtCode), root.requireViewById(com.welnevo.xmartplace.R.id.animationView), root.requireViewById(com.welnevo.xmartplace.R.id.contentLayout),
                root.requireViewById(com.welnevo.xmartplace.R.id.scrollView), IncludedBinding.bind(root.requireViewById(com.welnevo.xmartplace.R.id.toolbar)),
                root.requireViewById(com.welnevo.xmartplace.R.id.titleView), root.requireViewById(com.welnevo.xmartplace.R.id.lyInfoMGM));
    }
}
