/*
 * Inflates binding_recycler_2 and keeps its bound toolbar and RecyclerView beside the
 * ConstraintLayout root. Both inflate overloads end in bind, which finds the children by id.
 */
package app.ui.binding;

import app.state.IncludedBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.welnevo.xmartplace.R;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class RecyclerBinding2 implements ViewBinding {
    public final IncludedBinding headerBinding;
    
    public final ConstraintLayout rootView;
    
    public final RecyclerView recyclerView;
    
    public RecyclerBinding2(ConstraintLayout rootView, IncludedBinding headerBinding,
                             RecyclerView recyclerView) {
        this.rootView = rootView;
        this.headerBinding = headerBinding;
        this.recyclerView = recyclerView;
    }
    
    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static RecyclerBinding2 inflate(LayoutInflater inflater) {
        // Passes a null parent and false, so the view comes back detached.
        return inflate(inflater, null, false);
    }

    public static RecyclerBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false and added by hand only on request, so attachToParent true
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.binding_recycler_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RecyclerBinding2 bind(View root) {
        // requireViewById throws IllegalArgumentException on a missing id, and the cast fails
        // unless the root is a ConstraintLayout.
        return new RecyclerBinding2((ConstraintLayout) root, IncludedBinding.bind(root.requireViewById(R.id.headerBinding)), root.requireViewById(R.id.recyclerView));
    }
}
