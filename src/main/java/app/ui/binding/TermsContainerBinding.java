/*
 * Inflates the terms container screen and resolves its toolbar include, title text, TabLayout,
 * ViewPager2 and Compose host in the private constructor with requireViewById, so any missing id
 * throws at inflation. Both inflate overloads lead to that constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.welnevo.xmartplace.R;

/** The terms pages (TermsContainerFragment): toolbar, title, tabs over the pager, and the button (Compose). */
public final class TermsContainerBinding implements ViewBinding {
    public final android.widget.LinearLayout root;
    public final IncludeToolbarBinding titleInclude;
    public final android.widget.TextView titleText;
    public final com.google.android.material.tabs.TabLayout tabLayout;
    public final androidx.viewpager2.widget.ViewPager2 pager;
    public final androidx.compose.ui.platform.ComposeView composeView;

    private TermsContainerBinding(android.widget.LinearLayout root) {
        this.root = root;
        this.titleInclude = IncludeToolbarBinding.bind(root.requireViewById(R.id.titleInclude));
        this.titleText = root.requireViewById(R.id.titleText);
        this.tabLayout = root.requireViewById(R.id.tabLayout);
        // The tabs and the pager are independent fields; nothing here links tab selection to pager
        // pages, so the caller must connect them.
        this.pager = root.requireViewById(R.id.pager);
        this.composeView = root.requireViewById(R.id.composeView);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static TermsContainerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TermsContainerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates unattached; the parent only lends layout params, and the flag below decides
        // whether the view is added to it.
        View root = inflater.inflate(R.layout.fragment_terms_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The cast throws ClassCastException if the layout's root is not a LinearLayout.
        return new TermsContainerBinding((android.widget.LinearLayout) root);
    }
}
