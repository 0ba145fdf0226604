/*
 * Holds a root and two Compose hosts passed in by the caller; nothing here inflates or looks up
 * views, so the caller decides which views fill each field, and a null passed in stays null.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

/** The views of res/layout/separator_dialog_box.xml that the reactivate sheet fills: its two buttons. */
public final class SeparatorDialogBoxBinding implements ViewBinding {
    public final LinearLayoutCompat root;
    public final ComposeView firstView;
    public final ComposeView secondView;

    public SeparatorDialogBoxBinding(LinearLayoutCompat root, ComposeView firstView, ComposeView secondView) {
        this.root = root;
        this.firstView = firstView;
        this.secondView = secondView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
