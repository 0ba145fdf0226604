/*
 * View binding for message_dialog.xml. It resolves the close icon, title, two body texts and the
 * two ComposeView button hosts once, so the dialog code can set text and compose buttons directly.
 */
package app.data;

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
 * View binding of the message dialog layout (message_dialog.xml): title, two body texts, the
 * accept and decline button hosts and the close icon.
 */
public final class MessageDialogBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView closeButton;
    public final TextView titleView;
    public final TextView descriptionView;
    public final TextView tvBody2;
    public final ComposeView primaryButtonView;
    public final ComposeView secondaryButtonView;

    private MessageDialogBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // Each lookup throws when its id is absent from the inflated layout. Binding a layout
        // without one of these views fails here rather than later.
        this.closeButton = rootView.requireViewById(R.id.close_button);
        this.titleView = rootView.requireViewById(R.id.title_view);
        this.descriptionView = rootView.requireViewById(R.id.description_view);
        this.tvBody2 = rootView.requireViewById(R.id.tv_body2);
        this.primaryButtonView = rootView.requireViewById(R.id.primary_button_view);
        this.secondaryButtonView = rootView.requireViewById(R.id.secondary_button_view);
    }

    /**
     * The return type is narrowed to LinearLayout, the layout's root.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflation never attaches by itself. A non-null parent provides layout params, and
     * attachToParent true adds the root and needs that parent.
     */
    public static MessageDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.message_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // A root that is not a LinearLayout throws ClassCastException.
        return new MessageDialogBinding((LinearLayout) root);
    }
}
