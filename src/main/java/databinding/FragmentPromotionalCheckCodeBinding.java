/*
 * Holds the views of the promotional-code screen. inflate creates the layout and hands it to bind,
 * which finds each child by id and passes them all to the constructor. An existing view tree can
 * also be wrapped with bind alone.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.welnevo.xmartplace.R;

import android.widget.*;
import androidx.viewbinding.ViewBinding;
import app.ui.binding.IncludeToolbarBinding;

/** View binding of layout fragment_promotional_check_code. */
public final class FragmentPromotionalCheckCodeBinding implements ViewBinding {
    public final LinearLayout root;
    public final IncludeToolbarBinding toolbar;
    public final android.widget.ScrollView scrollView;
    public final com.welnevo.xmartplace.ui.components.GowTextField edtCode;
    public final android.widget.TextView tvInfo;
    public final android.widget.LinearLayout lyInfoMGM;
    public final android.widget.FrameLayout flButtonContainer;
    public final androidx.compose.ui.platform.ComposeView cvButton;

    /**
     * Public and unchecked: it stores whatever views it is given, so callers other than bind must
     * supply matching ones themselves.
     */
    public FragmentPromotionalCheckCodeBinding(LinearLayout root, IncludeToolbarBinding toolbar, android.widget.ScrollView scrollView, com.welnevo.xmartplace.ui.components.GowTextField edtCode, android.widget.TextView tvInfo, android.widget.LinearLayout lyInfoMGM, android.widget.FrameLayout flButtonContainer, androidx.compose.ui.platform.ComposeView cvButton) {
        this.root = root;
        this.toolbar = toolbar;
        this.scrollView = scrollView;
        this.edtCode = edtCode;
        this.tvInfo = tvInfo;
        this.lyInfoMGM = lyInfoMGM;
        this.flButtonContainer = flButtonContainer;
        this.cvButton = cvButton;
    }

    @Override
    public android.view.View getRoot() {
        return root;
    }

    public static FragmentPromotionalCheckCodeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentPromotionalCheckCodeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets layout params for it; attaching is done
        // separately below.
        View root = inflater.inflate(R.layout.fragment_promotional_check_code, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent, otherwise this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentPromotionalCheckCodeBinding bind(View root) {
        // The root must be a LinearLayout and every id must be present. A missing id throws
        // IllegalArgumentException, and a view of another type throws ClassCastException when it
        // is assigned to its parameter.
        return new FragmentPromotionalCheckCodeBinding((LinearLayout) root, IncludeToolbarBinding.bind(root.requireViewById(R.id.toolbar)), root.requireViewById(R.id.scrollView), root.requireViewById(R.id.edtCode), root.requireViewById(R.id.tvInfo), root.requireViewById(R.id.lyInfoMGM), root.requireViewById(R.id.flButtonContainer), root.requireViewById(R.id.cvButton));
    }
}
