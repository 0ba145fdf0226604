/*
 * Holds the views of the blocked-RFID layout: a LinearLayoutCompat root, a compose view, an
 * included binding and three text views. The inflate overloads inflate the layout and pass its
 * root to bind, which finds each child by id. The one-argument inflate gives no parent and never
 * attaches.
 */
package app.ui.binding;

import app.state.IncludedBinding;
import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class HeaderBinding implements ViewBinding {
    public final androidx.appcompat.widget.LinearLayoutCompat root;
    public final androidx.compose.ui.platform.ComposeView composeView;
    public final IncludedBinding innerBinding;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView valueView;

    public HeaderBinding(androidx.appcompat.widget.LinearLayoutCompat root, androidx.compose.ui.platform.ComposeView composeView, IncludedBinding innerBinding, TextView titleView, TextView subtitleView, TextView valueView) {
        this.root = root;
        this.composeView = composeView;
        this.innerBinding = innerBinding;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static HeaderBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HeaderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false and adds the root by hand, so the layout's own root
        // comes back. parent must be non-null whenever attachToParent is true, or addView throws.
        View root = inflater.inflate(com.welnevo.xmartplace.R.layout.fragment_rfid_blocked, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds res/layout/fragment_rfid_blocked.xml. */
    public static HeaderBinding bind(View root) {
        // The root must be a LinearLayoutCompat and all five child ids must exist, or the cast or
        // requireViewById throws. innerBinding is built from the included view by
        // IncludedBinding.bind rather than kept as a view.
        return new HeaderBinding((androidx.appcompat.widget.LinearLayoutCompat) root,
                root.requireViewById(com.welnevo.xmartplace.R.id.composeView),
                IncludedBinding.bind(root.requireViewById(com.welnevo.xmartplace.R.id.innerBinding)),
                root.requireViewById(com.welnevo.xmartplace.R.id.titleView),
                root.requireViewById(com.welnevo.xmartplace.R.id.subtitleView),
                root.requireViewById(com.welnevo.xmartplace.R.id.valueView));
    }
}
