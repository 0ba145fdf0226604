/*
 * Binds the status page views to fields once, in the private constructor, using findViewById. Each
 * inflate overload funnels into the three-argument one, which in turn calls bind. A field is null
 * when its id is absent from the layout, and nothing here checks for that.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.compose.ui.platform.ComposeView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.airbnb.lottie.LottieAnimationView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.welnevo.xmartplace.R;

/**
 * The full-screen status page (layout activity_information, InformationActivity): an animation or icon, title,
 * subtitle and extra text, the loading indicator and the action button (Compose).
 */
public final class InformationBinding implements ViewBinding {
    public final LinearLayout root;
    public final LottieAnimationView lottieAnimation;
    public final ImageView ivSimbolo;
    public final TextView tvTitle;
    public final TextView tvSubtitle;
    public final TextView tvExtra;
    public final ProgressBar spinKitLoading;
    public final ComposeView btnAction;

    /**
     * Because of the cast in bind, the given view must be a LinearLayout, and the layout's root is
     * expected here. Any other view type throws ClassCastException, and a LinearLayout from inside
     * the layout would only have its own subtree searched.
     */
    private InformationBinding(LinearLayout root) {
        this.root = root;
        this.lottieAnimation = root.findViewById(R.id.lottieAnimation);
        this.ivSimbolo = root.findViewById(R.id.ivSimbolo);
        this.tvTitle = root.findViewById(R.id.tvTitle);
        this.tvSubtitle = root.findViewById(R.id.tvSubtitle);
        this.tvExtra = root.findViewById(R.id.tvExtra);
        this.spinKitLoading = root.findViewById(R.id.spinKitLoading);
        this.btnAction = root.findViewById(R.id.btnAction);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static InformationBinding bind(View view) {
        return new InformationBinding((LinearLayout) view);
    }

    public static InformationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is used only to produce layout params; the root is not attached.
     */
    public static InformationBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    /**
     * If attachToParent is true and parent is null, this throws NullPointerException at addView.
     */
    public static InformationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_information, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
