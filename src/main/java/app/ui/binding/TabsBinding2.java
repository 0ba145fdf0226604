/*
 * Inflates binding_tabs_2 and keeps ten views under a ConstraintLayout root: a bound toolbar, a
 * Compose host, two icons, a scroll view, a TabLayout and three text views. Both inflate overloads
 * go through bind, which looks up every child by id. bar and headerBinding are the same toolbar
 * object.
 */
package app.ui.binding;

import app.state.IncludedBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.welnevo.xmartplace.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;

public final class TabsBinding2 implements ViewBinding {
    public final ImageView iconLeft;
    
    public final ImageView iconRight;
    
    public final TabLayout tabLayout;
    
    public final IncludedBinding headerBinding;

    /** The same toolbar, under the name the partner offer's detail reads. */
    public final IncludedBinding bar;
    
    public final ConstraintLayout rootView;
    
    public final ScrollView scrollView;
    
    public final TextView footerView;
    
    public final TextView subtitleView;
    
    public final TextView titleView;
    
    public final ComposeView composeView;
    
    /**
     * Parameter order is root, header, compose, left and right icon, scroll view, tabs, then
     * title, subtitle and footer; callers must follow it exactly.
     */
    public TabsBinding2(ConstraintLayout rootView, IncludedBinding headerBinding, ComposeView composeView, ImageView iconLeft, ImageView iconRight, ScrollView scrollView, TabLayout tabLayout, TextView titleView, TextView subtitleView, TextView footerView) {
        this.rootView = rootView;
        this.headerBinding = headerBinding;
        this.bar = headerBinding;
        this.composeView = composeView;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.scrollView = scrollView;
        this.tabLayout = tabLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.footerView = footerView;
    }
    
    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static TabsBinding2 inflate(LayoutInflater inflater) {
        // A null parent and false give a detached view.
        return inflate(inflater, null, false);
    }

    public static TabsBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached; attachToParent true adds it to the parent, which must then be
        // non-null.
        View root = inflater.inflate(R.layout.binding_tabs_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TabsBinding2 bind(View root) {
        // iconLeft and iconRight are both ImageViews, and title, subtitle and footer are all
        // TextViews, so a swapped argument here compiles and binds the wrong view; a missing id
        // throws IllegalArgumentException.
        return new TabsBinding2((ConstraintLayout) root, IncludedBinding.bind(root.requireViewById(R.id.headerBinding)), root.requireViewById(R.id.composeView), root.requireViewById(R.id.iconLeft), root.requireViewById(R.id.iconRight), root.requireViewById(R.id.scrollView), root.requireViewById(R.id.tabLayout), root.requireViewById(R.id.titleView), root.requireViewById(R.id.subtitleView), root.requireViewById(R.id.footerView));
    }
}
