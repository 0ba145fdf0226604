/*
 * Holds the RFID entry-point layout: a RelativeLayout root and the binding of its included view,
 * reached through inflate and then bind.
 */
package app.ui.binding;

import app.state.IncludedBinding;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class HeaderCardBinding implements ViewBinding {
    public final RelativeLayout root;
    public final IncludedBinding innerBinding;

    public HeaderCardBinding(RelativeLayout root, IncludedBinding innerBinding) {
        this.root = root;
        this.innerBinding = innerBinding;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static HeaderCardBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HeaderCardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // Attaches by hand after inflating with attachToRoot false, so attachToParent true with a
        // null parent throws in addView.
        View root = inflater.inflate(com.welnevo.xmartplace.R.layout.fragment_rfid_entry_point, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds res/layout/fragment_rfid_entry_point.xml. */
    public static HeaderCardBinding bind(View root) {
        // Throws if the root isn't a RelativeLayout or the innerBinding id is absent.
        return new HeaderCardBinding((android.widget.RelativeLayout) root,
                IncludedBinding.bind(root.requireViewById(com.welnevo.xmartplace.R.id.innerBinding)));
    }
}
