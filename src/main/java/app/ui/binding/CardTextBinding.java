/*
 * Inflates binding_card_text, a MaterialCardView holding one TextView, and exposes that text view
 * as both titleView and amountText, the same object under two names.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.welnevo.xmartplace.R;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;

public final class CardTextBinding implements ViewBinding {
    public final MaterialCardView rootCard;
    
    public final TextView titleView;
    /** The same view, under the name the movements header reads it by. */
    public final TextView amountText;
    
    public CardTextBinding(MaterialCardView rootCard, TextView titleView) {
        this.rootCard = rootCard;
        this.titleView = titleView;
        this.amountText = titleView;
    }
    
    @Override
    public View getRoot() {
        return this.rootCard;
    }

    public static CardTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CardTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false and added by hand only when asked; with attachToParent true
        // the parent must not be null.
        View root = inflater.inflate(R.layout.binding_card_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CardTextBinding bind(View root) {
        // The root must be a MaterialCardView and R.id.titleView must exist under it, otherwise
        // the cast or requireViewById throws.
        return new CardTextBinding((MaterialCardView) root, root.requireViewById(R.id.titleView));
    }
}
