/*
 * Holds three views of one layout that its caller has already found: a LinearLayoutCompat root, a
 * ComposeView and a bound toolbar. It returns the root as the view binding's root, and because it
 * has no inflate or bind of its own, the caller must look up and pass in every view.
 */
package app.ui.binding;

import app.state.IncludedBinding;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;

import androidx.viewbinding.ViewBinding;

public final class CardComposeBinding2 implements ViewBinding {
    public final ComposeView composeView;
    
    public final IncludedBinding headerBinding;
    
    public final LinearLayoutCompat rootView;
    
    public CardComposeBinding2(LinearLayoutCompat rootView, ComposeView composeView, IncludedBinding headerBinding) {
        this.rootView = rootView;
        this.composeView = composeView;
        this.headerBinding = headerBinding;
    }
    
    @Override
    public View getRoot() {
        return this.rootView;
    }
}
