/*
 * Gives typed access to the binding_linear_text layout: a LinearLayoutCompat root, an included
 * part, an icon and three TextViews. Both inflate overloads create the root and then hand it to
 * bind, which finds every child by id. bind also serves a root inflated elsewhere.
 */
package app.ui.binding;

import app.state.IncludedBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.welnevo.xmartplace.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBinding;

public final class LinearTextBinding implements ViewBinding {
    public final LinearLayoutCompat root;
    public final IncludedBinding includedBinding;
    public final ImageView iconImage;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView captionText;
    
    /**
     * The three TextViews share a type and are stored in argument order, so a swapped call
     * compiles silently.
     */
    public LinearTextBinding(LinearLayoutCompat root, IncludedBinding includedBinding, ImageView iconImage, TextView titleText, TextView subtitleText, TextView captionText) {
        this.root = root;
        this.includedBinding = includedBinding;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
    }
    
    @Override
    public View getRoot() {
        return root;
    }

    public static LinearTextBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching; the caller adds the root to a container.
        return inflate(inflater, null, false);
    }

    public static LinearTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent shapes the LayoutParams, and attachToRoot stays false so that inflate returns
        // this root, not the parent.
        View root = inflater.inflate(R.layout.binding_linear_text, parent, false);
        if (attachToParent) {
            // A null parent throws NullPointerException here when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    public static LinearTextBinding bind(View root) {
        // The root cast needs a LinearLayoutCompat. requireViewById throws
        // IllegalArgumentException for any absent id, so no binding is returned with a null field.
        return new LinearTextBinding((LinearLayoutCompat) root, IncludedBinding.bind(root.requireViewById(R.id.includedBinding)), root.requireViewById(R.id.iconImage), root.requireViewById(R.id.titleText), root.requireViewById(R.id.subtitleText), root.requireViewById(R.id.captionText));
    }
}
