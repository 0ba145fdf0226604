/*
 * Holds the views of promotional_code_list as final fields: the root LinearLayout, the included
 * toolbar's own binding, a RecyclerView and a ComposeView. inflate creates the view tree and
 * passes it to bind, which finds each child by id once.
 */
package com.welnevo.xmartplace.ui.screen.mgm;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.welnevo.xmartplace.R;

import android.widget.*;
import androidx.viewbinding.ViewBinding;
import app.ui.binding.IncludeToolbarBinding;

/** View binding of layout promotional_code_list. */
public final class PromotionalCodeListBinding implements ViewBinding {
    public final LinearLayout root;
    public final IncludeToolbarBinding toolbar;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final androidx.compose.ui.platform.ComposeView composeView;

    public PromotionalCodeListBinding(LinearLayout root, IncludeToolbarBinding toolbar, androidx.recyclerview.widget.RecyclerView recyclerView, androidx.compose.ui.platform.ComposeView composeView) {
        this.root = root;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
        this.composeView = composeView;
    }

    @Override
    public android.view.View getRoot() {
        return root;
    }

    public static PromotionalCodeListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PromotionalCodeListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is always inflated unattached, so the only attach step is the explicit addView
        // below. Passing attachToParent true with a null parent fails there.
        View root = inflater.inflate(R.layout.promotional_code_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PromotionalCodeListBinding bind(View root) {
        // requireViewById throws if any of the three ids is missing from the layout. The cast
        // requires the root view to be a LinearLayout.
        return new PromotionalCodeListBinding((LinearLayout) root, IncludeToolbarBinding.bind(root.requireViewById(R.id.toolbar)), root.requireViewById(R.id.recyclerView), root.requireViewById(R.id.composeView));
    }
}
