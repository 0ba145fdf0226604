/*
 * Wraps the route row layout and resolves its single title view. Each inflate overload funnels
 * into the three-argument one, which inflates without attaching and adds the row to the parent
 * only when asked. It then hands the root to bind, so the cast and the lookup live in one place.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.welnevo.xmartplace.R;

/**
 * A route row of the saving categories list (layout item_saving_route, app.saving.SavingCategoryAdapter):
 * origin and destination in one title. A role of the merged app.state.IncludedBinding.
 */
public final class SavingRouteRowBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView title;

    private SavingRouteRowBinding(LinearLayout root) {
        this.root = root;
        // findViewById returns null for an absent id, so title is null if bind receives a view
        // from another layout.
        this.title = root.findViewById(R.id.title);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static SavingRouteRowBinding bind(View view) {
        // The cast throws ClassCastException unless the view's root is a LinearLayout.
        return new SavingRouteRowBinding((LinearLayout) view);
    }

    public static SavingRouteRowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SavingRouteRowBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static SavingRouteRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_saving_route, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
