/*
 * Binds the views of a card information page whose layout is inflated with no parent. inflate
 * creates the view tree, and the constructor resolves each child with requireViewById. A layout
 * lacking any of the five ids therefore throws at once instead of leaving a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/** The Carrefour card's information page: its animation, title, text, back button and action. */
public final class CarrefourFragmentBinding implements ViewBinding {
    public final View root;
    public final LottieAnimationView lottieAnimation;
    public final TextView tvTitle;
    public final TextView tvSubtitle;
    public final ComposeView btnClose;
    public final ComposeView btnAction;

    public CarrefourFragmentBinding(View root) {
        this.root = root;
        this.lottieAnimation = root.requireViewById(com.welnevo.xmartplace.R.id.lottieAnimation);
        this.tvTitle = root.requireViewById(com.welnevo.xmartplace.R.id.tvTitle);
        this.tvSubtitle = root.requireViewById(com.welnevo.xmartplace.R.id.tvSubtitle);
        this.btnClose = root.requireViewById(com.welnevo.xmartplace.R.id.btnClose);
        this.btnAction = root.requireViewById(com.welnevo.xmartplace.R.id.btnAction);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static CarrefourFragmentBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's XML layout params are not applied until the view is added
        // to a container.
        return new CarrefourFragmentBinding(inflater.inflate(com.welnevo.xmartplace.R.layout.carrefour_fragment, null, false));
    }
}
