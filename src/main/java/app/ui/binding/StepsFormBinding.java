/*
 * Wraps the fragment_rfid_activation layout: a LinearLayoutCompat root holding a ComposeView, an
 * included layout bound through IncludedBinding, a StepsCustomView and a GowTextField. Both
 * inflate overloads end in bind, which looks each view up once.
 */
package app.ui.binding;

import app.state.IncludedBinding;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBinding;

import com.welnevo.xmartplace.ui.components.GowTextField;
import com.welnevo.xmartplace.util.customview.StepsCustomView;

public final class StepsFormBinding implements ViewBinding {
    public final androidx.compose.ui.platform.ComposeView composeView;
    public final GowTextField gowField;
    public final IncludedBinding includedBinding;
    public final LinearLayoutCompat root;
    public final StepsCustomView stepsView;

    /**
     * Arguments are stored by position; bind passes the nested IncludedBinding third, between the
     * ComposeView and the steps view.
     */
    public StepsFormBinding(LinearLayoutCompat root, androidx.compose.ui.platform.ComposeView composeView, IncludedBinding includedBinding2, StepsCustomView stepsView2, GowTextField gowField2) {
        this.root = root;
        this.composeView = composeView;
        this.includedBinding = includedBinding2;
        this.stepsView = stepsView2;
        this.gowField = gowField2;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    public static StepsFormBinding inflate(android.view.LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes from XML are not applied.
        return inflate(inflater, null, false);
    }

    public static StepsFormBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the parent only supplies layout parameters; parent must be
        // non-null when attachToParent is true, since it is then added to directly.
        View root = inflater.inflate(com.welnevo.xmartplace.R.layout.fragment_rfid_activation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds res/layout/fragment_rfid_activation.xml. */
    public static StepsFormBinding bind(View root) {
        // Any missing id throws IllegalArgumentException, including the included layout's root
        // before IncludedBinding.bind runs.
        return new StepsFormBinding((androidx.appcompat.widget.LinearLayoutCompat) root,
                root.requireViewById(com.welnevo.xmartplace.R.id.composeView),
                IncludedBinding.bind(root.requireViewById(com.welnevo.xmartplace.R.id.includedBinding)),
                root.requireViewById(com.welnevo.xmartplace.R.id.stepsView),
                root.requireViewById(com.welnevo.xmartplace.R.id.gowField));
    }
}
