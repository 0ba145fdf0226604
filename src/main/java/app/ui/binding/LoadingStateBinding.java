/*
 * Binds a loading section. bind checks four children in order, with n set to each id before its
 * lookup so that the thrown exception names the first missing view. Only the root layout is kept.
 * variant is stored, but getRoot returns rootLayout for every value. bind always passes 1, as does
 * FragmentListBinding when it builds one directly.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import app.ui2.ViewFinder;
import androidx.viewbinding.ViewBinding;
import com.welnevo.xmartplace.R;

public final class LoadingStateBinding implements ViewBinding {
    public final int variant;
    public final ConstraintLayout rootLayout;

    public static LoadingStateBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, then runs the same checks as bind.
        return bind(inflater.inflate(com.welnevo.xmartplace.R.layout.loading_state, null, false));
    }

    public static LoadingStateBinding bind(final View view) {

        int n = R.id.loadingAnimation;
        if ((LottieAnimationView) ViewFinder.findChildViewById(view, R.id.loadingAnimation) != null) {

            n = R.id.loadingTitle;
            if ((TextView) ViewFinder.findChildViewById(view, R.id.loadingTitle) != null) {

                n = R.id.loadingText;
                if ((TextView) ViewFinder.findChildViewById(view, R.id.loadingText) != null) {

                    n = R.id.loadingCaption;
                    if ((TextView) ViewFinder.findChildViewById(view, R.id.loadingCaption) != null) {
                        // The view is cast to ConstraintLayout only once all four checks pass.
                        return new LoadingStateBinding((ConstraintLayout) view, 1);
                    }
                }
            }
        }

        // For example, with loadingText absent, n was set to loadingText just before that failed
        // check, and the message gives its full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(n)));
    }

    public LoadingStateBinding(final ConstraintLayout rootLayout, final int variant) {
        this.variant = variant;
        this.rootLayout = rootLayout;
    }

    @Override
    public final View getRoot() {
        // Both branches return rootLayout, so the variant does not change the result.
        switch (this.variant) {
            default: {
                return this.rootLayout;
            }
            case 0: {
                return this.rootLayout;
            }
        }
    }
}
