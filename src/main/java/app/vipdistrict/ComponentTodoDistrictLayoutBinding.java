/*
 * Binds the district card's views by hand: bind casts the inflated view to its LinearLayout root,
 * and the private constructor looks up each child once by id and keeps it in a public final field.
 * getRoot returns that root, as ViewBinding requires.
 */
package app.vipdistrict;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import com.welnevo.xmartplace.R;

/**
 * One district card (layout component_todo_grid_map_layout): image or the "more" image, title,
 * subtitle, the partner's card with logo and name, and the discover button.
 */
public final class ComponentTodoDistrictLayoutBinding implements ViewBinding {
    /**
     * The view passed to bind; it must be a LinearLayout, or the cast in bind throws
     * ClassCastException.
     */
    public final LinearLayout root;
    public final ImageView vpdistrictImage;
    public final ImageView ivVipDiscrictMore;
    public final TextView vpdistrictTitle;
    public final TextView vpdistrictSubtitle;
    public final FrameLayout vpdistrictCommerceCardView;
    public final ImageView vpdistrictCommerceImage;
    public final TextView vpdistrictCommerceName;
    public final ComposeView vpdistrictDiscover;

    private ComponentTodoDistrictLayoutBinding(LinearLayout root) {
        this.root = root;
        // findViewById searches the root's tree and returns null for an id not in it, so a field
        // whose id is absent from the layout holds null.
        this.vpdistrictImage = root.findViewById(R.id.vpdistrictImage);
        this.ivVipDiscrictMore = root.findViewById(R.id.ivVipDiscrictMore);
        this.vpdistrictTitle = root.findViewById(R.id.vpdistrictTitle);
        this.vpdistrictSubtitle = root.findViewById(R.id.vpdistrictSubtitle);
        this.vpdistrictCommerceCardView = root.findViewById(R.id.vpdistrictCommerceCardView);
        this.vpdistrictCommerceImage = root.findViewById(R.id.vpdistrictCommerceImage);
        this.vpdistrictCommerceName = root.findViewById(R.id.vpdistrictCommerceName);
        this.vpdistrictDiscover = root.findViewById(R.id.vpdistrictDiscover);
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * The only way to build the binding, since the constructor is private; the view must already
     * be inflated.
     */
    public static ComponentTodoDistrictLayoutBinding bind(View view) {
        return new ComponentTodoDistrictLayoutBinding((LinearLayout) view);
    }
}
