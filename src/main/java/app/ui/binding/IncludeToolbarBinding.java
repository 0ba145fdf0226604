package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.ui2.ViewFinder;
import com.welnevo.xmartplace.R;

/**
 * The toolbar that the screens include (layout include_toolbar): a RelativeLayout with a back
 * button at the start, a close button at the end and the title between them. It is the view
 * binding role (kind 9) of the merged app.state.IncludedBinding. The screens read the title, the
 * back button and the close button under several names; each of those names holds the same view.
 */
public final class IncludeToolbarBinding implements ViewBinding {
    public final RelativeLayout root;
    public final ImageView btnActionBack;
    public final ImageView btnActionClose;
    public final TextView title;
    // The same views under the other names the screens read them by
    public final View backButton;
    public final View back;
    public final View backBtn;
    public final View ivBack;
    public final TextView titleText;
    public final TextView titleView;
    public final TextView tvTitle;
    public final TextView labelText;
    public final TextView titleTxt;
    public final View closeButton;
    public final View actionButton;
    public final View btnAction;
    public final TextView txtTitle;
    public final TextView toolbarTitle;
    public final ImageView btnBack;
    // The toolbar itself and its action button, under the names the voucher screens read them by
    public final RelativeLayout toolbarLayout;
    public final View titleButton;
    public final TextView promoHeaderTitle;
    public final ImageView btnActionSecond;

    public IncludeToolbarBinding(RelativeLayout root, ImageView btnActionBack, ImageView btnActionClose, TextView title) {
        this.root = root;
        this.btnActionBack = btnActionBack;
        this.btnActionClose = btnActionClose;
        this.title = title;
        this.backButton = btnActionBack;
        this.back = btnActionBack;
        this.backBtn = btnActionBack;
        this.ivBack = btnActionBack;
        this.titleText = title;
        this.titleView = title;
        this.tvTitle = title;
        this.labelText = title;
        this.titleTxt = title;
        this.closeButton = btnActionClose;
        this.actionButton = btnActionClose;
        this.btnAction = btnActionClose;
        this.txtTitle = title;
        this.toolbarTitle = title;
        this.btnBack = btnActionBack;
        this.toolbarLayout = root;
        this.titleButton = btnActionClose;
        this.promoHeaderTitle = title;
        this.btnActionSecond = btnActionClose;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static IncludeToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.include_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static IncludeToolbarBinding bind(View view) {
        // missingId names the first absent view in the error.
        int missingId = R.id.btnActionBack;
        ImageView back = (ImageView) ViewFinder.findChildViewById(view, R.id.btnActionBack);
        if (back != null) {
            missingId = R.id.btnActionClose;
            ImageView close = (ImageView) ViewFinder.findChildViewById(view, R.id.btnActionClose);
            if (close != null) {
                missingId = R.id.toolbarTitle;
                TextView title = (TextView) ViewFinder.findChildViewById(view, R.id.toolbarTitle);
                if (title != null) {
                    return new IncludeToolbarBinding((RelativeLayout) view, back, close, title);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
