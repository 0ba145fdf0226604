package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Wraps only a RecyclerView inside a RelativeLayout root.
 */
public final class RecyclerBinding implements ViewBinding {
    public final RelativeLayout root;
    public final RecyclerView recyclerView;

    public RecyclerBinding(RelativeLayout root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
