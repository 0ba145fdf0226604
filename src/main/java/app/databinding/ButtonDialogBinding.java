/*
 * Holds direct references to the button dialog's views, each found once when the binding is built.
 * inflate creates the layout, attaches it on request and wraps its LinearLayout root, so callers
 * read views through the fields instead of searching the tree each time.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.welnevo.xmartplace.R;

/**
 * View binding of res/layout/button_dialog.xml (ButtonDialogFragment): icon, close and outside
 * areas, three texts and the two button hosts in their row.
 */
public final class ButtonDialogBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final View dismissView;
    public final ImageView closeButton;
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView bodyView;
    public final LinearLayout llButtons;
    public final ComposeView btnPrimary;
    public final ComposeView btnSecondary;

    /**
     * Each lookup uses requireViewById, so a layout missing any of these nine ids fails here with
     * an IllegalArgumentException rather than leaving a null field to fail later.
     */
    private ButtonDialogBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.dismissView = rootView.requireViewById(R.id.dismissView);
        this.closeButton = rootView.requireViewById(R.id.closeButton);
        this.iconView = rootView.requireViewById(R.id.iconView);
        this.titleView = rootView.requireViewById(R.id.titleView);
        this.subtitleView = rootView.requireViewById(R.id.subtitleView);
        this.bodyView = rootView.requireViewById(R.id.bodyView);
        this.llButtons = rootView.requireViewById(R.id.llButtons);
        this.btnPrimary = rootView.requireViewById(R.id.btnPrimary);
        this.btnSecondary = rootView.requireViewById(R.id.btnSecondary);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The layout is always inflated unattached and then added by hand. With attachToParent true,
     * parent must be non-null, and the inflated root must be a LinearLayout or the cast throws.
     */
    public static ButtonDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.button_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ButtonDialogBinding((LinearLayout) root);
    }
}
