/*
 * Holds the consent management layout's RelativeLayout root and its list.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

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

    /** Inflates res/layout/fragment_gestion_consentimiento.xml (the consent management screen's list). */
    public static RecyclerBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(com.welnevo.xmartplace.R.layout.fragment_gestion_consentimiento, null, false);
        // The root must be a RelativeLayout and the recyclerView id must exist, or the cast or
        // requireViewById throws. No parent is used, so the root has no layout params until it is
        // added.
        return new RecyclerBinding((RelativeLayout) root, root.requireViewById(com.welnevo.xmartplace.R.id.recyclerView));
    }
}
