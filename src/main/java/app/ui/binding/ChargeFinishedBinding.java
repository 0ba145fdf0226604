/*
 * Binds the views of the charge finished screen: an animation, three text views and one Compose
 * host. The one-argument inflate delegates with no parent and no attach. The three-argument one
 * inflates detached, optionally adds the root to the parent, and passes it to bind, which casts it
 * to LinearLayout for the private constructor's findViewById lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.compose.ui.platform.ComposeView;
import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBinding;

import com.welnevo.xmartplace.R;

/**
 * The charge finished screen (layout fragment_charge_finished): loading animation, title, description, the rate-now text and the Compose buttons.
 */
public final class ChargeFinishedBinding implements ViewBinding {
    public final LinearLayout root;
    public final LottieAnimationView lottieChargeLoading;
    public final TextView textTitle;
    public final TextView textDescription;
    public final TextView textRateNow;
    /**
     * One Compose host carries the screen's buttons, so the buttons themselves have no fields
     * here.
     */
    public final ComposeView composeView;

    private ChargeFinishedBinding(LinearLayout root) {
        this.root = root;
        this.lottieChargeLoading = root.findViewById(R.id.lottieChargeLoading);
        this.textTitle = root.findViewById(R.id.textTitle);
        this.textDescription = root.findViewById(R.id.textDescription);
        this.textRateNow = root.findViewById(R.id.textRateNow);
        this.composeView = root.findViewById(R.id.composeView);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ChargeFinishedBinding bind(View view) {
        return new ChargeFinishedBinding((LinearLayout) view);
    }

    public static ChargeFinishedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ChargeFinishedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent true needs a non-null parent, because addView is called on it directly.
        View root = inflater.inflate(R.layout.fragment_charge_finished, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
