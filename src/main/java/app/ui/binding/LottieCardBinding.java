package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBinding;

/**
 * View holder for an animated card: a constraint root with a Lottie view, an icon, a footer row
 * and three texts.
 */
public final class LottieCardBinding implements ViewBinding {
    public final LottieAnimationView animationView;
    
    public final ComposeView composeView;
    
    public final IncludeToolbarBinding headerBinding;
    
    public final ImageView iconView;
    
    public final ConstraintLayout rootView;
    
    public final LinearLayout footerLayout;
    
    public final TextView hintView;
    
    public final TextView labelView;
    
    public final TextView valueView;
    
    public LottieCardBinding(ConstraintLayout rootView, ComposeView composeView, ImageView iconView,
                              IncludeToolbarBinding headerBinding, LottieAnimationView animationView, LinearLayout footerLayout,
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
}
