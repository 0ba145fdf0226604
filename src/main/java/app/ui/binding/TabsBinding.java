/*
 * Binds the voucher list layout: a ConstraintLayout root with an included bar binding, two compose
 * views, a content layout, a bottom-sheet binding and a tab layout. inflate passes the root to
 * bind, which finds children with findViewById. bar and flVoucher are the same objects as
 * innerBinding and stateHolder.
 */
package app.ui.binding;

import app.state.IncludedBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welnevo.xmartplace.R;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.tabs.TabLayout;

import app.milestones.detail.CookiesBottomSheetBinding;
import androidx.viewbinding.ViewBinding;

public final class TabsBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final IncludedBinding innerBinding;
    public final androidx.compose.ui.platform.ComposeView composeView;
    public final ConstraintLayout contentLayout;
    public final androidx.compose.ui.platform.ComposeView actionComposeView;
    public final CookiesBottomSheetBinding stateHolder;
    public final TabLayout tabLayout;
    // The toolbar and the list's content under the names the voucher list reads them by
    public final IncludedBinding bar;
    public final CookiesBottomSheetBinding flVoucher;

    /**
     * Stores the views as given; no argument is checked.
     */
    public TabsBinding(ConstraintLayout root, IncludedBinding innerBinding, androidx.compose.ui.platform.ComposeView composeView, ConstraintLayout contentLayout, androidx.compose.ui.platform.ComposeView actionComposeView, CookiesBottomSheetBinding stateHolder, TabLayout tabLayout) {
        this.root = root;
        this.innerBinding = innerBinding;
        this.composeView = composeView;
        this.contentLayout = contentLayout;
        this.actionComposeView = actionComposeView;
        this.stateHolder = stateHolder;
        this.tabLayout = tabLayout;
        this.bar = innerBinding;
        this.flVoucher = stateHolder;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static TabsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TabsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaches by hand after inflating with attachToRoot false, so parent must be non-null
        // when attachToParent is true.
        View view = inflater.inflate(R.layout.fragment_voucher_list, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** The voucher list's layout (fragment_voucher_list). */
    public static TabsBinding bind(View root) {
        // findViewById returns null for an absent id instead of throwing, so a missing compose
        // view, content layout or tab layout leaves its field null. The bar and flVoucher lookups
        // go to IncludedBinding.bind and CookiesBottomSheetBinding.bind even in that case. The
        // root must be a ConstraintLayout.
        return new TabsBinding((ConstraintLayout) root, IncludedBinding.bind(root.findViewById(R.id.bar)),
                root.findViewById(R.id.composeView), root.findViewById(R.id.contentLayout), root.findViewById(R.id.actionComposeView),
                CookiesBottomSheetBinding.bind(root.findViewById(R.id.flVoucher)), root.findViewById(R.id.tabLayout));
    }
}
