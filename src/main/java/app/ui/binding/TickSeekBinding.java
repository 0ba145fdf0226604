/*
 * Inflates fragment_charge_filter with no parent and collects nine views under a ConstraintLayout
 * root. It has only this one inflate and no bind, and its toolbar is found under R.id.header
 * rather than R.id.headerBinding.
 */
package app.ui.binding;

import app.state.IncludedBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.welnevo.xmartplace.R;
import com.welnevo.xmartplace.ui.customs_views.tickseekbar.TickSeekBar;

import androidx.viewbinding.ViewBinding;

public final class TickSeekBinding implements ViewBinding {
    public final IncludedBinding headerBinding;
    
    public final ComposeView composeView;
    
    public final ComposeView secondComposeView;
    
    public final RecyclerView firstRecycler;
    
    public final RecyclerView secondRecycler;
    
    public final TextView maxLabel;
    
    public final TextView minLabel;
    
    public final ConstraintLayout rootView;
    
    public final TickSeekBar seekBar;
    
    /**
     * Parameter order: root, header, two ComposeViews, two RecyclerViews, seek bar, then min and
     * max label.
     */
    public TickSeekBinding(ConstraintLayout rootView, IncludedBinding headerBinding, ComposeView composeView,
                            ComposeView secondComposeView, RecyclerView firstRecycler, RecyclerView secondRecycler,
                            TickSeekBar seekBar, TextView minLabel, TextView maxLabel) {
        this.rootView = rootView;
        this.headerBinding = headerBinding;
        this.composeView = composeView;
        this.secondComposeView = secondComposeView;
        this.firstRecycler = firstRecycler;
        this.secondRecycler = secondRecycler;
        this.seekBar = seekBar;
        this.minLabel = minLabel;
        this.maxLabel = maxLabel;
    }
    
    @Override
    public View getRoot() {
        return this.rootView;
    }

    /** The charge filter screen (layout fragment_charge_filter): its toolbar, buttons, lists and radius bar. */
    public static TickSeekBinding inflate(LayoutInflater inflater) {
        // Inflated with attach false and never added to a parent; the caller must place getRoot
        // itself.
        View root = inflater.inflate(R.layout.fragment_charge_filter, null, false);
        // The same-typed pairs, the two ComposeViews, the two RecyclerViews and minLabel with
        // maxLabel, rely on argument position alone, so a swap would compile. Each requireViewById
        // throws IllegalArgumentException if its id is absent, and the root cast needs a
        // ConstraintLayout.
        return new TickSeekBinding((ConstraintLayout) root, IncludedBinding.bind(root.requireViewById(R.id.header)),
                root.requireViewById(R.id.composeView), root.requireViewById(R.id.secondComposeView),
                root.requireViewById(R.id.firstRecycler), root.requireViewById(R.id.secondRecycler),
                root.requireViewById(R.id.seekBar), root.requireViewById(R.id.minLabel), root.requireViewById(R.id.maxLabel));
    }
}
