/*
 * Keeps the pairing layout's views as fields, so callers reach them directly instead of searching
 * the view tree. Both inflate overloads end in bind, which casts the root to LinearLayout and runs
 * the private constructor. The constructor does every lookup once, so the fields stay fixed for
 * the life of the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.compose.ui.platform.ComposeView;
import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBinding;

import com.welnevo.xmartplace.R;

/**
 * The charger pairing screen (layout fragment_pairing): the pairing and error animations, their blocks, the disabled-charger notice with its enable button, and the Compose buttons.
 */
public final class PairingBinding implements ViewBinding {
    public final LinearLayout root;
    public final LinearLayout llPairing;
    public final LottieAnimationView animationPairing;
    public final LinearLayout llPairingError;
    public final LottieAnimationView animationError;
    public final LinearLayout llDisableContainer;
    public final Button btnEnable;
    public final ComposeView composeView;

    private PairingBinding(LinearLayout root) {
        this.root = root;
        // findViewById returns null for an id that is not under root, so any of these fields can
        // be null instead of failing here.
        this.llPairing = root.findViewById(R.id.llPairing);
        this.animationPairing = root.findViewById(R.id.animationPairing);
        this.llPairingError = root.findViewById(R.id.llPairingError);
        this.animationError = root.findViewById(R.id.animationError);
        this.llDisableContainer = root.findViewById(R.id.llDisableContainer);
        this.btnEnable = root.findViewById(R.id.btnEnable);
        this.composeView = root.findViewById(R.id.composeView);
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * view must be a LinearLayout, or the cast throws ClassCastException before any lookup runs.
     */
    public static PairingBinding bind(View view) {
        return new PairingBinding((LinearLayout) view);
    }

    public static PairingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PairingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false gives the root its parent's layout params and makes
        // inflate return the root itself, which bind casts; with attach true inflate would return
        // parent instead. When attachToParent is true, parent must be non-null for the addView
        // below.
        View root = inflater.inflate(R.layout.fragment_pairing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
