/*
 * Holds a RelativeLayout screen with an included binding, three icons, a list inside a container
 * and a text view. There is no inflate or bind here, so the constructor is the only way to build
 * it, and it checks none of the views it is given.
 */
package app.ui.binding;

import app.state.IncludedBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ListBinding implements ViewBinding {
    public final RelativeLayout root;
    public final IncludedBinding innerBinding;
    public final ImageView iconOne;
    public final ImageView iconTwo;
    public final ImageView iconThree;
    public final LinearLayout listContainer;
    public final RecyclerView recyclerView;
    public final TextView emptyView;

    public ListBinding(RelativeLayout root, IncludedBinding innerBinding, ImageView iconOne, ImageView iconTwo, ImageView iconThree, LinearLayout listContainer, RecyclerView recyclerView, TextView emptyView) {
        this.root = root;
        this.innerBinding = innerBinding;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.listContainer = listContainer;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
