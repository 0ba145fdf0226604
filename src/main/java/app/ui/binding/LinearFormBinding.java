package app.ui.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a LinearLayoutCompat root, a ComposeView and a nested ImageTextBinding2.
 */
public final class LinearFormBinding implements ViewBinding {
    public final androidx.appcompat.widget.LinearLayoutCompat root;
    public final androidx.compose.ui.platform.ComposeView composeView;
    public final ImageTextBinding2 pickerBinding;

    public LinearFormBinding(androidx.appcompat.widget.LinearLayoutCompat root, androidx.compose.ui.platform.ComposeView composeView, ImageTextBinding2 pickerBinding) {
        this.root = root;
        this.composeView = composeView;
        this.pickerBinding = pickerBinding;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
