/*
 * Groups the already found views of a card filter sheet so the sheet's code can read them as
 * fields. Unlike the other bindings here, it does no lookup. The public constructor takes every
 * view ready-made, so whoever builds it decides which view fills each field and whether any field
 * is null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the card filter sheet (layout 2131558490), built by PaymentDialogFragment in
 * mode 0 once every view is found: the two filter options, their group and the sheet's buttons.
 */
public final class CardFilterBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final ComposeView ctaButton;
    public final ComposeView ctaButtonSecondary;
    public final AppCompatImageButton headerCloseBackButton;
    public final RadioButton rbShowOnlyActiveCards;
    public final RadioButton rbShowInactiveCards;
    public final RadioGroup radioGroup;

    /**
     * Fields are assigned in parameter order, so swapping the two ComposeView or the two
     * RadioButton arguments at a call site silently swaps their roles; the types cannot catch it.
     */
    public CardFilterBinding(RelativeLayout rootView, ComposeView ctaButton, ComposeView ctaButtonSecondary,
            AppCompatImageButton headerCloseBackButton, RadioButton rbShowOnlyActiveCards,
            RadioButton rbShowInactiveCards, RadioGroup radioGroup) {
        this.rootView = rootView;
        this.ctaButton = ctaButton;
        this.ctaButtonSecondary = ctaButtonSecondary;
        this.headerCloseBackButton = headerCloseBackButton;
        this.rbShowOnlyActiveCards = rbShowOnlyActiveCards;
        this.rbShowInactiveCards = rbShowInactiveCards;
        this.radioGroup = radioGroup;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
