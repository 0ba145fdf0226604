/*
 * Inflates the e-mail confirmation layout and resolves its two Compose hosts and its Lottie
 * animation view once, in the private constructor. Callers then read these views as final fields.
 * Both inflate overloads end in that constructor, and no other path builds an instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.welnevo.xmartplace.R;

/** The e-mail confirmation screen (RegistroOtpEmailFragment): top content, animation and buttons. */
public final class RegistroOtpEmailBinding implements ViewBinding {
    public final android.widget.LinearLayout root;
    public final androidx.compose.ui.platform.ComposeView composeTop;
    public final com.airbnb.lottie.LottieAnimationView animation;
    public final androidx.compose.ui.platform.ComposeView composeBottom;

    private RegistroOtpEmailBinding(android.widget.LinearLayout root) {
        this.root = root;
        // requireViewById throws when the id is missing from the layout, so a renamed or removed
        // view fails here at inflation, not later as a null field.
        this.composeTop = root.requireViewById(R.id.composeTop);
        this.animation = root.requireViewById(R.id.animation);
        this.composeBottom = root.requireViewById(R.id.composeBottom);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static RegistroOtpEmailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RegistroOtpEmailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is given false and the view is added by hand below, yet the parent still
        // supplies the root's layout params; a true flag with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.fragment_registro_otp_email, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new RegistroOtpEmailBinding((android.widget.LinearLayout) root);
    }
}
