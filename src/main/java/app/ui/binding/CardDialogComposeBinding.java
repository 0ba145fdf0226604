/*
 * Binds the close button and title of a title-only bottom dialog. Both inflate overloads lead to
 * the three-argument one. That method inflates without attaching, adds the result to the parent
 * only on request, and hands the root to bind, whose private constructor looks up the two
 * children.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.welnevo.xmartplace.R;

/**
 * The title-only bottom dialog (layout dialog_simple_title): its close button and title.
 */
public final class CardDialogComposeBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView closeButton;
    public final TextView tvTitle;

    private CardDialogComposeBinding(LinearLayout root) {
        this.root = root;
        this.closeButton = root.findViewById(R.id.closeButton);
        this.tvTitle = root.findViewById(R.id.tvTitle);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static CardDialogComposeBinding bind(View view) {
        return new CardDialogComposeBinding((LinearLayout) view);
    }

    public static CardDialogComposeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CardDialogComposeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root, which bind needs as a
        // LinearLayout. attachToParent true then requires a non-null parent, because addView is
        // called on it.
        View root = inflater.inflate(R.layout.dialog_simple_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
