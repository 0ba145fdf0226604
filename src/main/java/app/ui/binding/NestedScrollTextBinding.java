/*
 * Inflates the nested_scroll_text layout and wraps its NestedScrollView root and the TextView
 * inside it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;

import com.welnevo.xmartplace.R;

public final class NestedScrollTextBinding implements ViewBinding {
    public final NestedScrollView root;
    public final TextView textView;
    
    public NestedScrollTextBinding(NestedScrollView root, TextView textView) {
        this.root = root;
        this.textView = textView;
    }
    
    /** The layout nested_scroll_text (its scroll view and the text view inside). */
    public static NestedScrollTextBinding inflate(LayoutInflater inflater) {
        // The cast throws ClassCastException unless the layout's root is a NestedScrollView. A
        // null parent leaves its layout_ attributes unapplied.
        NestedScrollView root = (NestedScrollView) inflater.inflate(R.layout.nested_scroll_text, null, false);
        // findViewById returns null for an absent id, so textView may be null instead of failing
        // here.
        return new NestedScrollTextBinding(root, root.findViewById(R.id.textView));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
