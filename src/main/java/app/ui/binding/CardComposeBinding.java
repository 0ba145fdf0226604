package app.ui.binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a ConstraintLayout root with one compose view and one card view.
 */
public final class CardComposeBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ComposeView composeView;
    public final MaterialCardView cardView;
    
    /**
     * Stores the three views as given, with no checks.
     */
    public CardComposeBinding(ConstraintLayout root, ComposeView composeView, MaterialCardView cardView) {
        this.root = root;
        this.composeView = composeView;
        this.cardView = cardView;
    }
    
    /**
     * Returns the root, not the card view.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
