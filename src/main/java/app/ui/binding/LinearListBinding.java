/*
 * Holds the cookie management layout: a LinearLayout root, the binding of its included view, a
 * list and a title. The inflate overloads inflate the layout and pass its root to bind, which
 * looks up each child by id. innerBinding and layoutHeader end up as the same binding.
 */
package app.ui.binding;

import app.state.IncludedBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class LinearListBinding implements ViewBinding {
    public final LinearLayout root;
    public final IncludedBinding innerBinding;
    // The toolbar under the name the cookies screen reads it by
    public final IncludedBinding layoutHeader;
    public final RecyclerView recyclerView;
    public final TextView titleView;

    /**
     * Stores the views as given, with no null checks.
     */
    public LinearListBinding(LinearLayout root, IncludedBinding innerBinding, RecyclerView recyclerView, TextView titleView) {
        this.layoutHeader = innerBinding;
        this.root = root;
        this.innerBinding = innerBinding;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static LinearListBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LinearListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // Attaches by hand after inflating with attachToRoot false, so the returned binding wraps
        // the layout's own root. parent must be non-null if attachToParent is true.
        View root = inflater.inflate(com.welnevo.xmartplace.R.layout.fragment_gestion_cookies, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds res/layout/fragment_gestion_cookies.xml. */
    public static LinearListBinding bind(View root) {
        // Throws, through the cast or requireViewById, if the root isn't a LinearLayout or any of
        // the three ids is absent.
        return new LinearListBinding((android.widget.LinearLayout) root,
                IncludedBinding.bind(root.requireViewById(com.welnevo.xmartplace.R.id.innerBinding)),
                root.requireViewById(com.welnevo.xmartplace.R.id.recyclerView),
                root.requireViewById(com.welnevo.xmartplace.R.id.titleView));
    }
}
