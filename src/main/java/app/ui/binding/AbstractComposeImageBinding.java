/*
 * Holds four views of the fragment_voucher_qr layout in final fields on top of ViewBinder: a
 * ComposeView, two ImageViews and a TextView. The abstract class carries the view slots and the
 * inflate factory, and the concrete ComposeImageDataBinding adds the dirty-flag state. inflate
 * builds the layout with no parent, looks each view up by id and passes the views on in
 * constructor order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;

import databinding.ViewBinder;

public abstract class AbstractComposeImageBinding extends ViewBinder {
    /**
     * Passed as the first ViewBinder constructor argument; its value is 0.
     */
    public static final int DEFAULT_INDEX = 0X0;

    public final ComposeView composeView;

    public final ImageView imageView1;

    public final ImageView imageView2;

    public final TextView titleText;

    public AbstractComposeImageBinding(View root, ComposeView composeView, ImageView imageView1,
            ImageView imageView2, TextView titleText) {
      // The root and a null third argument go to ViewBinder along with the index, before any view
      // field is assigned.
      super(DEFAULT_INDEX, root, null);
        this.composeView = composeView;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.titleText = titleText;
    }

    /** Inflates res/layout/fragment_voucher_qr.xml, bound as ComposeImageDataBinding. */
    public static AbstractComposeImageBinding inflate(android.view.LayoutInflater inflater) {
        View root = inflater.inflate(com.welnevo.xmartplace.R.layout.fragment_voucher_qr, null, false);
        // requireViewById throws IllegalArgumentException when an id is absent, so a renamed view
        // stops inflation here. The slot order matters: voucher_qr_back fills imageView1 and
        // voucher_qr_image fills imageView2. Both are ImageView, so swapping them would still
        // compile.
        return new ComposeImageDataBinding(root, root.requireViewById(com.welnevo.xmartplace.R.id.voucher_qr_compose),
                root.requireViewById(com.welnevo.xmartplace.R.id.voucher_qr_back), root.requireViewById(com.welnevo.xmartplace.R.id.voucher_qr_image),
                root.requireViewById(com.welnevo.xmartplace.R.id.voucher_qr_title));
    }
}
