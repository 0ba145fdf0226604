/*
 * View binding for dialog_message.xml. The constructor resolves the icon, animation, title,
 * description, HTML message host and version line once, so the dialog can fill them without
 * searching the tree again.
 */
package app.data;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.welnevo.xmartplace.R;

/**
 * View binding of res/layout/dialog_message.xml (MessageDialog): icon or animation, title,
 * description, HTML message and the app version line.
 */
public final class DialogMessageBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final ImageView ivIcon;
    public final LottieAnimationView lottieAnimation;
    public final TextView tvTitleDialog;
    public final TextView tvDescription;
    public final ComposeView htmlMessage;
    public final TextView tvVersion;

    private DialogMessageBinding(RelativeLayout rootView) {
        this.rootView = rootView;
        // requireViewById throws IllegalArgumentException when the id is missing, so a built
        // binding never holds a null field.
        this.ivIcon = rootView.requireViewById(R.id.ivIcon);
        this.lottieAnimation = rootView.requireViewById(R.id.lottieAnimation);
        this.tvTitleDialog = rootView.requireViewById(R.id.tvTitleDialog);
        this.tvDescription = rootView.requireViewById(R.id.tvDescription);
        this.htmlMessage = rootView.requireViewById(R.id.htmlMessage);
        this.tvVersion = rootView.requireViewById(R.id.tvVersion);
    }

    /**
     * Returns the RelativeLayout itself, so callers need no cast.
     */
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * The parent only supplies layout params while inflating. When attachToParent is true, the
     * root is added afterwards, which needs a non-null parent.
     */
    public static DialogMessageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The layout's root must be a RelativeLayout; any other root type throws
        // ClassCastException here.
        return new DialogMessageBinding((RelativeLayout) root);
    }
}
