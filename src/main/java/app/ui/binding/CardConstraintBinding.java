package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * View holder for a constraint root containing a header include, a Compose host and a title.
 */
public final class CardConstraintBinding implements ViewBinding {
    public final ComposeView composeView;
    
    public final IncludeToolbarBinding headerBinding;
    
    public final ConstraintLayout rootView;
    
    public final TextView titleView;
    
    public CardConstraintBinding(ConstraintLayout rootView, IncludeToolbarBinding headerBinding, ComposeView composeView,
                                  TextView titleView) {
        this.rootView = rootView;
        this.headerBinding = headerBinding;
        this.composeView = composeView;
        this.titleView = titleView;
    }
    
    @Override
    public View getRoot() {
        return this.rootView;
    }
}
