/*
 * Inflates fragment_information and gathers nine views under a ConstraintLayout root: a Lottie
 * animation view, a Compose host, an icon, a bound toolbar, a footer LinearLayout and three text
 * views. Callers either inflate, optionally attaching to a parent, or bind a view they already
 * hold. Either way, bind does the id lookups and passes the views to the constructor in one fixed
 * order.
 */
package app.ui.binding;

import app.state.IncludedBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBinding;

public final class LottieCardBinding implements ViewBinding {
    public final LottieAnimationView animationView;
    
    public final ComposeView composeView;
    
    public final IncludedBinding headerBinding;
    
    public final ImageView iconView;
    
    public final ConstraintLayout rootView;
    
    public final LinearLayout footerLayout;
    
    public final TextView hintView;
    
    public final TextView labelView;
    
    public final TextView valueView;
    
    /**
     * Parameter order differs from field order, so call sites must follow this list: root,
     * compose, icon, header, animation, footer, then label, value and hint.
     */
    public LottieCardBinding(ConstraintLayout rootView, ComposeView composeView, ImageView iconView,
                              IncludedBinding headerBinding, LottieAnimationView animationView, LinearLayout footerLayout,
                              TextView labelView, TextView valueView, TextView hintView) {
        this.rootView = rootView;
        this.composeView = composeView;
        this.iconView = iconView;
        this.headerBinding = headerBinding;
        this.animationView = animationView;
        this.footerLayout = footerLayout;
        this.labelView = labelView;
        this.valueView = valueView;
        this.hintView = hintView;
    }
    
    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static LottieCardBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LottieCardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // Inflated detached; addView runs only when attachToParent is true, and then the parent
        // must be non-null.
        View root = inflater.inflate(com.welnevo.xmartplace.R.layout.fragment_information, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds res/layout/fragment_information.xml. */
    public static LottieCardBinding bind(View root) {
        // The three TextView arguments share one type, so swapping labelView, valueView and
        // hintView here would still compile while filling the wrong fields; requireViewById throws
        // if any id is missing.
        return new LottieCardBinding((androidx.constraintlayout.widget.ConstraintLayout) root,
                root.requireViewById(com.welnevo.xmartplace.R.id.composeView),
                root.requireViewById(com.welnevo.xmartplace.R.id.iconView),
                IncludedBinding.bind(root.requireViewById(com.welnevo.xmartplace.R.id.headerBinding)),
                root.requireViewById(com.welnevo.xmartplace.R.id.animationView),
                root.requireViewById(com.welnevo.xmartplace.R.id.footerLayout),
                root.requireViewById(com.welnevo.xmartplace.R.id.labelView),
                root.requireViewById(com.welnevo.xmartplace.R.id.valueView),
                root.requireViewById(com.welnevo.xmartplace.R.id.hintView));
    }
}
