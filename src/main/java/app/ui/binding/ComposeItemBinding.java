package app.ui.binding;

import app.state.IncludedBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import app.ui2.ViewFinder;
import androidx.viewbinding.ViewBinding;

/**
 * Binds an item whose body is a ComposeView beneath an included toolbar.
 */
public final class ComposeItemBinding implements ViewBinding {
    public final ComposeView composeView;
    public final ConstraintLayout root;
    public final IncludedBinding toolbarBinding;

    public static ComposeItemBinding inflate(final LayoutInflater layoutInflater) {
        // Inflated with no parent and not attached, so the caller must add the root to a
        // container.
        final View inflate = layoutInflater.inflate(2131558595, null, false);

        // n tracks the current id so the error names the first missing view.
        int n = 2131362343;
        final ComposeView composeView = (ComposeView) ViewFinder.findChildViewById(inflate, 2131362343);
        if (composeView != null) {

            n = 2131362851;
            final View toolbarView = ViewFinder.findChildViewById(inflate, 2131362851);
            if (toolbarView != null) {
                // The toolbar is bound as soon as its view is found, before the remaining checks
                // run.
                final IncludedBinding toolbar = IncludedBinding.bind(toolbarView);

                n = 2131362916;
                // These views are required to be present but are not kept.
                if ((ImageView) ViewFinder.findChildViewById(inflate, 2131362916) != null) {

                    n = 2131363112;
                    if ((LottieAnimationView) ViewFinder.findChildViewById(inflate, 2131363112) != null) {

                        n = 2131363824;
                        if ((TextView) ViewFinder.findChildViewById(inflate, 2131363824) != null) {

                            n = 2131363828;
                            if ((TextView) ViewFinder.findChildViewById(inflate, 2131363828) != null) {

                                n = 2131363834;
                                if ((TextView) ViewFinder.findChildViewById(inflate, 2131363834) != null) {

                                    n = 2131363835;
                                    if ((TextView) ViewFinder.findChildViewById(inflate, 2131363835) != null) {
                                        return new ComposeItemBinding((ConstraintLayout) inflate, composeView, toolbar);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // A missing view is fatal and is reported with its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(n)));
    }

    public ComposeItemBinding(final ConstraintLayout root, final ComposeView composeView, final IncludedBinding toolbarBinding) {
        this.root = root;
        this.composeView = composeView;
        this.toolbarBinding = toolbarBinding;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
