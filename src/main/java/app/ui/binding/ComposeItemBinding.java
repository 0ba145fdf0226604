/*
 * Inflates the error screen's layout and checks its required children in a fixed order. Before
 * each lookup, n is set to the id being looked up, so the thrown exception names the first child
 * that is missing. Only the root, the compose view and the toolbar, wrapped through
 * IncludedBinding.bind, are kept. The image, the animation and the four texts are checked but not
 * stored.
 */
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
import com.welnevo.xmartplace.R;

public final class ComposeItemBinding implements ViewBinding {
    public final ComposeView composeView;
    public final ConstraintLayout root;
    public final IncludedBinding toolbarBinding;

    public static ComposeItemBinding inflate(final LayoutInflater layoutInflater) {
        // Inflated with no parent and not attached.
        final View inflate = layoutInflater.inflate(R.layout.fragment_compose_error, null, false);

        int n = R.id.error_compose_view;
        final ComposeView composeView = (ComposeView) ViewFinder.findChildViewById(inflate, R.id.error_compose_view);
        if (composeView != null) {

            n = R.id.error_toolbar;
            final View toolbarView = ViewFinder.findChildViewById(inflate, R.id.error_toolbar);
            if (toolbarView != null) {
                // The toolbar include is bound as soon as it is found, before the remaining
                // checks. If a later check fails, this binding is dropped along with the
                // exception.
                final IncludedBinding toolbar = IncludedBinding.bind(toolbarView);

                n = R.id.error_image;
                if ((ImageView) ViewFinder.findChildViewById(inflate, R.id.error_image) != null) {

                    n = R.id.error_lottie;
                    if ((LottieAnimationView) ViewFinder.findChildViewById(inflate, R.id.error_lottie) != null) {

                        n = R.id.error_title;
                        if ((TextView) ViewFinder.findChildViewById(inflate, R.id.error_title) != null) {

                            n = R.id.error_subtitle;
                            if ((TextView) ViewFinder.findChildViewById(inflate, R.id.error_subtitle) != null) {

                                n = R.id.error_body;
                                if ((TextView) ViewFinder.findChildViewById(inflate, R.id.error_body) != null) {

                                    n = R.id.error_extra;
                                    if ((TextView) ViewFinder.findChildViewById(inflate, R.id.error_extra) != null) {
                                        // The root is cast to ConstraintLayout only after every
                                        // check has passed.
                                        return new ComposeItemBinding((ConstraintLayout) inflate, composeView, toolbar);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // For example, with error_lottie absent, n was last set to error_lottie, so the message
        // carries that view's full resource name.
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
