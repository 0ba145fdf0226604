/*
 * Binds the error page's layout to typed fields. The private constructor looks up each child once
 * by id and keeps it in a final field, and every inflate overload ends in bind, which calls that
 * constructor. findViewById yields null for an id the layout lacks, so such a field holds null
 * until something reads it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.compose.ui.platform.ComposeView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.airbnb.lottie.LottieAnimationView;
import android.widget.TextView;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.welnevo.xmartplace.R;

/**
 * The error page (layout activity_information_error, InformationErrorActivity): the included toolbar, an
 * animation or graphic, title, message, the error code and its label, and the three buttons (Compose).
 */
public final class ActivityInformationErrorBinding implements ViewBinding {
    public final LinearLayout root;
    public final LottieAnimationView animationInformation;
    public final ImageView graphicInformation;
    public final TextView titleInformation;
    public final TextView messageInformation;
    public final TextView codeLabelInformation;
    public final TextView tvCode;
    public final ComposeView btnSecondaryTop;
    public final ComposeView btnAction;
    public final ComposeView btnSecondaryBottom;
    public final IncludeToolbarBinding topbar;

    private ActivityInformationErrorBinding(LinearLayout root) {
        this.root = root;
        this.animationInformation = root.findViewById(R.id.animationInformation);
        this.graphicInformation = root.findViewById(R.id.graphicInformation);
        this.titleInformation = root.findViewById(R.id.titleInformation);
        this.messageInformation = root.findViewById(R.id.messageInformation);
        this.codeLabelInformation = root.findViewById(R.id.codeLabelInformation);
        this.tvCode = root.findViewById(R.id.tvCode);
        this.btnSecondaryTop = root.findViewById(R.id.btnSecondaryTop);
        this.btnAction = root.findViewById(R.id.btnAction);
        this.btnSecondaryBottom = root.findViewById(R.id.btnSecondaryBottom);
        // The included toolbar's view is found by id and wrapped by IncludeToolbarBinding, and its
        // parts are reached through topbar.
        this.topbar = IncludeToolbarBinding.bind(root.findViewById(R.id.topbar));
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ActivityInformationErrorBinding bind(View view) {
        // The cast throws ClassCastException unless the view is a LinearLayout, the type of this
        // layout's root.
        return new ActivityInformationErrorBinding((LinearLayout) view);
    }

    public static ActivityInformationErrorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityInformationErrorBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static ActivityInformationErrorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build the root's layout params for that parent, while
        // false keeps the view unattached until addView attaches it once. The shorter overloads
        // pass a null parent, and then no such params are built.
        View view = inflater.inflate(R.layout.activity_information_error, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
