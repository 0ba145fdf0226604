/*
 * Binds the voucher details layout. The public constructor takes ready views. inflate passes the
 * inflated root straight to bind, which casts it, binds the toolbar include and looks up the two
 * Compose hosts.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welnevo.xmartplace.R;

/**
 * A voucher's details (layout fragment_voucher_details): the toolbar, the details drawn in
 * Compose, and the action button's Compose host.
 */
public final class VoucherBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final IncludeToolbarBinding bar;
    public final ComposeView composeView;
    public final ComposeView actionComposeView;

    public VoucherBinding(ConstraintLayout root, IncludeToolbarBinding bar, ComposeView composeView, ComposeView actionComposeView) {
        this.root = root;
        this.bar = bar;
        this.composeView = composeView;
        this.actionComposeView = actionComposeView;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static VoucherBinding inflate(LayoutInflater inflater) {
        // The view is inflated with a null parent, so the root's XML layout params are dropped and
        // the caller must attach the view itself; no overload here takes a parent.
        return bind(inflater.inflate(R.layout.fragment_voucher_details, null, false));
    }

    public static VoucherBinding bind(View root) {
        // findViewById returns null for a missing id, so composeView or actionComposeView can be
        // null, and the cast throws ClassCastException unless the root is a ConstraintLayout.
        return new VoucherBinding((ConstraintLayout) root, IncludeToolbarBinding.bind(root.findViewById(R.id.bar)),
                root.findViewById(R.id.composeView), root.findViewById(R.id.actionComposeView));
    }
}
