/*
 * Wraps an already inflated station toolbar: only bind exists, with no inflate, so the view comes
 * from an including layout. Its favourite image is exposed under two names.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.welnevo.xmartplace.R;

/**
 * The station detail toolbar (layout include_station_toolbar): its title and the favourite button,
 * which some screens name ivFavorite.
 */
public final class StationToolbarBinding implements ViewBinding {
    public final RelativeLayout root;
    public final TextView txtToolbar;
    public final ImageView imageLikeStation;
    public final ImageView ivFavorite;

    private StationToolbarBinding(RelativeLayout root) {
        this.root = root;
        this.txtToolbar = root.findViewById(R.id.txtToolbar);
        this.imageLikeStation = root.findViewById(R.id.imageLikeStation);
        // ivFavorite is the same ImageView as imageLikeStation, not a second view, so a listener
        // or image set through either name lands on the one button.
        this.ivFavorite = imageLikeStation;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static StationToolbarBinding bind(View view) {
        return new StationToolbarBinding((RelativeLayout) view);
    }
}
