/*
 * Binds the favourites screen layout to fields. bind casts a given view to the LinearLayout root
 * and looks up each child by id, while both inflate forms create the layout first and pass it to
 * bind. The included toolbar gets its own nested binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.ui.binding.IncludeToolbarBinding;

import com.welnevo.xmartplace.R;

/**
 * The favourites screen (layout fragment_favorito): the toolbar, the recharge, diesel and route
 * filter icons (also named imgFilterOne..Three), the favourites list and the empty notice.
 */
public final class FavoritoBinding implements ViewBinding {
    public final LinearLayout root;
    public final IncludeToolbarBinding innerBinding;
    public final ImageView iconOne;
    public final ImageView iconTwo;
    public final ImageView iconThree;
    public final ImageView imgFilterOne;
    public final ImageView imgFilterTwo;
    public final ImageView imgFilterThree;
    public final RecyclerView rvFavoritos;
    public final LinearLayout llEmpty;
    public final TextView emptyView;

    /**
     * Lookups use findViewById, so an id absent from the layout leaves that field null instead of
     * failing when the binding is built.
     */
    private FavoritoBinding(LinearLayout root) {
        this.root = root;
        this.innerBinding = IncludeToolbarBinding.bind(root.findViewById(R.id.innerBinding));
        this.iconOne = root.findViewById(R.id.iconOne);
        this.iconTwo = root.findViewById(R.id.iconTwo);
        this.iconThree = root.findViewById(R.id.iconThree);
        // The imgFilter fields are aliases, not separate lookups: imgFilterOne is the very same
        // ImageView as iconOne, so a change made through one name shows through the other.
        this.imgFilterOne = iconOne;
        this.imgFilterTwo = iconTwo;
        this.imgFilterThree = iconThree;
        this.rvFavoritos = root.findViewById(R.id.rvFavoritos);
        this.llEmpty = root.findViewById(R.id.llEmpty);
        this.emptyView = root.findViewById(R.id.emptyView);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static FavoritoBinding bind(View view) {
        return new FavoritoBinding((LinearLayout) view);
    }

    /**
     * Same as inflate(inflater, null, false): the view is created without a parent and is not
     * attached anywhere.
     */
    public static FavoritoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FavoritoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_favorito, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, and then parent must be non-null.
            parent.addView(root);
        }
        return bind(root);
    }
}
