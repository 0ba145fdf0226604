package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of a text layout with a ConstraintLayout root, one icon, one compose view and
 * three text views.
 */
public final class ConstraintTextBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final IncludeToolbarBinding includedBinding;
    public final ImageView iconImage;
    public final ComposeView composeView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView captionText;
    
    /**
     * The three text views share a type; their argument order decides which field each one lands
     * in.
     */
    public ConstraintTextBinding(ConstraintLayout root, IncludeToolbarBinding includedBinding, ImageView iconImage, ComposeView composeView, TextView titleText, TextView subtitleText, TextView captionText) {
        this.root = root;
        this.includedBinding = includedBinding;
        this.iconImage = iconImage;
        this.composeView = composeView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
    }
    
    /**
     * Returns the ConstraintLayout root.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
