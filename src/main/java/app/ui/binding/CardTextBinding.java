package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;

/**
 * View holder for a material card with a single title. The card is the root.
 */
public final class CardTextBinding implements ViewBinding {
    public final MaterialCardView rootCard;
    
    public final TextView titleView;
    
    public CardTextBinding(MaterialCardView rootCard, TextView titleView) {
        this.rootCard = rootCard;
        this.titleView = titleView;
    }
    
    @Override
    public View getRoot() {
        return this.rootCard;
    }
}
