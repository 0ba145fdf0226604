/*
 * Wraps the cashier_payment layout: a RelativeLayout root with an included part, two ComposeViews,
 * two FragmentContainerViews and two labels. inflate finds each view by id and passes the views in
 * constructor order.
 */
package app.ui.binding;

import app.state.IncludedBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBinding;

import com.welnevo.xmartplace.R;

public final class RelativeComposeBinding implements ViewBinding {
    public final RelativeLayout root;
    public final IncludedBinding includedBinding;
    public final ComposeView composeCarrefour;
    public final ComposeView composeBottom;
    /**
     * These containers host fragments placed by a FragmentManager. The binding reaches the
     * containers only, never the fragments inside them.
     */
    public final FragmentContainerView fragmentTop;
    public final FragmentContainerView fragmentSaldow;
    public final TextView labelCarrefour;
    public final TextView labelSaldow;
    
    /**
     * Each pair (compose, fragment, label) shares a type, so the argument order decides which view
     * fills which field.
     */
    public RelativeComposeBinding(RelativeLayout root, IncludedBinding includedBinding, ComposeView composeCarrefour, ComposeView composeBottom, FragmentContainerView fragmentTop, FragmentContainerView fragmentSaldow, TextView labelCarrefour, TextView labelSaldow) {
        this.root = root;
        this.includedBinding = includedBinding;
        this.composeCarrefour = composeCarrefour;
        this.composeBottom = composeBottom;
        this.fragmentTop = fragmentTop;
        this.fragmentSaldow = fragmentSaldow;
        this.labelCarrefour = labelCarrefour;
        this.labelSaldow = labelSaldow;
    }
    
    /** The cashier payment's layout (cashier_payment). */
    public static RelativeComposeBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes are ignored until a container adds it.
        View root = inflater.inflate(R.layout.cashier_payment, null, false);
        // requireViewById throws IllegalArgumentException for any absent id before the binding is
        // built. The root cast needs a RelativeLayout.
        return new RelativeComposeBinding((RelativeLayout) root, IncludedBinding.bind(root.requireViewById(R.id.includedBinding)),
                root.requireViewById(R.id.composeCarrefour), root.requireViewById(R.id.composeBottom),
                root.requireViewById(R.id.fragmentTop), root.requireViewById(R.id.fragmentSaldow),
                root.requireViewById(R.id.labelCarrefour), root.requireViewById(R.id.labelSaldow));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
