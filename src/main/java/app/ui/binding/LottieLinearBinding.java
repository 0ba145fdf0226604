/*
 * Inflates fragment_rfid_status_information and keeps its Lottie animation view, its title, value
 * and hint texts and its bound toolbar beside the LinearLayoutCompat root. include and
 * headerBinding hold the same IncludedBinding, so either name reaches the one toolbar. Both
 * inflate overloads go through bind.
 */
package app.ui.binding;

import app.state.IncludedBinding;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBinding;

public final class LottieLinearBinding implements ViewBinding {
    public final LottieAnimationView animationView;
    
    public final TextView titleView;
    
    public final LinearLayoutCompat rootView;
    
    public final IncludedBinding headerBinding;
    // The toolbar under the name the rfid status screen reads it by
    public final IncludedBinding include;
    
    public final TextView valueView;
    
    public final TextView hintView;
    
    public LottieLinearBinding(LinearLayoutCompat rootView, LottieAnimationView animationView, TextView titleView,
                                IncludedBinding headerBinding, TextView valueView, TextView hintView) {
        // include is assigned first, but both fields receive the same argument, so the order of
        // these assignments changes nothing.
        this.include = headerBinding;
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

    public static LottieLinearBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LottieLinearBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // attachToParent true requires a non-null parent, because the view is inflated detached
        // and then added directly.
        View root = inflater.inflate(com.welnevo.xmartplace.R.layout.fragment_rfid_status_information, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds res/layout/fragment_rfid_status_information.xml. */
    public static LottieLinearBinding bind(View root) {
        // Positional order must match the constructor: animation, title, header, value, hint.
        // Title, value and hint are all TextViews, so a swap would compile and bind the wrong
        // view.
        return new LottieLinearBinding((androidx.appcompat.widget.LinearLayoutCompat) root,
                root.requireViewById(com.welnevo.xmartplace.R.id.animationView),
                root.requireViewById(com.welnevo.xmartplace.R.id.titleView),
                IncludedBinding.bind(root.requireViewById(com.welnevo.xmartplace.R.id.headerBinding)),
                root.requireViewById(com.welnevo.xmartplace.R.id.valueView),
                root.requireViewById(com.welnevo.xmartplace.R.id.hintView));
    }
}
