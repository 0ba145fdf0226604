package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBinding;

/**
 * View holder for a compat linear root with a Lottie animation, a header include and three texts.
 */
public final class LottieLinearBinding implements ViewBinding {
    public final LottieAnimationView animationView;
    
    public final TextView titleView;
    
    public final LinearLayoutCompat rootView;
    
    public final IncludeToolbarBinding headerBinding;
    
    public final TextView valueView;
    
    public final TextView hintView;
    
    public LottieLinearBinding(LinearLayoutCompat rootView, LottieAnimationView animationView, TextView titleView,
                                IncludeToolbarBinding headerBinding, TextView valueView, TextView hintView) {
        this.rootView = rootView;
        this.animationView = animationView;
        this.titleView = titleView;
        this.headerBinding = headerBinding;
        this.valueView = valueView;
        this.hintView = hintView;
    }
    
    @Override
    public View getRoot() {
        return this.rootView;
    }
}
