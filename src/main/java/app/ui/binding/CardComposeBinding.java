/*
 * Wraps the card_compose layout: a ConstraintLayout root holding a ComposeView and a
 * MaterialCardView, plus an included toolbar that is bound only when the layout contains it. The
 * constructor does the toolbar lookup itself, so inflate and any other caller get the same
 * optional handling.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;

import com.welnevo.xmartplace.R;

public final class CardComposeBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ComposeView composeView;
    public final MaterialCardView cardView;
    /** The toolbar of the card as a whole screen (the RFID request's done screen); null where the layout has none. */
    public final IncludeToolbarBinding include;
    
    public CardComposeBinding(ConstraintLayout root, ComposeView composeView, MaterialCardView cardView) {
        this.root = root;
        this.composeView = composeView;
        this.cardView = cardView;
        // IncludeToolbarBinding.bind is reached only with a non-null view, so anyone reading
        // include must null-check it first.
        View include = root.findViewById(R.id.include);
        this.include = include == null ? null : IncludeToolbarBinding.bind(include);
    }
    
    public static CardComposeBinding inflate(LayoutInflater inflater) {
        // The cast throws ClassCastException unless the layout's root is a ConstraintLayout.
        // composeView and cardView come from findViewById, so an absent id gives a null field, not
        // an error.
        View root = inflater.inflate(R.layout.card_compose, null, false);
        return new CardComposeBinding((ConstraintLayout) root, root.findViewById(R.id.composeView), root.findViewById(R.id.cardView));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
