/*
 * Inflates the movement date row and exposes it through the ViewBinding contract, with the single
 * TextView as the whole binding.
 */
package app.state;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.welnevo.xmartplace.R;

/** A date row of the consumption screen's movements (layout list_item_movement_header): the TextView is the root. */
public final class DialogFieldBinding implements ViewBinding {
    public final TextView root;

    private DialogFieldBinding(TextView root) {
        this.root = root;
    }

    public static DialogFieldBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating unattached and adding afterward lets attachToParent decide; parent must be
        // non-null when it is true.
        android.view.View root = inflater.inflate(R.layout.list_item_movement_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new DialogFieldBinding((TextView) root);
    }

    @Override
    public TextView getRoot() {
        return root;
    }
}
